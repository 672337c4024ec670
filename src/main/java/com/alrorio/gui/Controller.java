package com.alrorio.gui;

import com.alrorio.gui.errors.Messenger;
import com.alrorio.params.dao.*;
import com.alrorio.params.model.Group;
import com.alrorio.params.model.Param;
import com.alrorio.params.model.Schema;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javafx.application.Platform;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.*;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;

public class Controller {
	@FXML
	private VBox groupsBox;
	@FXML
	private Menu schemasMenu;
	@FXML
	private Label status;

	private Schema schema;
	/**
	 * The open schema's values, as the device text of each param.
	 */
	private final Map<Param, StringProperty> values = new LinkedHashMap<>();
	private boolean changed;

	private File chooseFile(String title, boolean save) {
		FileChooser chooser = new FileChooser();
		chooser.setTitle(title);
		return save ? chooser.showSaveDialog(groupsBox.getScene().getWindow())
				: chooser.showOpenDialog(groupsBox.getScene().getWindow());
	}

	@FXML
	private void onOpenSchema(ActionEvent event) {
		File file = chooseFile(Text.FILE_DIALOG_TITLE, false);
		if(file != null) {
			open(new SchemaFileDAO(file));
		}
	}

	@FXML
	private void onOpenSchemasDirectory(ActionEvent event) {
		File file = chooseFile(Text.DIRECTORY_DIALOG_TITLE, false);
		if(file == null) {
			return;
		}
		SchemasListDAO schemas = new SchemasDirectoryDAO(file.getAbsoluteFile().getParentFile());
		schemasMenu.getItems().clear();
		int index = 0;
		for(String name : schemas) {
			int schemaIndex = index++;
			MenuItem item = new MenuItem(name);
			item.setOnAction(e -> open(() -> schemas.get(schemaIndex)));
			schemasMenu.getItems().add(item);
		}
	}

	private void open(SchemaDAO dao) {
		try {
			show(dao.getSchema());
		} catch (Exception e) {
			Messenger.showError(e, Text.SOMETHING_BAD);
		}
	}

	private void show(Schema schema) {
		this.schema = schema;
		values.clear();
		groupsBox.getChildren().clear();
		for(Group group : schema.getGroups()) {
			GridPane grid = new GridPane();
			grid.setHgap(10);
			grid.setVgap(5);
			int row = 0;
			for(Param param : group.getParams()) {
				if(param.getField() == null) {
					// The empty param is a gap between rows.
					grid.addRow(row++, new Label());
					continue;
				}
				StringProperty value = new SimpleStringProperty();
				Node control = (Node) param.getField().accept(new ControlFactory(value));
				Label label = new Label(param.getName());
				if(param.getDescription() != null) {
					label.setTooltip(new Tooltip(param.getDescription()));
				}
				grid.addRow(row++, label, control);
				value.addListener((observable, oldValue, newValue) -> changed = true);
				values.put(param, value);
			}
			groupsBox.getChildren().add(new TitledPane(group.getName(), grid));
		}
		changed = false;
		status.setText(schema.getDevice() + ": " + schema.getDescription());
	}

	@FXML
	private void onSaveSettings(ActionEvent event) {
		File file = chooseFile(Text.SETTINGS_FILE_DIALOG_TITLE, true);
		if(file == null) {
			return;
		}
		Properties settings = new Properties();
		values.forEach((param, value) -> settings.setProperty(param.getName(), value.get()));
		try (Writer writer = new FileWriter(file)) {
			settings.store(writer, null);
		} catch (IOException e) {
			Messenger.showError(e, Text.SOMETHING_BAD);
		}
	}

	@FXML
	private void onLoadSettings(ActionEvent event) {
		File file = chooseFile(Text.SETTINGS_FILE_DIALOG_TITLE, false);
		if(file == null) {
			return;
		}
		Properties settings = new Properties();
		try (Reader reader = new FileReader(file)) {
			settings.load(reader);
		} catch (IOException e) {
			Messenger.showError(e, Text.SOMETHING_BAD);
			return;
		}
		values.forEach((param, value) -> value.set(settings.getProperty(param.getName(), value.get())));
	}

	/**
	 * Asks first when settings were changed but not saved on the device.
	 */
	@FXML
	public void onExit(ActionEvent event) {
		if(!changed || Messenger.confirm(Text.EXIT_TITLE, Text.EXIT_REALLY)) {
			Platform.exit();
		}
	}
}
