/*
 * Keeps the app-wide premium flag and lazily builds one shared DatabaseHelper, running
 * createDataBase only on first request.
 */
package com.lanmelix.lovesmsmessages;

import android.app.Application;

import com.lanmelix.lovesmsmessages.database.DatabaseHelper;

public class SmsApplication extends Application {
	DatabaseHelper db;

	public boolean IsPremium=false;
	
	public DatabaseHelper getDB() {
		if (db == null) {
			db = new DatabaseHelper(getApplicationContext());
			db.createDataBase();
		}
		return db;
	}
}
