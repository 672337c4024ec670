/*
 * Backs a form for composing a device schema. Groups and params are appended in order, each param
 * going into the last added group, and a JSON preview is rebuilt after each addition. The schema
 * is rebuilt from the device, description and speed fields on every preview and save, reusing the
 * same Group objects. changed tracks additions since the last successful save, so exit asks for
 * confirmation.
 */
package com.alrorio.creatorgui;

import com.alrorio.gui.errors.Messenger;
import com.alrorio.params.model.*;
import com.alrorio.params.model.field.*;
import com.alrorio.params.utils.SchemaCreatorJSON;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.*;
import javafx.stage.FileChooser;

public class Controller {
	@FXML
	private TextField device, description, speed, groupName, paramName, address, type, paramDescription, min, max, defaultValue;
	@FXML
	private ComboBox<String> fieldKind;
	@FXML
	private TextArea presetValues, preview;

	private List<Group> groups = new ArrayList<>();
	private boolean changed;

	@FXML
	private void initialize() {
		fieldKind.getItems().addAll("number", "float", "boolean", "preset", "string");
		fieldKind.getSelectionModel().selectFirst();
	}

	/**
	 * Speed must parse as an integer; otherwise NumberFormatException reaches the callers' error
	 * handlers.
	 */
	private Schema createSchema() {
		Schema schema = new Schema(device.getText(), emptyToNull(description.getText()));
		schema.setSpeed(Integer.parseInt(speed.getText()));
		groups.forEach(schema::addGroup);
		return schema;
	}

	private static String emptyToNull(String text) {
		return text.isEmpty() ? null : text;
	}

	@FXML
	private void onAddGroup(ActionEvent event) {
		groups.add(new Group(groupName.getText()));
		changed = true;
		onAddParam(null);
	}

	/**
	 * Called with no event, by Add group, it only renews the preview.
	 */
	@FXML
	private void onAddParam(ActionEvent event) {
		if(groups.isEmpty()) {
			Messenger.showWarning("Add a group first");
			return;
		}
		try {
			// The schema is built before the param is added, yet the preview still shows the param
			// because the schema holds the same Group objects. A bad speed aborts here, before
			// anything is added.
			Schema schema = createSchema();
			if(event != null) {
				// All form values are parsed before addParam runs, so a parse failure leaves the
				// group unchanged.
				groups.get(groups.size() - 1).addParam(new Param(paramName.getText(), address.getText(),
						type.getText(), createField(), emptyToNull(paramDescription.getText())));
				changed = true;
			}
			preview.setText(new SchemaCreatorJSON().create(schema));
		} catch (Exception e) {
			Messenger.showError(e, "Wrong value in the form: " + e.getMessage());
		}
	}

	private Field createField() {
		switch(fieldKind.getValue()) {
			case "number":
				return new NumberField(Long.parseLong(min.getText()), Long.parseLong(max.getText()),
						Integer.parseInt(defaultValue.getText()));
			case "float":
				return new FloatNumberField(Double.parseDouble(min.getText()), Double.parseDouble(max.getText()),
						Double.parseDouble(defaultValue.getText()));
			case "boolean":
				return new BooleanField(Boolean.parseBoolean(defaultValue.getText()));
			case "preset":
				PresetField preset = new PresetField();
				for(String line : presetValues.getText().split("\n")) {
					// Each line holds a value and, after the first space, its description: '0 Off'
					// gives value '0' described as 'Off'. A line with no space uses itself for
					// both.
					String[] parts = line.split(" ", 2);
					preset.addValue(new Value(parts.length > 1 ? parts[1] : parts[0], parts[0]));
				}
				// For presets the default field holds the index of the preselected value.
				preset.setDefaultIndex(Integer.parseInt(defaultValue.getText()));
				return preset;
			default:
				return new StringField(defaultValue.getText(), Integer.parseInt(max.getText()));
		}
	}

	@FXML
	private void onSave(ActionEvent event) {
		File file = new FileChooser().showSaveDialog(preview.getScene().getWindow());
		if(file == null) {
			return;
		}
		try {
			Files.writeString(file.toPath(), new SchemaCreatorJSON().create(createSchema()));
			changed = false;
		} catch (Exception e) {
			Messenger.showError(e, "The schema was not saved");
		}
	}

	@FXML
	public void onExit(ActionEvent event) {
		if(!changed || Messenger.confirm("Are you sure?", "The schema is not saved. Do you really want to exit?")) {
			Platform.exit();
		}
	}
}
