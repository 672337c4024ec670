package com.alrorio.params.dao;

import com.alrorio.params.model.Schema;
import com.alrorio.params.utils.SchemaParserJSON;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SchemaFileDAO implements SchemaDAO {
	private final File file;

	public SchemaFileDAO(File file) {
		this.file = file;
	}

	@Override
	public Schema getSchema() throws Exception {
		return new SchemaParserJSON().parse(Files.readString(file.toPath(), StandardCharsets.UTF_8));
	}
}
