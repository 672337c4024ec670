/*
 * Builds a Schema from its String representation.
 */
package com.alrorio.params.utils;

import com.alrorio.params.model.Schema;

public interface SchemaParser {
	public Schema parse(String schemaJSON);
}
