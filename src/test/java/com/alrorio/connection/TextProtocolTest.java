/*
 * Tests TextProtocol with the test class itself acting as the Connection: replies come from a
 * scripted byte stream, sent bytes pile up in sent, and logged lines collect in logs.
 */
package com.alrorio.connection;

import static org.junit.jupiter.api.Assertions.*;

import com.alrorio.connection.exceptions.*;
import com.alrorio.params.model.Param;

import java.io.*;
import java.util.*;

import org.junit.jupiter.api.Test;

class TextProtocolTest implements Connection {
	Param param = new Param("gain", "7", "int", null, null);
	InputStream answers;
	String sent = "";
	List<String> logs = new ArrayList<>();

	public byte[] read(int length) throws IOException {
		byte[] bytes = answers.readNBytes(length);
		// Running out of scripted bytes acts like a lost device.
		if(bytes.length < length) {
			throw new IOException();
		}
		return bytes;
	}

	public void write(byte[] buffer) {
		sent += new String(buffer);
	}

	TextProtocol answering(String text) {
		answers = new ByteArrayInputStream(text.getBytes());
		return new TextProtocol(this, logs::add);
	}

	@Test
	void sendsLinesAndReadsAnswers() throws Exception {
		// The reply script is consumed in command order: the '#' line is logged, 'OK' answers the
		// write, and '5', 'DMA!' and 'v1.2' answer read, name and version.
		TextProtocol protocol = answering("# 5 written at 7\r\nOK\n5\nDMA!\nv1.2\n");
		protocol.write(param, 5);
		assertEquals("5", protocol.read(param));
		assertEquals("DMA", protocol.getDeviceName());
		assertEquals("12", protocol.getDeviceVersion());
		assertEquals("write int 7 5\nread int 7\nname\nversion\n", sent);
		assertEquals(List.of("5 written at 7"), logs);
	}

	@Test
	void errorAnswersThrow() {
		assertThrows(IllegalAddressException.class, () -> answering("ERR ADDRESS\n").read(param));
		assertThrows(IllegalTypeException.class, () -> answering("ERR TYPE\n").read(param));
		assertEquals("gain", assertThrows(IllegalParameterException.class,
				() -> answering("ERR VALUE\n").write(param, 1)).getMessage());
		assertThrows(DeviceNotSupportedException.class, () -> answering("ERR COMMAND\n").getDeviceName());
		// '12' has no newline, so reading the line runs out of bytes.
		assertThrows(DeviceDisconnectedException.class, () -> answering("12").read(param));
	}
}
