package com.alrorio.connection.exceptions;

/**
 * The device refused the value of a param; the message is the param's name.
 */
public class IllegalParameterException extends DeviceException {
	public IllegalParameterException(String paramName) {
		super(paramName, null);
	}
}
