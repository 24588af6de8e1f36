/*
 * Base activity that runs Dagger injection and then calls the subclass hooks initViews and
 * initData, in that order, during onCreate. While the activity is started, it listens for local
 * broadcasts with action "Action_Notification" and shows the "Arg_Message" extra in a cancelable
 * dialog whose OK button dismisses it. The receiver is registered in onStart and removed in
 * onStop, so broadcasts sent while the activity is stopped produce no dialog. Subclasses also get
 * a Navigator bound to this activity and a helper that installs a toolbar with an up arrow and an
 * empty title.
 */
package ludo.app.kanjilearning.feature;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dagger.android.AndroidInjection;
import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built during field initialization with this activity; the FragmentActivity constructor only
     * stores the reference, so the activity need not be created yet.
     */
    private Navigator navigator = new Navigator(this);
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            // The filter already limits actions, but the check keeps any other delivered intent
            // from opening a dialog.
            if (Intrinsics.areEqual("Action_Notification", intent.getAction())) {
                String stringExtra = intent.getStringExtra("Arg_Message");
                // A notification broadcast without the message extra throws here instead of
                // showing an empty dialog.
                Intrinsics.checkExpressionValueIsNotNull(stringExtra, "message");
                showNotificationDialog(stringExtra);
            }
        }
    };

    @SuppressLint({"InflateParams"})
    private final void showNotificationDialog(String message) {
        Context context = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true);
        // Inflated with no parent because the dialog hosts the view, which is why the
        // InflateParams lint warning is suppressed.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notification_alert_dialog, null);
        View textContent = view.findViewById(R.id.text_content);
        Intrinsics.checkExpressionValueIsNotNull(textContent, "view.findViewById<TextView>(R.id.text_content)");
        ((TextView) textContent).setText(message);
        // The dialog must exist before the OK listener is wired, because DismissOnClickListener
        // holds this instance to dismiss it.
        AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.button_ok)).setOnClickListener(new DismissOnClickListener(dialog));
        dialog.setView(view);
        dialog.show();
    }

    private final void registerNotificationReceiver() {
        // Removing any earlier registration first keeps a single registration of the receiver if
        // this runs again without an onStop in between.
        unregisterNotificationReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.notificationReceiver, new IntentFilter("Action_Notification"));
    }

    private final void unregisterNotificationReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.notificationReceiver);
    }

    protected final void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow and blank title are applied only
        // when an action bar was installed.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            Intrinsics.checkExpressionValueIsNotNull(actionBar, "actionBar");
            actionBar.setTitle("");
        }
    }

    protected final Navigator getNavigator() {
        return this.navigator;
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection happens before super.onCreate so injected fields are ready before the
        // framework restores fragments and before initViews and initData run.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        initViews();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerNotificationReceiver();
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop stops dialogs from being shown by an activity that is
        // no longer visible.
        unregisterNotificationReceiver();
        super.onStop();
    }
}
