package com.alrorio.params.model.field;

/**
 * Field with an optional id, by which a later param can refer to it as "#id".
 */
public abstract class FieldWithId implements Field, Cloneable {
	private String id;
	private Object defaultValue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}

	@Override
	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public FieldWithId clone() {
		try {
			return (FieldWithId) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
