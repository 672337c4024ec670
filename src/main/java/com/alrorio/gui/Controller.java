/*
 * Runs the main window. A schema is opened from a file or from a menu of a directory's schemas,
 * then shown as one labelled control per param in titled panes, with each param's value text kept
 * in values. Picking a port replaces the serial connection and text protocol. The Read and Write
 * items then move every value between the form and the device in schema order. Settings files
 * store values by param name, and changed marks value edits so exit can ask first.
 */
package com.alrorio.gui;

import com.alrorio.connection.*;
import com.alrorio.connection.Logs.ConsoleLogger;
import com.alrorio.gui.errors.DeviceCommunicationHandler;
import com.alrorio.gui.errors.Messenger;
import com.alrorio.params.dao.*;
import com.alrorio.params.model.*;
import com.fazecast.jSerialComm.SerialPort;

import java.io.*;
import java.util.*;

import javafx.application.Platform;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.event.Event;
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
	private Menu schemasMenu, portsMenu;
	@FXML
	private Label status;

	private Schema schema;
	/**
	 * Insertion order follows the schema, so transfers and settings go param by param in that
	 * order; only params with a field become keys.
	 */
	private Map<Param, StringProperty> values = new LinkedHashMap<>();
	private boolean changed;
	private SerialConnection connection;
	private Protocol protocol;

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
		// The user picks any file inside the wanted directory, and its parent directory is the one
		// listed.
		File file = chooseFile(Text.DIRECTORY_DIALOG_TITLE, false);
		if(file == null) {
			return;
		}
		SchemasListDAO schemas = new SchemasDirectoryDAO(file.getParentFile());
		schemasMenu.getItems().clear();
		int index = 0;
		for(String name : schemas) {
			// Each item gets its own copy of the index because the lambda needs an effectively
			// final value; the schema loads only when the item is clicked.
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
			int row = 0;
			for(Param param : group.getParams()) {
				// An empty param becomes a blank row and gets no entry in values.
				if(param.getField() == null) {
					grid.addRow(row++, new Label());
					continue;
				}
				StringProperty value = new SimpleStringProperty();
				grid.addRow(row++, new Label(param.getName()), (Node) param.getField().accept(new ControlFactory(value)));
				// The listener is added after the control's binding has set the default, so only
				// later edits mark the schema changed.
				value.addListener((observable, oldValue, newValue) -> changed = true);
				values.put(param, value);
			}
			groupsBox.getChildren().add(new TitledPane(group.getName(), grid));
		}
		changed = false;
		status.setText(schema.getDevice() + ": " + schema.getDescription());
	}

	@FXML
	private void onPortsShowing(Event event) {
		portsMenu.getItems().clear();
		for(SerialPort port : SerialPort.getCommPorts()) {
			MenuItem item = new MenuItem(port.getSystemPortPath());
			item.setOnAction(e -> connect(port.getSystemPortPath()));
			portsMenu.getItems().add(item);
		}
	}

	private void connect(String path) {
		if(schema == null) {
			Messenger.showWarning(Text.SCHEMA_NOT_OPENED);
			return;
		}
		// Any previous connection is closed before the new port opens at the schema's speed; the
		// status then shows the path with the device's name and version.
		String device = new DeviceCommunicationHandler().execute(() -> {
			if(connection != null) {
				connection.close();
			}
			connection = new SerialConnection(path, schema.getSpeed());
			protocol = new TextProtocol(connection, new ConsoleLogger());
			return path + ": " + protocol.getDeviceName() + " " + protocol.getDeviceVersion();
		});
		if(device != null) {
			status.setText(device);
		}
	}

	@FXML
	private void onTransfer(ActionEvent event) {
		// One handler serves both items, told apart by the menu text.
		boolean read = ((MenuItem) event.getSource()).getText().equals("Read");
		if(schema == null || protocol == null) {
			Messenger.showWarning(schema == null ? Text.SCHEMA_NOT_OPENED : Text.COM_NOT_SELECTED);
			return;
		}
		String done = new DeviceCommunicationHandler().execute(() -> {
			for(Param param : values.keySet()) {
				if(read) {
					// Setting each property updates its control through the bindings.
					values.get(param).set(protocol.read(param));
				} else {
					protocol.write(param, values.get(param).get());
				}
			}
			return "";
		});
		// Success returns '' rather than null, so changed is cleared after a full read or write; a
		// null result leaves it as it was.
		changed &= done == null;
	}

	/**
	 * Save settings and Load settings; loading keeps the values that the file lacks.
	 */
	@FXML
	private void onSettings(ActionEvent event) {
		boolean save = ((MenuItem) event.getSource()).getText().startsWith("Save");
		File file = chooseFile(Text.SETTINGS_FILE_DIALOG_TITLE, save);
		if(file == null) {
			return;
		}
		Properties settings = new Properties();
		// Params sharing a name share one key, and the later value wins on save.
		values.forEach((param, value) -> settings.setProperty(param.getName(), value.get()));
		try {
			if(save) {
				try (Writer writer = new FileWriter(file)) {
					settings.store(writer, null);
				}
			} else {
				try (Reader reader = new FileReader(file)) {
					settings.load(reader);
				}
				values.forEach((param, value) -> value.set(settings.getProperty(param.getName())));
			}
		} catch (IOException e) {
			Messenger.showError(e, Text.SOMETHING_BAD);
		}
	}

	@FXML
	public void onExit(ActionEvent event) {
		if(!changed || Messenger.confirm(Text.EXIT_TITLE, Text.EXIT_REALLY)) {
			Platform.exit();
		}
	}
}
