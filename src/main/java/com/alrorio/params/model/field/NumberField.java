/*
 * An integer field with long bounds and an int default stored boxed as Integer; the two-argument
 * form defaults to 0.
 */
package com.alrorio.params.model.field;

public class NumberField extends FieldWithId {
	private long min;
	private long max;

	public NumberField(long min, long max) {
		this(min, max, 0);
	}

	public NumberField(long min, long max, int defaultValue) {
		this.min = min;
		this.max = max;
		setDefaultValue(defaultValue);
	}

	public long getMin() {
		return min;
	}

	public long getMax() {
		return max;
	}

	public Object accept(FieldVisitor visitor) {
		return visitor.visit(this);
	}
}
