/*
 * Lists a directory's .json files sorted by path, so iterating the names and get(index) agree on
 * positions; each get parses its file afresh.
 */
package com.alrorio.params.dao;

import com.alrorio.params.model.Schema;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

public class SchemasDirectoryDAO implements SchemasListDAO {
	private File[] files;

	public SchemasDirectoryDAO(File directory) {
		files = directory.listFiles((dir, name) -> name.endsWith(".json"));
		Arrays.sort(files);
	}

	public Iterator<String> iterator() {
		return Arrays.stream(files).map(File::getName).iterator();
	}

	public Schema get(int index) throws Exception {
		return new SchemaFileDAO(files[index]).getSchema();
	}
}
