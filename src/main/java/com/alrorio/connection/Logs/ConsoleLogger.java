/*
 * Log destination that prints each received log string to standard output.
 */
package com.alrorio.connection.Logs;

public class ConsoleLogger implements LogsDestination {
	public void onLogReceived(String log) {
		System.out.println(log);
	}
}
