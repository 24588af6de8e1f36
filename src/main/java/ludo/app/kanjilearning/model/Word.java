/*
 * Plain mutable model of one vocabulary entry. Every setter changes its field silently except
 * setOriginalMarked, which notifies bound views. markedData and originalMarked are separate
 * fields, so one can change without the other. getPriority folds two fields into one sort key, and
 * getMarkedFlag and getText return the same fields as getMarkedData and getWord.
 */
package ludo.app.kanjilearning.model;

/**
 * A vocabulary entry, with the same original-value pattern as Sentence: originalMarked is what
 * the bound star shows.
 */
public final class Word extends BaseModel {
    private int id;
    private String word;
    private String reading;
    private int jlptLevel;
    private int wikiRank;
    private int common;
    private String ruby;
    /**
     * Changed through setMarkedData with no notification; bindings that watch originalMarked see
     * nothing until setOriginalMarked runs.
     */
    private int markedData;
    private int originalMarked;
    private String type;
    private String senses;

    public final int getId() {
        return this.id;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final String getWord() {
        return this.word;
    }

    public final void setWord(String str) {
        this.word = str;
    }

    public final String getReading() {
        return this.reading;
    }

    public final void setReading(String str) {
        this.reading = str;
    }

    public final int getJlptLevel() {
        return this.jlptLevel;
    }

    public final void setJlptLevel(int i) {
        this.jlptLevel = i;
    }

    public final int getWikiRank() {
        return this.wikiRank;
    }

    public final void setWikiRank(int i) {
        this.wikiRank = i;
    }

    public final int getCommon() {
        return this.common;
    }

    public final void setCommon(int i) {
        this.common = i;
    }

    public final String getRuby() {
        return this.ruby;
    }

    public final void setRuby(String str) {
        this.ruby = str;
    }

    public final int getMarkedData() {
        return this.markedData;
    }

    public final void setMarkedData(int i) {
        this.markedData = i;
    }

    public final int getMarkedFlag() {
        return this.markedData;
    }

    public final int getOriginalMarked() {
        return this.originalMarked;
    }

    public final void setOriginalMarked(int i) {
        this.originalMarked = i;
        // Uses field id 21, the same id that Radical.setOriginalAudioUrl notifies with.
        notifyPropertyChanged(21);
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final String getSenses() {
        return this.senses;
    }

    public final void setSenses(String str) {
        this.senses = str;
    }

    public final String getText() {
        return this.word;
    }

    /**
     * Common words first, then the more basic JLPT levels (N5 = 5).
     */
    public final int getPriority() {
        // Example: common 1 and jlptLevel 5 give 1 * 10 + 5 = 15, and common 0 with jlptLevel 3
        // gives 3; common sets the tens digit while jlptLevel stays below 10.
        return this.common * 10 + this.jlptLevel;
    }
}
