/*
 * Opens a serial port through jSerialComm and moves raw bytes over it, reporting a failed open, a
 * short read or a short write as IOException.
 */
package com.alrorio.connection;

import com.fazecast.jSerialComm.SerialPort;

import java.io.IOException;

public class SerialConnection implements Connection {
	private SerialPort port;

	public SerialConnection(String portPath, int speed) throws IOException {
		port = SerialPort.getCommPort(portPath);
		port.setBaudRate(speed);
		// Reads block until the requested count arrives or one second passes.
		port.setComPortTimeouts(SerialPort.TIMEOUT_READ_BLOCKING, 1000, 0);
		if(!port.openPort()) {
			throw new IOException("Can't open " + portPath);
		}
	}

	public byte[] read(int length) throws IOException {
		byte[] buffer = new byte[length];
		// Getting fewer bytes than asked means the one-second timeout ran out.
		if(port.readBytes(buffer, length) < length) {
			throw new IOException("Read timeout");
		}
		return buffer;
	}

	public void write(byte[] buffer) throws IOException {
		if(port.writeBytes(buffer, buffer.length) < buffer.length) {
			throw new IOException("Write failed");
		}
	}

	public void close() {
		port.closePort();
	}
}
