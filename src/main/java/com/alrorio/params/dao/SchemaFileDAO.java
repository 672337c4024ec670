/*
 * Reads the whole file as UTF-8 text and parses it into a Schema anew on each call, leaving parse
 * errors to the caller.
 */
package com.alrorio.params.dao;

import com.alrorio.params.model.Schema;
import com.alrorio.params.utils.SchemaParserJSON;

import java.io.File;
import java.nio.file.Files;

public class SchemaFileDAO implements SchemaDAO {
	private File file;

	public SchemaFileDAO(File file) {
		this.file = file;
	}

	public Schema getSchema() throws Exception {
		return new SchemaParserJSON().parse(Files.readString(file.toPath()));
	}
}
