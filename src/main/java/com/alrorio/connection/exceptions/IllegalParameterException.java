/*
 * Carries the rejected param's name as its message, with no cause.
 */
package com.alrorio.connection.exceptions;

public class IllegalParameterException extends DeviceException {
	public IllegalParameterException(String paramName) {
		super(paramName, null);
	}
}
