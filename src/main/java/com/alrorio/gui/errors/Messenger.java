/*
 * Shows modal JavaFX alerts that block until dismissed; showError also prints the stack trace.
 */
package com.alrorio.gui.errors;

import javafx.scene.control.*;
import javafx.scene.control.Alert.AlertType;

public class Messenger {
	public static void showError(Exception e, String message) {
		e.printStackTrace();
		new Alert(AlertType.ERROR, message).showAndWait();
	}

	public static void showWarning(String message) {
		new Alert(AlertType.WARNING, message).showAndWait();
	}

	public static boolean confirm(String title, String message) {
		Alert alert = new Alert(AlertType.CONFIRMATION, message);
		alert.setTitle(title);
		// Closing the dialog without a button counts as Cancel, so only OK returns true.
		return alert.showAndWait().orElse(ButtonType.CANCEL) == ButtonType.OK;
	}
}
