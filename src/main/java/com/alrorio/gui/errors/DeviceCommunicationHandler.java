/*
 * Runs a device Action and turns each failure into an error dialog through Messenger. It returns
 * the action's string, or null after any exception.
 */
package com.alrorio.gui.errors;

import com.alrorio.connection.exceptions.DeviceDisconnectedException;
import com.alrorio.connection.exceptions.IllegalAddressException;
import com.alrorio.connection.exceptions.IllegalParameterException;
import com.alrorio.connection.exceptions.IllegalTypeException;
import com.alrorio.gui.Text;

public class DeviceCommunicationHandler implements ErrorHandler<String> {
	@Override
	public String execute(Action<String> action) {
		try {
			return action.action();
		} catch (DeviceDisconnectedException e) {
			Messenger.showError(e, Text.DEVICE_DOES_NOT_RESPOND);
		} catch (IllegalParameterException e) {
			Messenger.showError(e, "Error in parameter: " + e.getMessage());
		} catch (IllegalAddressException | IllegalTypeException e) {
			Messenger.showError(e, "Error in map description");
		} catch (Exception e) {
			Messenger.showError(e, Text.SOMETHING_BAD);
		}
		// Callers cannot tell a failed action from one that returned null itself.
		return null;
	}
}
