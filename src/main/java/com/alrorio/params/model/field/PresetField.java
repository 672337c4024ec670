package com.alrorio.params.model.field;

import com.alrorio.params.model.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice among values; the default value is the index of the chosen one.
 */
public class PresetField extends FieldWithId {
	private List<Value> values = new ArrayList<>();

	public PresetField() {
		// Index 0 selects the first value added.
		setDefaultValue(0);
	}

	public void addValue(Value value) {
		values.add(value);
	}

	public List<Value> getValues() {
		return values;
	}

	/**
	 * Not checked against the values list.
	 */
	public void setDefaultIndex(int index) {
		setDefaultValue(index);
	}

	public Object accept(FieldVisitor visitor) {
		return visitor.visit(this);
	}
}
