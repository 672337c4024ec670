/*
 * Strategy that runs an Action and decides what to return when it throws.
 */
package com.alrorio.gui.errors;

public interface ErrorHandler<T> {
	T execute(Action<T> action);
}
