/*
 * Stand-in for SQLCipher's cursor (SQLCipher's native code runs on Android devices only): the rows
 * come from android.database.sqlite.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
