package com.alrorio.params.model;

public class Value {
	private final String description;
	private final String value;

	public Value(String description, String value) {
		this.description = description;
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return description;
	}
}
