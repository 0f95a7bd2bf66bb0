/*
 * Holds one category row; toString gives the name, which list adapters show as the row's text.
 */
package com.lanmelix.lovesmsmessages.model;

public class Category {
	int id;
	String categoryName;

	public Category(int id, String categoryName) {
		this.id = id;
		this.categoryName = categoryName;
	}

	public int getId() {
		return id;
	}

	public String getcategoryName() {
		return categoryName;
	}

	@Override
	public String toString() {
		return categoryName;
	}
}
