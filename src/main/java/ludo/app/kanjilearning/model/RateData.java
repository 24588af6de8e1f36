/*
 * Decides when to ask the user for a rating, using two visit flags, a launch count and a base time
 * in milliseconds. shouldShowRate returns true only when there have been at least five launches,
 * at least five days have passed since the base time, and both the flash card and test screens
 * were visited. postponeRate pushes the base time forward, so the time check fails for three more
 * days.
 */
package ludo.app.kanjilearning.model;

public final class RateData {
    private boolean isFlashCardVisited;
    private boolean isTestVisited;
    private int launchingNumber;
    private long timeFromInstalling;

    /**
     * Starts with no visits, zero launches and a base time of 0. With that base time, the time
     * check passes at once until setTimeFromInstalling is called.
     */
    public RateData() {
        this(false, false, 0, 0L);
    }

    public RateData(boolean isFlashCardVisited, boolean isTestVisited, int launchingNumber, long timeFromInstalling) {
        this.isFlashCardVisited = isFlashCardVisited;
        this.isTestVisited = isTestVisited;
        this.launchingNumber = launchingNumber;
        this.timeFromInstalling = timeFromInstalling;
    }

    public final void setFlashCardVisited(boolean visited) {
        this.isFlashCardVisited = visited;
    }

    public final void setTestVisited(boolean visited) {
        this.isTestVisited = visited;
    }

    public final int getLaunchingNumber() {
        return this.launchingNumber;
    }

    public final void setLaunchingNumber(int launchingNumber) {
        this.launchingNumber = launchingNumber;
    }

    public final long getTimeFromInstalling() {
        return this.timeFromInstalling;
    }

    public final void setTimeFromInstalling(long timeFromInstalling) {
        this.timeFromInstalling = timeFromInstalling;
    }

    private boolean isLaunchedEnough() {
        return this.launchingNumber >= 5;
    }

    // 432000000 ms = 5 days
    private boolean isInstalledLongEnough() {
        return System.currentTimeMillis() - this.timeFromInstalling >= 432000000L;
    }

    public final boolean shouldShowRate() {
        return isLaunchedEnough() && isInstalledLongEnough() && this.isFlashCardVisited && this.isTestVisited;
    }

    // 259200000 ms = 3 days
    public final void postponeRate() {
        // For a base time T, the time check first passes at T plus five days; after one call, it
        // first passes at T plus eight days.
        this.timeFromInstalling += (long) 259200000;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RateData) {
                RateData rateData = (RateData) obj;
                if (this.isFlashCardVisited == rateData.isFlashCardVisited) {
                    if (this.isTestVisited == rateData.isTestVisited) {
                        if (this.launchingNumber == rateData.launchingNumber) {
                            if (this.timeFromInstalling == rateData.timeFromInstalling) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.isTestVisited ? 1 : 0;
        int i2 = this.isFlashCardVisited ? 1 : 0;
        long j = this.timeFromInstalling;
        // 31-multiplier combination in field order, with each flag counted as 1 or 0. The long is
        // folded into an int by xoring its high and low halves, as Long.hashCode does.
        return ((((((i2 * 31) + i) * 31) + this.launchingNumber) * 31) + ((int) (j ^ (j >>> 32))));
    }

    @Override
    public String toString() {
        return "RateData(isFlashCardVisited=" + this.isFlashCardVisited + ", isTestVisited=" + this.isTestVisited + ", launchingNumber=" + this.launchingNumber + ", timeFromInstalling=" + this.timeFromInstalling + ")";
    }
}
