/*
 * Turns JSON schema text into a Schema of Groups, each holding Params whose Field comes from the
 * "field" entry. parse reads the device name, the optional description and the speed, then walks
 * the groups array. parseGroup and parseParam descend from there. For each param, parseField
 * either builds a new field by type or resolves a "#id" reference to a field registered earlier.
 * Registered fields live in the instance list fields, so a reference resolves only to a field
 * declared earlier in document order, and registrations carry over between parse calls on the same
 * instance.
 */
package com.alrorio.params.utils;

import static com.alrorio.params.utils.Tags.*;

import com.alrorio.params.model.Group;
import com.alrorio.params.model.Param;
import com.alrorio.params.model.Schema;
import com.alrorio.params.model.Value;
import com.alrorio.params.model.field.BooleanField;
import com.alrorio.params.model.field.Field;
import com.alrorio.params.model.field.FieldWithId;
import com.alrorio.params.model.field.FloatNumberField;
import com.alrorio.params.model.field.NumberField;
import com.alrorio.params.model.field.PresetField;
import com.alrorio.params.model.field.StringField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaParserJSON implements SchemaParser {
	@Override
	public Schema parse(String jsonString) {
		JSONObject schemaJSON = new JSONObject(jsonString);
		Schema schema = new Schema(schemaJSON.getString(DEVICE_KEY), getDescription(schemaJSON));
		schema.setSpeed( schemaJSON.has(SPEED_KEY) ? schemaJSON.getInt(SPEED_KEY) : 115200 ); //115200 is default speed
		
		JSONArray groupsJSON = schemaJSON.getJSONArray(GROUPS_ARRAY_KEY);

		// Each element is cast to JSONObject, so an element that is not an object throws
		// ClassCastException.
		for(Object particularGroupJSON : groupsJSON) {
			schema.addGroup(parseGroup((JSONObject)particularGroupJSON));
		}

		return schema;
	}

	private String getDescription(JSONObject json) {
		return json.has(SCHEMA_DESCRIPTION_KEY)
				? json.getString(SCHEMA_DESCRIPTION_KEY)
				: null;
	}

	private Group parseGroup(JSONObject json) {
		Group group = new Group(json.getString(GROUP_NAME_KEY));

		if(json.has(PARAMS_ARRAY_KEY)) {
			for(Object paramJSON : json.getJSONArray(PARAMS_ARRAY_KEY)) {
				group.addParam(parseParam((JSONObject)paramJSON));
			}
		}

		return group;
	}

	private Param parseParam(JSONObject json) {
		if(!json.has(PARAM_NAME_KEY)) {
			// A param without a name becomes an empty Param, and none of its other keys are read.
			return new Param();
		}
		String description = json.has(PARAM_DESCRIPTION_KEY)
				? json.getString(PARAM_DESCRIPTION_KEY)
				: null;
		// address, type and field are required here; getString throws JSONException when one is
		// absent.
		return new Param(json.getString(PARAM_NAME_KEY),
				json.getString(ADDRESS_KEY),
				json.getString(PARAM_TYPE_KEY),
				parseField(json),
				description);
	}

	/**
	 * Entries stay in declaration order. searchField returns the first case-insensitive match, so
	 * a duplicate id resolves to the earlier field.
	 */
	private List<FieldWithId> fields = new ArrayList<>();
	
	private Field searchField(String id) {
		for (FieldWithId f : fields) {
			if (f.getId().equalsIgnoreCase(id)) return f;
		}
		throw new JSONException("Wrong id");
	}

	private Field parseField(JSONObject json) {
		// The type is trimmed and lowercased, so an id in a "#" reference is lowercased too and
		// ids are compared ignoring case.
		String fieldType = json.getString(FIELD_KEY).trim().toLowerCase();
		
		// For example, "#Speed" is lowercased to "#speed" and looks up "speed", which also matches
		// a field declared with id "SPEED". An empty string throws StringIndexOutOfBoundsException
		// at charAt(0).
		if (fieldType.charAt(0) == '#') {
			// The registered instance itself is returned, not a clone, so params that reference
			// the same id share one Field object.
			return searchField(fieldType.substring(1));
		}
		
		Field f = getFieldByType(fieldType, json);
		// A field is registered only when it is a FieldWithId and the JSON gives an id.
		if ( f instanceof FieldWithId ) {
			if ( json.has(ID_KEY) ) {
				((FieldWithId)f).setId(json.getString(ID_KEY));
				fields.add((FieldWithId)f);
			}
		}
		return f;
	}

	private Field getFieldByType(String type, JSONObject json) {
		// Any type other than these four names, such as "string" or a misspelling, becomes a
		// StringField.
		switch(type) {
			case "preset":
				PresetField preset = new PresetField();
				// values is required for presets; if it is missing, getJSONArray throws
				// JSONException.
				for(Object valueJSON : json.getJSONArray(VALUES_ARRAY_KEY)) {
					preset.addValue(parseValue((JSONObject) valueJSON));
				}
				if(json.has(DEFAULT_VALUE_KEY)) {
					// The default is an index into the values above.
					preset.setDefaultIndex(json.getInt(DEFAULT_VALUE_KEY));
				}
				return preset;

			case "boolean":
				return new BooleanField(json.has(DEFAULT_VALUE_KEY)
						? json.getBoolean(DEFAULT_VALUE_KEY)
						: false);

			case "number":
					// Bounds are read as longs but default to the int range, so with no min or max
					// the range is [-2147483648, 2147483647]. The default value is read with
					// getInt.
					long min = json.has(MIN_KEY) ? json.getLong(MIN_KEY) : Integer.MIN_VALUE;
					long max = json.has(MAX_KEY) ? json.getLong(MAX_KEY) : Integer.MAX_VALUE;
					
					return json.has(DEFAULT_VALUE_KEY)
							? new NumberField(min, max, json.getInt(DEFAULT_VALUE_KEY))
							: new NumberField(min, max);
					
			case "float":
					// Without bounds, the range is ±Float.MAX_VALUE even though the values are
					// held as doubles.
					double floatMin = json.has(MIN_KEY) ? json.getDouble(MIN_KEY) : -Float.MAX_VALUE;
					double floatMax = json.has(MAX_KEY) ? json.getDouble(MAX_KEY) : Float.MAX_VALUE;
					
					return json.has(DEFAULT_VALUE_KEY)
							? new FloatNumberField(floatMin, floatMax, json.getDouble(DEFAULT_VALUE_KEY))
							: new FloatNumberField(floatMin, floatMax);
					
			default:
				// max doubles as the string length limit, and strings default to empty text with a
				// limit of 256.
				String defaultValue = json.has(DEFAULT_VALUE_KEY) ? json.getString(DEFAULT_VALUE_KEY) : "";
				int maxLength = json.has(MAX_KEY) ? json.getInt(MAX_KEY) : 256;
				return new StringField(defaultValue, maxLength);
		}
	}

	private Value parseValue(JSONObject json) {
		String value = json.getString(VALUE_KEY);
		String description = json.has(VALUE_DESCRIPTION_KEY)
				? json.getString(VALUE_DESCRIPTION_KEY)
				: value;
		return new Value(description, value);
	}
}
