/*
 * Serializes a Schema to indented JSON by walking its groups and params and visiting each param's
 * field. The visit returns a JSONObject holding the field kind, id and default plus keys specific
 * to that kind. The param's name, address, type and description are then added to that same
 * object.
 */
package com.alrorio.params.utils;

import static com.alrorio.params.utils.Tags.*;

import com.alrorio.params.model.*;
import com.alrorio.params.model.field.*;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchemaCreatorJSON implements SchemaCreator, FieldVisitor {
	public String create(Schema schema) {
		JSONArray groups = new JSONArray();
		for(Group group : schema.getGroups()) {
			JSONArray params = new JSONArray();
			for(Param param : group.getParams()) {
				params.put(createParam(param));
			}
			groups.put(new JSONObject().put(GROUP_NAME_KEY, group.getName()).put(PARAMS_ARRAY_KEY, params));
		}
		return new JSONObject()
				.put(DEVICE_KEY, schema.getDevice())
				.put(SCHEMA_DESCRIPTION_KEY, schema.getDescription())
				.put(SPEED_KEY, schema.getSpeed())
				.put(GROUPS_ARRAY_KEY, groups)
				.toString(4);
	}

	private JSONObject createParam(Param param) {
		if(param.getField() == null) {
			// An empty param is written as {}, which marks a gap between rows.
			return new JSONObject();
		}
		// Each call builds a new object, so a field shared by several params is written out in
		// full at each of them.
		return ((JSONObject) param.getField().accept(this))
				.put(PARAM_NAME_KEY, param.getName())
				.put(ADDRESS_KEY, param.getAddress())
				.put(PARAM_TYPE_KEY, param.getType())
				.put(PARAM_DESCRIPTION_KEY, param.getDescription());
	}

	private JSONObject createField(String type, FieldWithId field) {
		// org.json drops keys whose value is null, so a missing id or description is left out.
		return new JSONObject()
				.put(FIELD_KEY, type)
				.put(ID_KEY, field.getId())
				.put(DEFAULT_VALUE_KEY, field.getDefaultValue());
	}

	public Object visit(BooleanField field) {
		return createField("boolean", field);
	}

	public Object visit(NumberField field) {
		return createField("number", field).put(MIN_KEY, field.getMin()).put(MAX_KEY, field.getMax());
	}

	public Object visit(FloatNumberField field) {
		return createField("float", field).put(MIN_KEY, field.getMin()).put(MAX_KEY, field.getMax());
	}

	public Object visit(PresetField field) {
		JSONArray values = new JSONArray();
		for(Value value : field.getValues()) {
			values.put(new JSONObject().put(VALUE_KEY, value.getValue()).put(VALUE_DESCRIPTION_KEY, value.getDescription()));
		}
		return createField("preset", field).put(VALUES_ARRAY_KEY, values);
	}

	public Object visit(StringField field) {
		return createField("string", field).put(MAX_KEY, field.getMaxLength());
	}
}
