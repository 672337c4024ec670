/*
 * Builds one JavaFX control per field kind and binds it two-way to a text property holding the
 * param's value, so setting the text updates the control and user edits update the text. Each
 * control's default is set so that it also reaches the property.
 */
package com.alrorio.gui;

import com.alrorio.params.model.Value;
import com.alrorio.params.model.field.*;

import javafx.beans.binding.Bindings;
import javafx.beans.property.StringProperty;
import javafx.scene.control.*;
import javafx.util.converter.BooleanStringConverter;

public class ControlFactory implements FieldVisitor {
	private StringProperty value;

	public ControlFactory(StringProperty value) {
		this.value = value;
	}

	public Object visit(BooleanField field) {
		CheckBox checkBox = new CheckBox();
		checkBox.setSelected((Boolean) field.getDefaultValue());
		// The text is 'true' or 'false', through BooleanStringConverter.
		Bindings.bindBidirectional(value, checkBox.selectedProperty(), new BooleanStringConverter());
		return checkBox;
	}

	public Object visit(NumberField field) {
		return bind(new Spinner<Integer>((int) field.getMin(), (int) field.getMax(), (Integer) field.getDefaultValue()));
	}

	public Object visit(FloatNumberField field) {
		return bind(new Spinner<Double>(field.getMin(), field.getMax(), (Double) field.getDefaultValue()));
	}

	private <T> Spinner<T> bind(Spinner<T> spinner) {
		spinner.setEditable(true);
		SpinnerValueFactory<T> factory = spinner.getValueFactory();
		// The factory's own converter turns text such as '5' into the spinner value and back.
		Bindings.bindBidirectional(value, factory.valueProperty(), factory.getConverter());
		return spinner;
	}

	public Object visit(PresetField field) {
		ComboBox<Value> comboBox = new ComboBox<>();
		comboBox.getItems().addAll(field.getValues());
		comboBox.valueProperty().addListener((observable, oldValue, selected) -> value.set(selected.getValue()));
		// Text that matches no value leaves the selection as it was.
		value.addListener((observable, oldValue, text) -> field.getValues().stream()
				.filter(v -> v.getValue().equals(text)).findFirst().ifPresent(comboBox::setValue));
		// Selecting after both listeners exist pushes the default choice's value text into the
		// property.
		comboBox.getSelectionModel().select((Integer) field.getDefaultValue());
		return comboBox;
	}

	public Object visit(StringField field) {
		TextField textField = new TextField((String) field.getDefaultValue());
		// Returning null vetoes the edit, so with a max length of 4 a fifth character is refused.
		textField.setTextFormatter(new TextFormatter<String>(change ->
				change.getControlNewText().length() > field.getMaxLength() ? null : change));
		value.bindBidirectional(textField.textProperty());
		return textField;
	}
}
