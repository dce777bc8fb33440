/*
 * Opens the app database through DatabaseHelper and checks that the channel table accepts a row
 * with id, name, orderId and selected and returns it when queried by name.
 */
package com.dorvotor.wkzs.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.dorvotor.wkzs.BackendTest;

import org.junit.Test;

public class DatabaseHelperTest extends BackendTest {

	@Test
	public void theChannelTableOpensAndKeepsRows() {
		SQLiteDatabase db = new DatabaseHelper().getWritableDatabase();
		db.execSQL("insert into channel(id, name, orderId, selected) values (?, ?, ?, ?)", new Object[] { 1, "健康", 0, 1 });
		assertEquals(1, db.rawQuery("select * from channel where name = ?", new String[] { "健康" }).getCount());
		db.close();
	}
}
