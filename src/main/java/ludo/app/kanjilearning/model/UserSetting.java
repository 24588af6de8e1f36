/*
 * Immutable pair of flags for romaji and meaning display; with no setters, changing a setting
 * means building and storing a new instance.
 */
package ludo.app.kanjilearning.model;

/**
 * The display settings of the sentences screen, stored as JSON under "UserSetting".
 */
public final class UserSetting {
    private final boolean romajiShown;
    private final boolean meaningShown;

    public UserSetting(boolean romajiShown, boolean meaningShown) {
        this.romajiShown = romajiShown;
        this.meaningShown = meaningShown;
    }

    public final boolean isRomajiShown() {
        return this.romajiShown;
    }

    public final boolean isMeaningShown() {
        return this.meaningShown;
    }
}
