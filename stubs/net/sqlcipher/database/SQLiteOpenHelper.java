/*
 * Stand-in for SQLCipher's open helper (SQLCipher's native code runs on Android devices only):
 * it hands on to android.database.sqlite.SQLiteOpenHelper. SQLCipher reads an empty key as "no
 * encryption"; that is the only key this stand-in can open a file with.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is ignored and null is passed on, whereas the real helper uses the
        // given cursor factory.
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        if (password != null && !password.isEmpty()) {
            throw new SQLiteException("an encrypted database needs SQLCipher's native code");
        }
        return new SQLiteDatabase(helper.getWritableDatabase());
    }
}
