/*
 * Byte transport contract: read takes a length, write takes a buffer, and both may throw
 * IOException.
 */
package com.alrorio.connection;

import java.io.IOException;

public interface Connection {
	public byte[] read(int length) 
			throws IOException;
	
	public void write(byte[] buffer) 
			throws IOException;
}
