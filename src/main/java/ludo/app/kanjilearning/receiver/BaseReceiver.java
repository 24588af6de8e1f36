package ludo.app.kanjilearning.receiver;

import dagger.android.DaggerBroadcastReceiver;

/**
 * Base of the app's receivers: dagger-android injects the receiver before its own onReceive runs.
 */
public abstract class BaseReceiver extends DaggerBroadcastReceiver {
}
