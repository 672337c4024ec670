/*
 * DeviceException subtype without members; DeviceCommunicationHandler reports it as a map
 * description error.
 */
package com.alrorio.connection.exceptions;

public class IllegalTypeException extends DeviceException {
}
