/*
 * Serves content-provider calls for tests from one images table in an in-memory SQLite database,
 * with the columns the app's image queries select. Every operation ignores the Uri and works on
 * that table, so queries, inserts, updates and deletes through any MediaStore path share the same
 * rows.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/** The device's MediaStore for tests: an images table that the app's queries read. */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " bucket_display_name TEXT, bucket_id TEXT, datetaken INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, mime_type TEXT, _display_name TEXT, orientation INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query("images", projection, selection, args, null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the given Uri; a failed insert returns -1 and yields a Uri
        // ending in -1.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports the generic image type.
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("images", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, selection, args);
    }
}
