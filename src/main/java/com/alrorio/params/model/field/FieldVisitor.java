/*
 * Has one visit per concrete field kind; each visitor picks its result type, such as JSON objects
 * or JavaFX controls.
 */
package com.alrorio.params.model.field;

public interface FieldVisitor {
	public Object visit(BooleanField field);

	public Object visit(NumberField field);

	public Object visit(FloatNumberField field);

	public Object visit(PresetField field);

	public Object visit(StringField field);
}
