/*
 * DeviceException for lost device communication; the IOException constructor passes the message
 * "IOException" and the cause to the superclass.
 */
package com.alrorio.connection.exceptions;

import java.io.IOException;

/**
 * Thrown when an IOException catches.
 * 
 */
public class DeviceDisconnectedException extends DeviceException {
	public DeviceDisconnectedException() {
		super();
	}
	
	public DeviceDisconnectedException(IOException e) {
		super("IOException", e);
	}
}
