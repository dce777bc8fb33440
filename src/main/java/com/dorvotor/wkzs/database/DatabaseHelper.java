package com.dorvotor.wkzs.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates the table only if it is absent, so calling this again keeps existing rows.
		db.execSQL("create table if not exists channel(_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER , name TEXT , orderId INTEGER , selected SELECTED)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 数据库升级时执行
		onCreate(db);
	}

	protected DatabaseHelper() {
		// Context, name and cursor factory are null, so the database is kept in memory; version 1.
		super(null, null, null, 1);
	}

}
