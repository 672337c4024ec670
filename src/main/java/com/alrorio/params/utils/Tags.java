/*
 * JSON key names read by SchemaParserJSON. Three constants share the text "description" but are
 * read at different levels (schema, param and value), so they never clash. JSONObject lookups
 * match keys exactly, so spaced keys such as "group name" and "param name" must appear in schema
 * files with the same spacing and case.
 */
package com.alrorio.params.utils;

public class Tags {
	public static final String DEVICE_KEY = "device";
	public static final String SCHEMA_DESCRIPTION_KEY = "description";
	public static final String GROUPS_ARRAY_KEY = "groups";
	public static final String SPEED_KEY = "speed";
	public static final String GROUP_NAME_KEY = "group name";
	public static final String PARAMS_ARRAY_KEY = "params";
	public static final String PARAM_NAME_KEY = "param name";
	public static final String PARAM_TYPE_KEY = "type";
	public static final String ADDRESS_KEY = "address";
	public static final String VALUES_ARRAY_KEY = "values";
	public static final String FIELD_KEY = "field";
	public static final String PARAM_DESCRIPTION_KEY = "description";
	public static final String DEFAULT_VALUE_KEY = "default";
	public static final String ID_KEY = "id";
	public static final String VALUE_KEY = "value";
	public static final String VALUE_DESCRIPTION_KEY = "description";
	public static final String MIN_KEY = "min";
	public static final String MAX_KEY = "max";
}
