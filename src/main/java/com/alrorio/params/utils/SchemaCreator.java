/*
 * Turns a Schema into a String representation.
 */
package com.alrorio.params.utils;

import com.alrorio.params.model.Schema;

public interface SchemaCreator {
	public String create(Schema schema);
}
