package com.alrorio.gui;

import com.alrorio.params.model.Value;
import com.alrorio.params.model.field.*;

import javafx.beans.binding.Bindings;
import javafx.beans.property.StringProperty;
import javafx.scene.control.*;
import javafx.util.StringConverter;
import javafx.util.converter.BooleanStringConverter;

/**
 * Makes the control of a field, set from its default and bound both ways to the param's value
 * as the device text.
 */
public class ControlFactory implements FieldVisitor {
	private final StringProperty value;

	public ControlFactory(StringProperty value) {
		this.value = value;
	}

	@Override
	public Object visit(BooleanField field) {
		CheckBox checkBox = new CheckBox();
		checkBox.setSelected((Boolean) field.getDefaultValue());
		Bindings.bindBidirectional(value, checkBox.selectedProperty(), new BooleanStringConverter());
		return checkBox;
	}

	@Override
	public Object visit(NumberField field) {
		return bind(new Spinner<Integer>((int) field.getMin(), (int) field.getMax(), (Integer) field.getDefaultValue()));
	}

	@Override
	public Object visit(FloatNumberField field) {
		return bind(new Spinner<Double>(field.getMin(), field.getMax(), (Double) field.getDefaultValue()));
	}

	private <T> Spinner<T> bind(Spinner<T> spinner) {
		spinner.setEditable(true);
		SpinnerValueFactory<T> factory = spinner.getValueFactory();
		Bindings.bindBidirectional(value, factory.valueProperty(), factory.getConverter());
		return spinner;
	}

	@Override
	public Object visit(PresetField field) {
		ComboBox<Value> comboBox = new ComboBox<>();
		comboBox.getItems().addAll(field.getValues());
		comboBox.getSelectionModel().select((Integer) field.getDefaultValue());
		Bindings.bindBidirectional(value, comboBox.valueProperty(), new StringConverter<Value>() {
			@Override
			public String toString(Value selected) {
				return selected == null ? "" : selected.getValue();
			}

			@Override
			public Value fromString(String text) {
				return field.getValues().stream().filter(v -> v.getValue().equals(text)).findFirst().orElse(null);
			}
		});
		return comboBox;
	}

	@Override
	public Object visit(StringField field) {
		TextField textField = new TextField((String) field.getDefaultValue());
		textField.setTextFormatter(new TextFormatter<String>(change ->
				change.getControlNewText().length() > field.getMaxLength() ? null : change));
		value.bindBidirectional(textField.textProperty());
		return textField;
	}
}
