/*
 * Opens the app's SQLite database, named KanjiDatabase.NAME, whose contents come from a prebuilt
 * file in the assets, not from onCreate or onUpgrade, which both do nothing.
 * copyDatabaseFromAssets writes that file into the database folder unless a file already exists at
 * that path.
 */
package ludo.app.kanjilearning.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public final class KanjiDatabaseHelper extends SQLiteOpenHelper {
  private final Context mContext;

  @Inject
  public KanjiDatabaseHelper(Context context) {
    // Version 1 with a null cursor factory; onUpgrade does nothing on any version change.
    super(context, KanjiDatabase.NAME, null, 1);
    this.mContext = context;
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {

  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

  }

  public boolean isDatabaseInstalled() {
    // Checks only that a file exists at the path, not what it contains.
    String db = mContext.getDatabasePath(KanjiDatabase.NAME).getPath();
    File dbFile = new File(db);
    return dbFile.exists();
  }

  // Copies the bundled database from the assets into the app's database folder on first use.
  public boolean copyDatabaseFromAssets() {
    if (isDatabaseInstalled()) {
      return true;
    }
    // Opening and closing the helper first makes the database folder and an empty database file
    // exist, so FileOutputStream can write to that path.
    this.getReadableDatabase();
    this.close();

    String db = mContext.getDatabasePath(KanjiDatabase.NAME).getPath();
    try (InputStream myInput = mContext.getAssets().open(KanjiDatabase.NAME);
         FileOutputStream myOutput = new FileOutputStream(db)) {
      // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which stops the
      // loop.
      byte[] buffer = new byte[1024];
      int length;
      while ((length = myInput.read(buffer)) > 0) {
        myOutput.write(buffer, 0, length);
      }
      myOutput.flush();
      return true;
    } catch (IOException e) {
      // The empty file made above, or a partial copy, must not pass for an installed database.
      mContext.deleteDatabase(KanjiDatabase.NAME);
      return false;
    }
  }
}
