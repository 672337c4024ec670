package com.alrorio.params.model.field;

public class StringField extends FieldWithId {
	private final int maxLength;

	public StringField(String defaultValue, int maxLength) {
		setDefaultValue(defaultValue);
		this.maxLength = maxLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	@Override
	public Object accept(FieldVisitor visitor) {
		return visitor.visit(this);
	}
}
