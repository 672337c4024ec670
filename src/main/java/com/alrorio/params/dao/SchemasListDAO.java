/*
 * Iterable over strings that also loads a Schema by integer index.
 */
package com.alrorio.params.dao;

import com.alrorio.params.model.Schema;

public interface SchemasListDAO extends Iterable<String> {
	public Schema get(int index) throws Exception;
}
