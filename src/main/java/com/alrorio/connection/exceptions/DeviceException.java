/*
 * Base checked exception for failures reported by a device or met while reaching it.
 */
package com.alrorio.connection.exceptions;

public class DeviceException extends Exception {
	public DeviceException() {
		super();
	}

	public DeviceException(String message, Throwable cause) {
		super(message, cause);
	}
}
