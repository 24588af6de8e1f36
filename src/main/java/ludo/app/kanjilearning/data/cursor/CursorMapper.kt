/*
 * Turns rows of an SQLCipher cursor into Kanji, Sentence, Radical and Word models, reformatting
 * some text columns as it goes (comma spacing, radical lists, ruby markup, part-of-speech tags and
 * numbered senses). Every list reader uses a do-while loop, so it maps the row the cursor is
 * already on before calling moveToNext, and it stops once moveToNext returns false. The caller
 * must therefore position the cursor on a valid first row before calling any reader. readRadicals
 * and readEntries hand each row to readRadical and readEntry, while readKanjis and readSentences
 * map their rows inline. The only state shared between calls is the cursor's position.
 */
package ludo.app.kanjilearning.data.cursor

import android.text.TextUtils
import java.io.IOException
import ludo.app.kanjilearning.model.Kanji
import ludo.app.kanjilearning.model.Radical
import ludo.app.kanjilearning.model.Sentence
import ludo.app.kanjilearning.model.Word
import ludo.app.kanjilearning.utils.keyboard.CodePointKt.codePointToString
import ludo.app.kanjilearning.utils.keyboard.StringExtKt.firstCodePoint
import net.sqlcipher.Cursor

object CursorMapper {
    /**
     * Returns the object itself, so CursorMapper.instance and CursorMapper refer to the same
     * singleton.
     */
    val instance get() = this

    // Map the values from the database to the Kanji class.
    fun readKanjis(cursor: Cursor): List<Kanji> {
        val kanjis: MutableList<Kanji> = ArrayList()

        // Do-while rather than while: the current row is mapped first, so a cursor that has not
        // yet been moved onto a row must not be passed in.
        do {
            val kanji = Kanji()

            // General data.
            kanji.code = cursor.getInt(cursor.getColumnIndex("code"))
            kanji.meaning = cursor.getString(cursor.getColumnIndex("meaning"))

            val onYomi = cursor.getString(cursor.getColumnIndex("on_reading"))
            // Comma-separated readings get a space after each comma for display, e.g. "ka,ke"
            // becomes "ka, ke"; null, blank or single readings are stored unchanged.
            kanji.onyomi = if (!onYomi.isNullOrBlank() && onYomi.contains(",")) {
                onYomi.replace(",", ", ")
            } else onYomi

            val kunYomi = cursor.getString(cursor.getColumnIndex("kun_reading"))
            kanji.kunyomi = if (!kunYomi.isNullOrBlank() && kunYomi.contains(",")) {
                kunYomi.replace(",", ", ")
            } else kunYomi

            kanji.romaji = cursor.getString(cursor.getColumnIndex("reading"))

            // Radicals data.
            val radicalsText =
                cursor.getString(cursor.getColumnIndex("radicals"))
            // When the radicals column is null or empty, radicalsText and radicalCodeList are left
            // at whatever Kanji() sets them to.
            if (!TextUtils.isEmpty(radicalsText)) {
                // Entries are separated by "|", and only the first character of each entry is
                // kept, e.g. "口x|木y" yields radicalsText "口 木 " (with a trailing space) and two
                // code points in radicalCodeList.
                val radicals =
                    radicalsText.split("|")
                val sb = StringBuilder()
                val radicalCodes: MutableList<Int> =
                    ArrayList()

                for (firstPart in radicals) {
                    // Indexing a String gives a single UTF-16 char, so the radical string is one
                    // char long before its code point is taken.
                    val radical = firstPart[0].toString()
                    radicalCodes.add(firstCodePoint(radical))
                    sb.append(radical).append(" ")
                }
                kanji.radicalsText = sb.toString()
                kanji.radicalCodeList = radicalCodes
            }

            kanji.strokePathsText =
                cursor.getString(cursor.getColumnIndex("stroke_paths"))
            kanji.strokeCount =
                cursor.getInt(cursor.getColumnIndex("stroke_count"))
            kanji.frequency = cursor.getInt(cursor.getColumnIndex("frequency"))
            kanji.jlptLevel =
                cursor.getInt(cursor.getColumnIndex("new_jlpt_level"))
            kanji.setGradeLevel(
                cursor.getInt(cursor.getColumnIndex("grade_level")))

            // Character built from its code point.
            kanji.kanji = codePointToString(kanji.code)

            // Word IDs data.
            val ids =
                cursor.getString(cursor.getColumnIndex("word_id_list"))
            // Splitting an empty string yields a list with one empty element, not an empty list.
            kanji.wordIdList = ids.split(",")

            // Extra information data.
            kanji.markedData = cursor.getString(cursor.getColumnIndex("translation"))
            // This column is grade_sequence_id here, while readRadical reads sequence_id.
            kanji.sequenceId = cursor.getInt(cursor.getColumnIndex("grade_sequence_id"))

            // Add to list.
            kanjis.add(kanji)

        } while (cursor.moveToNext())

        return kanjis
    }

    /**
     * Maps each sentence row and builds a furigana string by pairing the kanji and kana
     * transliterations word by word.
     */
    @Throws(IOException::class)
    fun readSentences(cursor: Cursor): List<Sentence> {
        val sentences: MutableList<Sentence> = ArrayList()

        do {
            val sentence = Sentence()

            val kanjiLiteration =
                cursor.getString(cursor.getColumnIndex("kanji_transliteration"))
            val kanaLiteration =
                cursor.getString(cursor.getColumnIndex("kana_transliteration"))

            sentence.id = cursor.getInt(cursor.getColumnIndex("id"))
            sentence.sentence = cursor.getString(cursor.getColumnIndex("sentence"))
            sentence.meaning = cursor.getString(cursor.getColumnIndex("translation"))
            sentence.setKanaRomaji(kanaLiteration)
            sentence.setKanjiRomaji(kanjiLiteration)
            sentence.setKanjiCode(cursor.getInt(cursor.getColumnIndex("kanji_code")))
            sentence.markedData = cursor.getInt(cursor.getColumnIndex("marked_data"))

            // Words that differ from their kana form get ruby markup over their kanji.
            val sb = StringBuilder()
            // Both transliterations are split on single spaces and paired by index, so the kana
            // side must have at least as many tokens as the kanji side.
            val arr1 = kanjiLiteration.split(" ")
            val arr2 = kanaLiteration.split(" ")
            arr1.indices.forEach {
                var element = arr2[it]
                // Identical tokens (pure kana or punctuation) are appended bare; differing ones
                // become ruby, e.g. kanji "私 は" with kana "わたし は" gives
                // "<ruby>私<rt>わたし</rt></ruby>は", since tokens are joined with no separator.
                if (arr1[it] != arr2[it]) {
                    // Only CJK unified ideographs stay in the ruby base, so for "食べる" against
                    // "たべる" the base is "食" and the whole "たべる" is the reading.
                    val kanji = arr1[it].filter { letter ->
                        Character.UnicodeBlock.of(letter) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    }
                    element = "<ruby>$kanji<rt>${arr2[it]}</rt></ruby>"
                }
                sb.append(element)
            }
            sentence.furigana = sb.toString()

            sentences.add(sentence)

        } while (cursor.moveToNext())

        return sentences
    }

    fun readRadicals(cursor: Cursor): List<Radical> {
        val words: MutableList<Radical> = ArrayList()

        do {
            val word = readRadical(cursor)
            // Entries with an empty character or reading are dropped here. readRadical itself still
            // returns them.
            if (!TextUtils.isEmpty(word.kanji) && !TextUtils.isEmpty(word.reading)) {
                words.add(word)
            }
        } while (cursor.moveToNext())

        return words
    }

    /**
     * Maps only the current row and never moves the cursor, so it can be used for a single lookup
     * as well as inside readRadicals.
     */
    fun readRadical(cursor: Cursor): Radical {
        val word = Radical()

        // The code column serves both as the id and, further down, as the code point from which
        // the character is built.
        word.id = cursor.getInt(cursor.getColumnIndex("code"))
        word.variantOfCode = cursor.getInt(cursor.getColumnIndex("variant_of_code"))

        val reading = cursor.getString(cursor.getColumnIndex("reading"))
        // Same comma spacing as the kanji readings: "a,b" becomes "a, b".
        word.reading = if (!reading.isNullOrBlank() && reading.contains(",")) {
            reading.replace(",", ", ")
        } else reading

        word.setMeaning(cursor.getString(cursor.getColumnIndex("meaning")))
        word.frequency = cursor.getInt(cursor.getColumnIndex("frequency"))
        word.important = cursor.getInt(cursor.getColumnIndex("important"))
        word.strokeCount = cursor.getInt(cursor.getColumnIndex("stroke_count"))
        word.strokePathsText = cursor.getString(cursor.getColumnIndex("stroke_paths"))
        word.sequenceId = cursor.getInt(cursor.getColumnIndex("sequence_id"))
        word.kanji = codePointToString(word.id)
        word.translation = cursor.getString(cursor.getColumnIndex("translation"))

        return word
    }

    /**
     * Every row is kept; unlike readRadicals, there is no filtering.
     */
    fun readEntries(cursor: Cursor): MutableList<Word> {
        val words: MutableList<Word> = ArrayList()
        do {
            words.add(readEntry(cursor))
        } while (cursor.moveToNext())
        return words
    }

    /**
     * Maps the current row to a Word, splitting the meaning column into part-of-speech text (type)
     * and numbered senses; the cursor is not moved.
     */
    fun readEntry(cursor: Cursor): Word {
        val word = Word()
        word.id = cursor.getInt(cursor.getColumnIndex("id"))
        word.word = cursor.getString(cursor.getColumnIndex("word"))
        word.reading = cursor.getString(cursor.getColumnIndex("reading"))
        word.jlptLevel = cursor.getInt(cursor.getColumnIndex("jlpt_level"))
        word.wikiRank = cursor.getInt(cursor.getColumnIndex("wiki_rank"))
        word.common = cursor.getInt(cursor.getColumnIndex("common"))
        // The ruby markup places the reading above the whole written word, with no per-character
        // split.
        word.ruby = "<ruby>${word.word}<rt>${word.reading}</rt></ruby>"
        word.markedData = cursor.getInt(cursor.getColumnIndex("marked_data"))

        // The first token holds the part-of-speech tags in brackets, the rest the senses.
        val fullMeaning = cursor.getString(cursor.getColumnIndex("meaning"))
        // Splitting is on single spaces, so the first token must be the bracketed tag group with
        // no spaces inside it.
        val meanings = fullMeaning.split(" ")
        var meaningPart = StringBuilder()

        // Drops the first and last characters of the first token, e.g. "(n,vs)" becomes "n,vs";
        // that token must be at least two characters long.
        val secondMeaning: String = meanings[0].substring(1, meanings[0].length - 1)

        // Several tags are expanded and joined with ", ", e.g. "n,vs" gives "Noun, Verb using する".
        if (secondMeaning.contains(",")) {
            for (s in secondMeaning.split(",")) {
                meaningPart.append(describePartOfSpeech(s) + ", ")
            }
            // Removes the final ", " left by the loop; StringBuilder.replace returns the same
            // builder, so the reassignment keeps it.
            meaningPart = meaningPart.replace(
                meaningPart.length - 2,
                meaningPart.length, ""
            )
        } else {
            meaningPart.append(describePartOfSpeech(secondMeaning))
        }

        word.type = meaningPart.toString()
        // The builder is reset so the senses do not carry over the part-of-speech text.
        meaningPart = StringBuilder()
        // Token 0 (the tag group) is skipped; "(1)" through "(12)" become sense numbers, and every
        // other token is appended with a trailing space, e.g. "(n) (1) dog (2) hound" gives "1.
        // dog \n2. hound ".
        meanings.withIndex().forEach {
            if (it.index != 0) {
                var foundNumber = false
                for (i in 1..12) {
                    // A sense marker found at index 1 gets no newline, so the first sense does not
                    // start with a blank line; numbers above 12, such as "(13)", stay as plain
                    // text.
                    if (it.value == "($i)") {
                        meaningPart.append(
                            if (it.index == 1) "$i. " else "\n$i. "
                        )
                        foundNumber = true
                        break
                    }
                }

                if (!foundNumber) {
                    meaningPart.append(it.value + " ")
                }
            }
        }

        word.senses = meaningPart.toString()

        return word
    }

    // Expands a part-of-speech tag to a readable description; unknown tags are returned as they are.
    private fun describePartOfSpeech(
        source: String
    ): String {
        // Starting from the source means any tag missing from the table falls through the when and
        // is returned as it is.
        var description = source
        when (source) {
            "Buddh" -> description = "Buddhist term"
            "MA" -> description = "Martial arts term"
            "X" -> description = "Rude or vulgar term"
            "abbr" -> description = "Abbreviation"
            "adj" -> description = "Adjective"
            "adj-i" -> description = "い adjective"
            "adj-na" -> description = "な adjective"
            "adj-no" -> description = "の adjective"
            "adj-pn" -> description = "Pre-noun adjective"
            "adj-s" -> description = "Special adjective"
            "adj-t" -> description = "たる adjective"
            "adv" -> description = "Adverb"
            "adv-n", "n-adv" -> description = "Adverbial noun"
            "adv-to" -> description = "Adverb taking the と particle"
            "arch" -> description = "Archaism"
            "ateji" -> description = "当て字 - Kanji used for sound not for meaning"
            "aux" -> description = "Auxiliary"
            "aux-adj" -> description = "Auxiliary adjective"
            "aux-v" -> description = "Auxiliary verb"
            "chn" -> description = "Children's language"
            "co" -> description = "Company name"
            "col" -> description = "Colloquialism"
            "comp" -> description = "Computer terminology"
            "conj" -> description = "Conjunction"
            "d-adj" -> description = "Demonstrative adjective"
            "derog" -> description = "Derogatory"
            "ek" -> description = "Exclusively kanji"
            "exp" -> description = "Expressions (phrases, clauses, etc.)"
            "f" -> description = "Female given name"
            "fam" -> description = "Familiar language"
            "fem" -> description = "Female term or language"
            "food" -> description = "Food term"
            "g" -> description = "Given name - as-yet not classified by sex"
            "geom" -> description = "Geometry term"
            "gikun" -> description = "Gikun reading"
            "gram" -> description = "Grammatical"
            "h" -> description = "Full name of a particular person"
            "hon" -> description = "Honorific or respectful language"
            "hum" -> description = "Humble language"
            "iK" -> description = "Word containing irregular\u00a0kanji\u00a0usage"
            "id" -> description = "Idiomatic expression"
            "ik" -> description = "Word containing irregular\u00a0kana\u00a0usage"
            "int" -> description = "Interjection"
            "io" -> description = "Irregular\u00a0okurigana\u00a0usage"
            "iv" -> description = "Irregular verb"
            "ksb" -> description = "Kansai-ben"
            "ktb" -> description = "Kantou-ben"
            "kyb" -> description = "Kyoto-ben"
            "m" -> description = "Male given name"
            "m-sl" -> description = "Manga\u00a0slang"
            "ling" -> description = "Linguistics terminology"
            "male" -> description = "Male term or language"
            "math" -> description = "Mathematics"
            "n" -> description = "Noun"
            "n-pref" -> description = "Noun - used as a prefix"
            "n-suf" -> description = "Noun - used as a suffix"
            "n-t" -> description = "Temporal noun"
            "mil" -> description = "Military"
            "neg" -> description = "Negative - in a negative sentence or with negative verb"
            "neg-v" -> description = "Negative verb - when used with"
            "ng" -> description = "neuter gender"
            "obs" -> description = "obsolete term"
            "obsc" -> description = "obscure term"
            "oK" -> description = "Word containing out-dated\u00a0kanji"
            "ok" -> description = "Out-dated or obsolete\u00a0kana\u00a0usage"
            "osk" -> description = "Osaka-ben"
            "p" -> description = "Place name"
            "physics" -> description = "Physics terminology"
            "pn" -> description = "Pronoun"
            "pol" -> description = "Polite (丁寧語)"
            "pr" -> description = "Product name"
            "pref" -> description = "Prefix"
            "prt" -> description = "Particle"
            "qv" -> description = "Quod vide"
            "rare" -> description = "Rare"
            "s" -> description = "Surname"
            "sl" -> description = "Slang"
            "st" -> description = "Stations"
            "suf" -> description = "Suffix"
            "tsb" -> description = "Tosa-ben"
            "u" -> description = "Person name - either given or surname"
            "uK" -> description = "Word usually written using\u00a0kanji\u00a0alone"
            "uk" -> description = "Word usually written using\u00a0kana\u00a0alone"
            "v1" -> description = "Ichidan verb"
            "v5" -> description = "Prime verb"
            "v5aru" -> description = "Verb -aru special class"
            "v5b" -> description = "Verb with ぶ ending"
            "v5g" -> description = "Verb with ぐ ending"
            "v5k" -> description = "Verb with く ending"
            "v5k-s" -> description = "Verb with いく/ゆく ending"
            "v5m" -> description = "Verb with む ending"
            "v5n" -> description = "Verb with ぬ ending"
            "v5r" -> description = "Verb with る ending"
            "v5r-i" -> description = "Verb with る ending - irregular verb"
            "v5s" -> description = "Verb with す ending"
            "v5t" -> description = "Verb with つ ending"
            "v5u" -> description = "Verb with う ending"
            "v5u-s" -> description = "verb with う ending - special class"
            "v5uru" -> description = "verb - uru old class verb"
            "vi" -> description = "Intransitive verb"
            "vk" -> description = "くる verb - special class"
            "vs" -> description = "Verb using する"
            "vs-i" -> description = "する verb - irregular"
            "vs-s" -> description = "する verb - special class"
            "vt" -> description = "Transitive verb"
            "vulg" -> description = "Vulgar expression or word"
            "vz" -> description = "Ichidan verb - zuru verb (alternative form of -jiru verbs)"
        }
        // Multi-tag inputs are split by the caller, so this only ever sees one tag at a time.
        return description
    }
}
