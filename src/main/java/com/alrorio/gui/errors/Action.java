/*
 * Deferred computation of a T that may throw any exception.
 */
package com.alrorio.gui.errors;

public interface Action<T> {
	T action() throws Exception;
}
