/*
 * Holds a named, ordered list of params; getParams returns the live list, so changes made by
 * callers reach the group.
 */
package com.alrorio.params.model;

import java.util.ArrayList;
import java.util.List;

public class Group {
	private String name;
	private List<Param> params = new ArrayList<>();

	public Group(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Param> getParams() {
		return params;
	}

	public void addParam(Param param) {
		params.add(param);
	}
}
