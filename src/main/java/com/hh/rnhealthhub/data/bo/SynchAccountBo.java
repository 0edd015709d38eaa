/*
 * Plain holder pairing a display name with an id string, both given to the constructor. Its
 * accessors carry an "m" prefix.
 */
package com.hh.rnhealthhub.data.bo;

public class SynchAccountBo {
	private String name;
	private String id;

	public SynchAccountBo(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getmId() {
		return id;
	}

	public String getmName() {
		return name;
	}

	public void setmId(String id) {
		this.id = id;
	}

	public void setmName(String name) {
		this.name = name;
	}
}
