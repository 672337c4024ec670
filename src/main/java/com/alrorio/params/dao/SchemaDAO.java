/*
 * Source of a single Schema; loading may fail with any exception.
 */
package com.alrorio.params.dao;

import com.alrorio.params.model.Schema;

public interface SchemaDAO {
	public Schema getSchema() throws Exception;
}
