/*
 * Holds a device's full parameter set: the device name, an optional description, the serial speed
 * used when connecting, and the ordered groups.
 */
package com.alrorio.params.model;

import java.util.ArrayList;
import java.util.List;

public class Schema {
	private String device;
	private String description;
	/**
	 * Stays 0 until setSpeed is called.
	 */
	private int speed;
	private List<Group> groups = new ArrayList<>();

	public Schema(String device, String description) {
		this.device = device;
		this.description = description;
	}

	public String getDevice() {
		return device;
	}

	public String getDescription() {
		return description;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public List<Group> getGroups() {
		return groups;
	}

	public void addGroup(Group group) {
		groups.add(group);
	}
}
