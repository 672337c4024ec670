/*
 * A decimal field with bounds and a boxed Double default, which is 0.0 when none is given. min and
 * max become the spinner's range.
 */
package com.alrorio.params.model.field;

public class FloatNumberField extends FieldWithId {
	private double min;
	private double max;

	public FloatNumberField(double min, double max) {
		this(min, max, 0.0);
	}

	public FloatNumberField(double min, double max, double defaultValue) {
		this.min = min;
		this.max = max;
		setDefaultValue(defaultValue);
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public Object accept(FieldVisitor visitor) {
		return visitor.visit(this);
	}
}
