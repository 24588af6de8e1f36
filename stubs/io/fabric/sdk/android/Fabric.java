/*
 * Stand-in for Fabric's start-up (crash reporting is an outside service that can't be had here):
 * starting the kits does nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    /**
     * Starts no kits, and returns a new object on each call instead of one shared instance.
     */
    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
