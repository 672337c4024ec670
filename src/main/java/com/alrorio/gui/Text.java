/*
 * Fixed user-facing texts for the device customizer GUI. DeviceCommunicationHandler uses
 * DEVICE_DOES_NOT_RESPOND and SOMETHING_BAD as error dialog messages. The other constants hold
 * exit prompts, dialog titles and setup hints.
 */
package com.alrorio.gui;

public class Text {
	/**
	 * The two literals are joined at compile time, and the embedded newline puts the question on
	 * its own line.
	 */
	public static final String EXIT_REALLY =	"Settings were changed but not saved on the device.\n" +
												"Do you really want to exit?";
	public static final String SCHEMA_NOT_OPENED = "Map not opened. Select \"File\" -> \"Open schema\"";
	public static final String COM_NOT_SELECTED = "COM port not selected. Select \"COM ports\" -> <Your COM>";
	public static final String EXIT_TITLE = "Are you sure?";
	public static final String FILE_DIALOG_TITLE = "Select a map file";
	public static final String SETTINGS_FILE_DIALOG_TITLE = "Select a settings file";
	public static final String DIRECTORY_DIALOG_TITLE = "Select one file from the target directory";
	public static final String DEVICE_DOES_NOT_RESPOND = "Device doesn't respond, please check connection";
	public static final String SOMETHING_BAD = "Something bad happened";
}
