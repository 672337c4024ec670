/*
 * Speaks a line-based text protocol over a Connection. Each command goes out as one UTF-8 line,
 * and the first reply line not starting with '#' is its answer, while '#' lines go to the log
 * destination. request maps the fixed ERR answers to DeviceException subtypes, and read and write
 * build their commands from a param's type and address.
 */
package com.alrorio.connection;

import com.alrorio.connection.Logs.LogsDestination;
import com.alrorio.connection.exceptions.*;
import com.alrorio.params.model.Param;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TextProtocol implements Protocol {
	private Connection connection;
	private LogsDestination logs;

	public TextProtocol(Connection connection, LogsDestination logs) {
		this.connection = connection;
		this.logs = logs;
	}

	public String send(String command) throws IOException {
		connection.write((command + "\n").getBytes(StandardCharsets.UTF_8));
		String line;
		// Log lines may arrive before the answer: the line '# 5 written at 7' is logged as '5
		// written at 7'.
		while((line = readLine()).startsWith("#")) {
			logs.onLogReceived(line.substring(1).trim());
		}
		return line;
	}

	private String readLine() throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		// Bytes are gathered one at a time and decoded only at the newline, so multibyte
		// characters stay whole; trim then drops a trailing '\r'.
		for(byte b = connection.read(1)[0]; b != '\n'; b = connection.read(1)[0]) {
			line.write(b);
		}
		return line.toString(StandardCharsets.UTF_8).trim();
	}

	private String request(String command, String paramName) throws DeviceException {
		String answer;
		try {
			answer = send(command);
		} catch (IOException e) {
			throw new DeviceDisconnectedException(e);
		}
		switch(answer) {
			case "ERR ADDRESS":
				throw new IllegalAddressException();
			case "ERR TYPE":
				throw new IllegalTypeException();
			case "ERR VALUE":
				throw new IllegalParameterException(paramName);
			case "ERR COMMAND":
				throw new DeviceNotSupportedException();
			default:
				return answer;
		}
	}

	public String getDeviceVersion() throws DeviceException {
		// Keeps only digits, so 'v1.2' becomes '12'.
		return request("version", null).replaceAll("\\D", "");
	}

	public String getDeviceName() throws DeviceException {
		return request("name", null).replaceAll("\\P{L}", "");
	}

	public String read(Param param) throws DeviceException {
		return request("read " + param.getType() + " " + param.getAddress(), param.getName());
	}

	public void write(Param param, Object value) throws DeviceException {
		request("write " + param.getType() + " " + param.getAddress() + " " + value, param.getName());
	}
}
