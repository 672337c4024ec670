/*
 * A yes/no field whose default is stored as a boxed Boolean.
 */
package com.alrorio.params.model.field;

public class BooleanField extends FieldWithId {
	public BooleanField(boolean defaultValue) {
		setDefaultValue(defaultValue);
	}

	public Object accept(FieldVisitor visitor) {
		return visitor.visit(this);
	}
}
