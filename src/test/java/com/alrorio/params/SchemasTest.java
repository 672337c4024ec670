package com.alrorio.params;

import static org.junit.jupiter.api.Assertions.*;

import com.alrorio.params.dao.SchemasDirectoryDAO;
import com.alrorio.params.model.*;
import com.alrorio.params.model.field.*;
import com.alrorio.params.utils.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchemasTest {
	static final String JSON = "{'device':'DMA','groups':[{'group name':'Main','params':["
			+ "{'param name':'mode','address':'1','type':'int','field':'preset','id':'modes','default':1,"
			+ "'values':[{'value':'0','description':'Off'},{'value':'1'}]},{},"
			+ "{'param name':'mode2','address':'2','type':'int','field':'#MODES','description':'copy'},"
			+ "{'param name':'gain','address':'3','type':'float','field':'float','max':5}]}]}";

	@Test
	void parsesReferenceAndCreatesWhatItParses() {
		Schema schema = new SchemaParserJSON().parse(JSON);
		List<Param> params = schema.getGroups().get(0).getParams();
		assertSame(params.get(0).getField(), params.get(2).getField());
		assertTrue(((FloatNumberField) params.get(3).getField()).getMin() < 0);

		Schema again = new SchemaParserJSON().parse(new SchemaCreatorJSON().create(schema));
		assertEquals(115200, again.getSpeed());
		params = again.getGroups().get(0).getParams();
		assertNull(params.get(1).getField());
		assertEquals("copy", params.get(2).getDescription());
		PresetField preset = (PresetField) params.get(2).getField();
		assertEquals(1, preset.getDefaultValue());
		assertEquals("Off", preset.getValues().get(0).getDescription());
		assertEquals("1", preset.getValues().get(1).getDescription());
		assertEquals(5.0, ((FloatNumberField) params.get(3).getField()).getMax());
	}

	@Test
	void unknownReferenceThrows() {
		assertThrows(JSONException.class, () -> new SchemaParserJSON().parse(JSON.replace("MODES", "other")));
	}

	@Test
	void directoryListsSchemaFilesByName(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("b.json"), JSON);
		Files.writeString(dir.resolve("a.json"), JSON.replace("DMA", "A"));
		Files.writeString(dir.resolve("notes.txt"), "");
		SchemasDirectoryDAO schemas = new SchemasDirectoryDAO(dir.toFile());
		assertIterableEquals(List.of("a.json", "b.json"), schemas);
		assertEquals("DMA", schemas.get(1).getDevice());
	}
}
