/*
 * Opens the kanji database, encrypted with SQLCipher, and serves the app's reads and writes on it.
 * Each public query builds SQL and hands it to queryList or queryOne. Those two run it on the
 * shared connection from getDatabase and pick the CursorMapper reader that matches the requested
 * model class. Writes use the same connection as ContentValues updates that flip a single column.
 * The native libraries are loaded in init before anything can open the database, and the schema
 * callbacks add the marked_data column to the sentence and word tables.
 */
package ludo.app.kanjilearning.database

import android.content.ContentValues
import android.content.Context
import android.util.Log
import ludo.app.kanjilearning.data.cursor.CursorMapper
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Radical
import ludo.app.kanjilearning.model.Sentence
import ludo.app.kanjilearning.model.Word
import ludo.app.kanjilearning.utils.SecurityUtils
import ludo.app.kanjilearning.utils.keyboard.StringExtKt.firstCodePoint
import ludo.app.kanjilearning.utils.keyboard.StringExtKt.isCjk
import ludo.app.kanjilearning.utils.keyboard.StringExtKt.removeAccents
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper
import javax.inject.Inject

/**
 * Schema version 2 is passed to the helper, so opening a database stored at a lower version runs
 * onUpgrade.
 */
class KanjiDatabase @Inject constructor(private val context: Context) : SQLiteOpenHelper(context, NAME, null, 2) {
    companion object {
        const val NAME = "kanjidata.db"
    }

    /**
     * Cached connection, filled lazily by getDatabase and reused until it is closed.
     */
    private var database: SQLiteDatabase? = null

    init {
        // SQLCipher needs its native libraries loaded before any database is opened, so this runs
        // at construction.
        SQLiteDatabase.loadLibs(context)
    }

    // Builds " where (f1 like '%text%' or f2 like '%text%' ...)"; quotes are doubled so the text stays a literal.
    private fun buildLikeClause(text: String, vararg fields: String): String {
        // Accents are stripped from the search text first, and the % on both sides lets each field
        // match the text anywhere inside it.
        val pattern = "%${removeAccents(text).replace("'", "''")}%"
        val sb = StringBuilder()
        for (field in fields) {
            sb.append(field).append(" like '").append(pattern).append("' or ")
        }
        // Drops the trailing " or " (four characters), so callers must pass at least one field or
        // the substring end goes negative. The parentheses keep the OR group together when a
        // caller appends " and ..." after it.
        return " where (" + sb.substring(0, sb.length - 4) + ")"
    }

    /**
     * Runs the query and maps all rows with the reader for the given class. A class without a
     * reader, or a result with no rows, gives an empty list.
     */
    private fun <T> queryList(sql: String, args: Array<String>?, type: Class<T>): List<T> {
        val cursor = getDatabase().rawQuery(sql, args)
        return try {
            // moveToFirst both checks for rows and leaves the cursor on the first row for the
            // mapper.
            if (cursor.moveToFirst()) {
                when (type) {
                    Radical::class.java -> CursorMapper.instance.readRadicals(cursor) as List<T>
                    Kanji::class.java -> CursorMapper.instance.readKanjis(cursor) as List<T>
                    Sentence::class.java -> CursorMapper.instance.readSentences(cursor) as List<T>
                    Word::class.java -> CursorMapper.instance.readEntries(cursor) as List<T>
                    else -> emptyList()
                }
            } else emptyList()
        } finally {
            // Closing in finally releases the cursor even when mapping throws.
            cursor.close()
        }
    }

    /**
     * Like queryList, but it maps only the first row. Only Radical and Word have a reader here, so
     * other classes, or no rows, give null.
     */
    private fun <T> queryOne(sql: String, args: Array<String>?, type: Class<T>): T? {
        val cursor = getDatabase().rawQuery(sql, args)
        return try {
            if (cursor.moveToFirst()) {
                when (type) {
                    Radical::class.java -> CursorMapper.instance.readRadical(cursor) as? T
                    Word::class.java -> CursorMapper.instance.readEntry(cursor) as? T
                    else -> null
                }
            } else null
        } finally {
            cursor.close()
        }
    }

    private fun getDatabase(): SQLiteDatabase {
        // Reuses the cached connection while it is open. Otherwise it opens a writable one with
        // the key from SecurityUtils and caches it.
        return database?.takeIf { it.isOpen } ?: getWritableDatabase(SecurityUtils.instance.getSecretKey()).also { database = it }
    }

    fun getMarkedSentences(): List<Sentence> = queryList("select * from sentence where marked_data = ?", arrayOf("1"), Sentence::class.java)

    fun getKanjiByGradeRange(start: Int, end: Int, onlyTranslated: Boolean): List<Kanji> {
        val sql = buildString {
            // group_concat joins each kanji's linked example word ids into word_id_list. The inner
            // join leaves out kanji that have no link rows.
            append("select *, group_concat(l.example_word_id) as word_id_list from kanji as k ")
            append("join word_kanji_link as l on k.code = l.kanji_code")
            // Both bounds are inclusive, so start 1 and end 3 covers sequence ids 1, 2 and 3.
            append(" where grade_sequence_id >= ? and grade_sequence_id <= ?")
            append(if (onlyTranslated) " and translation is not null" else "")
            append(" group by k.code order by k.grade_sequence_id asc")
        }
        return queryList(sql, arrayOf(start.toString(), end.toString()), Kanji::class.java)
    }

    fun searchKanji(keyword: String): List<Kanji> {
        val sql = buildString {
            append("select *, group_concat(l.example_word_id) as word_id_list from kanji as k ")
            append("join word_kanji_link as l on k.code = l.kanji_code")
            if (isCjk(keyword)) {
                // A CJK keyword is compared with k.code through firstCodePoint instead of by text.
                // Any other keyword goes through the LIKE search over five columns.
                append(" where k.code = " + firstCodePoint(keyword))
            } else {
                append(buildLikeClause(keyword, "k.meaning", "k.on_reading", "k.kun_reading", "k.reading", "k.radicals"))
            }
            // Applies to both branches: only kanji with new_jlpt_level above 0, one row per kanji,
            // at most 30 rows.
            append(" and k.new_jlpt_level > 0 group by k.code limit 30")
        }
        return queryList(sql, null, Kanji::class.java)
    }

    fun getRadicals(onlyTranslated: Boolean): List<Radical> {
        // Radicals come ordered by stroke_count, optionally limited to those with a translation
        // set.
        val sql = if (onlyTranslated) {
            "select * from radical where translation is not null order by stroke_count"
        } else {
            "select * from radical order by stroke_count"
        }
        return queryList(sql, null, Radical::class.java)
    }

    fun getKanjiByGradeLevels(gradeLevels: IntArray): List<Kanji> {
        val baseSql = "select *, group_concat(l.example_word_id) as word_id_list from kanji as k join word_kanji_link as l on k.code = l.kanji_code where grade_level = ?"
        val sql = if (gradeLevels.size > 1) {
            val sb = StringBuilder().append(baseSql)
            repeat(gradeLevels.size) { sb.append(" or grade_level = ?") }
            "$sb group by k.code order by k.grade_sequence_id asc"
        } else {
            "$baseSql group by k.code order by k.grade_sequence_id asc"
        }
        return queryList(sql, gradeLevels.map { it.toString() }.toTypedArray(), Kanji::class.java)
    }

    fun getRadical(id: Int): Radical? = queryOne("select * from radical where code = ?", arrayOf(id.toString()), Radical::class.java)

    // Toggles the translation flag: set when the kanji has no translation yet, cleared otherwise.
    fun updateKanjiTranslation(kanji: Kanji): Boolean {
        val cv = ContentValues().apply {
            val text = kanji.markedData
            put("translation", if (text.isNullOrBlank()) "true" else null)
        }
        getDatabase().update("kanji", cv, "code=?", arrayOf(kanji.code.toString()))
        return true
    }

    // Toggles the translation flag: set when the radical has no translation yet, cleared otherwise.
    fun updateRadicalTranslation(radical: Radical): Boolean {
        val cv = ContentValues().apply {
            val text = radical.translation
            put("translation", if (text.isNullOrBlank()) "true" else null)
        }
        getDatabase().update("radical", cv, "code=?", arrayOf(radical.id.toString()))
        return true
    }

    fun updateSentenceMarked(sentence: Sentence): Boolean {
        val cv = ContentValues().apply {
            // 1 becomes 0, and any other value, including 0, becomes 1.
            put("marked_data", if (sentence.markedFlag == 1) 0 else 1)
        }
        getDatabase().update("sentence", cv, "id=?", arrayOf(sentence.id.toString()))
        // Returns true whatever number of rows the update touched.
        return true
    }

    fun updateWordMarked(word: Word): Boolean {
        val cv = ContentValues().apply {
            put("marked_data", if (word.markedData == 1) 0 else 1)
        }
        getDatabase().update("word", cv, "id=?", arrayOf(word.id.toString()))
        return true
    }

    fun getMarkedWords(): List<Word> = queryList("select * from word where marked_data = ?", arrayOf("1"), Word::class.java)

    fun getKanjiByGrade(grade: Int): List<Kanji> {
        val sql = "select *, group_concat(l.example_word_id) as word_id_list from kanji as k join word_kanji_link as l on k.code = l.kanji_code where grade_level = ? group by k.code order by k.grade_sequence_id asc"
        return queryList(sql, arrayOf(grade.toString()), Kanji::class.java)
    }

    fun getMarkedKanjiByLevel(level: Int): List<Kanji> {
        val start: Int
        val end: Int
        when (level) {
            // Maps a level to an inclusive grade_level range: 0 gives 1..6, 1 gives 7..9 and 2
            // gives 10 only. Any other level gives 0..0.
            0 -> { start = 1; end = 6 }
            1 -> { start = 7; end = 9 }
            2 -> { start = 10; end = 10 }
            else -> { start = 0; end = 0 }
        }
        // Only kanji with a translation set are returned.
        val sql = "select *, group_concat(l.example_word_id) as word_id_list from kanji as k join word_kanji_link as l on k.code = l.kanji_code where grade_level >= ? and grade_level <= ? and translation is not null group by k.code order by k.grade_sequence_id asc"
        return queryList(sql, arrayOf(start.toString(), end.toString()), Kanji::class.java)
    }

    fun getSentencesByKanji(code: Int): List<Sentence> = queryList("select * from sentence where kanji_code = ?", arrayOf(code.toString()), Sentence::class.java)

    fun getWord(id: Int): Word? = queryOne("select * from word where id = ?", arrayOf(id.toString()), Word::class.java)

    override fun onCreate(db: SQLiteDatabase) {
        Log.d("LudoLog", "DatabaseHelper onCreate")
        // Adds the marked_data column that the marked queries and toggles read, with every row
        // starting at 0.
        db.execSQL("ALTER TABLE sentence ADD COLUMN marked_data INTEGER DEFAULT 0")
        db.execSQL("ALTER TABLE word ADD COLUMN marked_data INTEGER DEFAULT 0")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVer: Int, newVer: Int) {
        Log.d("LudoLog", "DatabaseHelper onUpgrade with oldVersion = $oldVer and newVersion = $newVer")
        // Adds the columns on any version increase, whatever the old version was.
        if (newVer > oldVer) {
            db.execSQL("ALTER TABLE sentence ADD COLUMN marked_data INTEGER DEFAULT 0")
            db.execSQL("ALTER TABLE word ADD COLUMN marked_data INTEGER DEFAULT 0")
        }
    }
}
