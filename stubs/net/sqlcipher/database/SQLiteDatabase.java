/*
 * Stand-in for SQLCipher's database (SQLCipher's native code runs on Android devices only): every
 * call is handed on to android.database.sqlite, so it opens plain, unencrypted files only.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.Cursor;

/**
 * Covers only a few of the real class's methods, and reads files as plain SQLite without a key.
 */
public final class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    public interface CursorFactory {
    }

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** SQLCipher loads its native libraries here; android.database.sqlite needs none. */
    public static void loadLibs(Context context) {
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new RowCursor(database.rawQuery(sql, selectionArgs));
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    private static final class RowCursor extends CursorWrapper implements Cursor {
        RowCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
