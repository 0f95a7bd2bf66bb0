/*
 * Holds one message row: its database id and its text.
 */
package com.lanmelix.lovesmsmessages.model;

public class Sms {
	long id;
	String note;

	public Sms(long id, String note) {
		this.id = id;
		this.note = note;
	}

	public long getId() {
		return id;
	}

	public String getNote() {
		return note;
	}
}
