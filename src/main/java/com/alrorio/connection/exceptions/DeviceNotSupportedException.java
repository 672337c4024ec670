/*
 * DeviceException subtype without members; it adds only a distinct type to catch.
 */
package com.alrorio.connection.exceptions;

public class DeviceNotSupportedException extends DeviceException {
}
