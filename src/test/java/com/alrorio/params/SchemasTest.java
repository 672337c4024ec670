/*
 * Checks directory listing, schema parsing and a parse-create-parse round trip on one JSON text.
 * The text has a preset, an empty param, a field reference and a float field with only a max.
 */
package com.alrorio.params;

import static org.junit.jupiter.api.Assertions.*;

import com.alrorio.params.dao.SchemasDirectoryDAO;
import com.alrorio.params.model.*;
import com.alrorio.params.model.field.*;
import com.alrorio.params.utils.*;

import java.nio.file.*;
import java.util.List;

import org.json.JSONException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchemasTest {
	String json = "{'device':'DMA','groups':[{'group name':'G','params':[{'param name':'m','address':'1',"
			+ "'type':'int','field':'preset','id':'ms','default':1,'values':[{'value':'0','description':'Off'}]},"
			+ "{},{'param name':'c','address':'2','type':'int','field':'#MS','description':'D'},"
			+ "{'param name':'f','address':'3','type':'float','field':'float','max':5}]}]}";

	@Test
	void loadsSchemaFilesAndCreatesWhatItParses(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("b.json"), json);
		Files.writeString(dir.resolve("a.json"), json.replace("#MS", "#X"));
		Files.writeString(dir.resolve("c.txt"), "");
		SchemasDirectoryDAO schemas = new SchemasDirectoryDAO(dir.toFile());
		// c.txt is skipped, and the names come back sorted.
		assertIterableEquals(List.of("a.json", "b.json"), schemas);
		// The field reference '#X' in a.json is expected to make parsing fail.
		assertThrows(JSONException.class, () -> schemas.get(0));

		Schema schema = schemas.get(1);
		// The JSON gives no speed, so the parser is expected to supply 115200.
		assertEquals(115200, schema.getSpeed());
		List<Param> params = schema.getGroups().get(0).getParams();
		// '#MS' is expected to resolve to the very field object of the first param.
		assertSame(params.get(0).getField(), params.get(2).getField());
		assertTrue(((FloatNumberField) params.get(3).getField()).getMin() < 0);

		params = new SchemaParserJSON().parse(new SchemaCreatorJSON().create(schema)).getGroups().get(0).getParams();
		// After writing and reparsing, the empty param still has no field, and the referenced
		// preset keeps its default index 1 and its value description.
		assertNull(params.get(1).getField());
		assertEquals("D", params.get(2).getDescription());
		PresetField preset = (PresetField) params.get(2).getField();
		assertEquals(1, preset.getDefaultValue());
		assertEquals("Off", preset.getValues().get(0).getDescription());
	}
}
