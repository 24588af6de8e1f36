/*
 * Stand-in for the Crashlytics kit (crash reporting is an outside service that can't be had here).
 */
package com.crashlytics.android;

/**
 * Has no members, unlike the real kit with its static logging methods.
 */
public final class Crashlytics {
}
