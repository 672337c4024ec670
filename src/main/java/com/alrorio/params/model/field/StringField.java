/*
 * A text field whose maxLength limits typed input and is written to JSON under the max key.
 */
package com.alrorio.params.model.field;

public class StringField extends FieldWithId {
	private int maxLength;

	public StringField(String defaultValue, int maxLength) {
		setDefaultValue(defaultValue);
		this.maxLength = maxLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public Object accept(FieldVisitor visitor) {
		return visitor.visit(this);
	}
}
