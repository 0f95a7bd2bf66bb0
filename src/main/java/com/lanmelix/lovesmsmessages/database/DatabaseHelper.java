/*
 * Gives read-only queries over the bundled SQLite database of categories and messages.
 * createDataBase must run before any query because it sets db; it copies the sms.db asset into the
 * app's database path only when no file is there yet, so an existing copy is kept, then opens it
 * read-only.
 */
package com.lanmelix.lovesmsmessages.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmelix.lovesmsmessages.model.Category;
import com.lanmelix.lovesmsmessages.model.Sms;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
	static final String DB_NAME = "sms.db";
	Context context;
	SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		this.context = context;
	}

	// Copies the shipped database on first run, then opens it.
	public void createDataBase() {
		File file = context.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(DB_NAME)) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				// A failed copy is rethrown unchecked, so callers need no throws clause.
				throw new RuntimeException(e);
			}
		}
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Re-reads the whole category table on each call and scans it, returning null when no id
	 * matches.
	 */
	public Category getCategory(int id) {
		for (Category cat : getAllcategory()) {
			if (cat.getId() == id) {
				return cat;
			}
		}
		return null;
	}

	public List<Category> getAllcategory() {
		List<Category> categories = new ArrayList<Category>();
		Cursor c = db.rawQuery("SELECT id, name FROM category ORDER BY id", null);
		while (c.moveToNext()) {
			categories.add(new Category(c.getInt(0), c.getString(1)));
		}
		c.close();
		return categories;
	}

	public List<Sms> getSmsInCategory(int categoryId) {
		List<Sms> smss = new ArrayList<Sms>();
		// The id is bound as a string parameter, and an unknown category gives an empty list.
		Cursor c = db.rawQuery("SELECT id, note FROM sms WHERE categoryid = ? ORDER BY id",
				new String[] { String.valueOf(categoryId) });
		while (c.moveToNext()) {
			smss.add(new Sms(c.getLong(0), c.getString(1)));
		}
		c.close();
		return smss;
	}
}
