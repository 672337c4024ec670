package com.alrorio.params.dao;

import com.alrorio.params.model.Schema;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The *.json files of a directory, sorted by name.
 */
public class SchemasDirectoryDAO implements SchemasListDAO {
	private final List<File> files;

	public SchemasDirectoryDAO(File directory) {
		File[] found = directory.listFiles((dir, name) -> name.endsWith(".json"));
		Arrays.sort(found);
		files = Arrays.asList(found);
	}

	@Override
	public Iterator<String> iterator() {
		return files.stream().map(File::getName).iterator();
	}

	@Override
	public Schema get(int index) throws Exception {
		return new SchemaFileDAO(files.get(index)).getSchema();
	}
}
