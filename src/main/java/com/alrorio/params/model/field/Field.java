/*
 * Contract for a param's field: copying, visitor dispatch and a settable default.
 */
package com.alrorio.params.model.field;

public interface Field {
	public Field clone();

	public Object accept(FieldVisitor visitor);

	public Object getDefaultValue();

	public void setDefaultValue(Object object);
}
