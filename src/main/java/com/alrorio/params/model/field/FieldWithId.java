/*
 * Holds the id and default value shared by every field kind. clone is a shallow Object.clone copy,
 * so reference fields such as lists stay shared between the copies.
 */
package com.alrorio.params.model.field;

public abstract class FieldWithId implements Field, Cloneable {
	private String id;
	private Object defaultValue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public FieldWithId clone() {
		try {
			return (FieldWithId) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
