/*
 * Describes one device setting: its name, the address and type sent in protocol commands, the
 * field that describes its value and control, and an optional description.
 */
package com.alrorio.params.model;

import com.alrorio.params.model.field.Field;

public class Param {
	private String name;
	private String address;
	private String type;
	/**
	 * A null field marks the empty param, which becomes a blank row and an empty JSON object.
	 */
	private Field field;
	private String description;

	/**
	 * The empty param: no name and no field, a gap between rows.
	 */
	public Param() {
	}

	public Param(String name, String address, String type, Field field, String description) {
		this.name = name;
		this.address = address;
		this.type = type;
		this.field = field;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getType() {
		return type;
	}

	public Field getField() {
		return field;
	}

	public String getDescription() {
		return description;
	}
}
