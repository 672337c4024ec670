/*
 * Callback contract through which log text is handed to a destination.
 */
package com.alrorio.connection.Logs;

public interface LogsDestination {
	public void onLogReceived(String log);
}
