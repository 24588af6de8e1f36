package ludo.app.kanjilearning.utils;

import java.util.Random;

/**
 * Returns true with probability one in odds; odds of 1 always hit, and zero or negative odds make
 * nextInt throw.
 */
public final class RandomGate {
    public static final RandomGate instance = new RandomGate();

    private RandomGate() {
    }

    public final boolean isHit(int odds) {
        return new Random().nextInt(odds) == 0;
    }
}
