/*
 * Holds one preset choice: the value text sent to the device and its description, which toString
 * returns so combo boxes display it.
 */
package com.alrorio.params.model;

public class Value {
	private String description;
	private String value;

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

	public String toString() {
		return description;
	}
}
