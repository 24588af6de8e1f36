/*
 * Wraps a host activity to start and finish activities, replace fragments, show dialog fragments
 * and display a string selection dialog. Each screen change applies animations chosen by an
 * integer transition type, which defaults to 3 (fade) and is changed through the chainable
 * setTransitionType. Activity transitions are set immediately after startActivity or finish, the
 * point at which overridePendingTransition takes effect. Fragment replacements instead put the
 * same type's animations on the transaction.
 */
package ludo.app.kanjilearning.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.binding.KanjiListBinding;
import ludo.app.kanjilearning.feature.selection.SelectionAdapter;
import ludo.app.kanjilearning.feature.selection.SelectionPresenter;

public final class Navigator {
    private Fragment fragment;
    private FragmentActivity activity;
    /**
     * Type codes used by the switches: 0 for no animation, 1 for a horizontal slide, 2 for a slide
     * from the bottom, 3 for a fade and 4 for a reversed horizontal slide; any other value leaves
     * the default animation.
     */
    private int transitionType = 3;

    /**
     * Throws NullPointerException if the fragment is null or current.getActivity() returns null, so the host
     * activity is never null.
     */
    public Navigator(Fragment fragment) {
        this.fragment = fragment;
        Fragment current = this.fragment;
        if (current == null) {
            Intrinsics.throwNpe();
        }
        // getActivity returns null until the fragment is attached, so this constructor works only
        // after attachment.
        FragmentActivity hostActivity = current.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }
        this.activity = hostActivity;
    }

    public Navigator(FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    // direction is 0 when a screen is opened and 1 when it is closed
    @SuppressLint({"SwitchIntDef"})
    private final void overrideTransition(int type, int direction) {
        switch (type) {
            case 0:
                // Zero for both enter and exit turns the window animation off entirely.
                this.activity.overridePendingTransition(0, 0);
                return;
            case 1:
                // Opening (direction 0) brings the new screen in with slide_right_in and pushes
                // the old one out with slide_left_out; closing uses slide_left_in and
                // slide_right_out.
                this.activity.overridePendingTransition(direction != 0 ? R.anim.slide_left_in : R.anim.slide_right_in, direction == 0 ? R.anim.slide_left_out : R.anim.slide_right_out);
                return;
            case 2:
                // When opening, the new screen slides up while the old one holds; when closing,
                // only the leaving screen animates out, with 0 for the screen underneath.
                this.activity.overridePendingTransition(direction == 0 ? R.anim.slide_bottom_in : 0, direction == 0 ? R.anim.hold : R.anim.slide_bottom_out);
                return;
            case 3:
                this.activity.overridePendingTransition(direction == 0 ? R.anim.fade_in : 0, direction == 0 ? R.anim.hold : R.anim.fade_out);
                return;
            case 4:
                // Opening uses slide_left_in and slide_right_out, the reverse of type 1.
                this.activity.overridePendingTransition(direction == 0 ? R.anim.slide_left_in : R.anim.slide_left_out, direction == 0 ? R.anim.slide_right_out : R.anim.slide_right_in);
                return;
            default:
                return;
        }
    }

    @SuppressLint({"SwitchIntDef"})
    private final void applyFragmentTransition(FragmentTransaction transaction, int type) {
        switch (type) {
            case 1:
                // Arguments are enter, exit, popEnter and popExit, so popping the back stack plays
                // the reverse slide.
                transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
                return;
            case 2:
                transaction.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_top_out, R.anim.slide_top_in, R.anim.slide_bottom_out);
                return;
            case 3:
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
                return;
            // Types 0 and 4 fall through here and give fragment transactions no custom animation.
            default:
                return;
        }
    }

    /**
     * Only calls made after this use the new type, and returning this allows calls such as
     * setTransitionType(0).startActivity(cls).
     */
    public final Navigator setTransitionType(int type) {
        this.transitionType = type;
        return this;
    }

    public final void finish() {
        this.activity.finish();
        overrideTransition(this.transitionType, 1);
    }

    public final void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // Uses the navigator's current transition type.
        replaceFragmentWithTransition(containerId, fragment, addToBackStack, this.transitionType);
    }

    public final void replaceFragmentWithTransition(int containerId, Fragment fragment, boolean addToBackStack, int type) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        if (this.activity instanceof FragmentActivity) {
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "transaction");
            applyFragmentTransition(transaction, type);
            if (addToBackStack) {
                // The unnamed back stack entry lets a back press undo the replacement.
                transaction.addToBackStack(null);
            }
            transaction.replace(containerId, fragment).commit();
        }
    }

    public final void startIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.activity.startActivity(intent);
        overrideTransition(this.transitionType, 0);
    }

    public final void startIntentForResult(Intent intent, int requestCode) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.activity.startActivityForResult(intent, requestCode);
        overrideTransition(this.transitionType, 0);
    }

    public final void addFragment(DialogFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The class's simple name serves as the tag, so at most one dialog fragment of each class
        // is shown through this method.
        String simpleName = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        Fragment existing = this.activity.getSupportFragmentManager().findFragmentByTag(simpleName);
        if (existing != null) {
            // The earlier instance is removed in the same transaction that show commits, so it is
            // replaced rather than stacked.
            transaction.remove(existing);
        }
        transaction.addToBackStack(null);
        fragment.show(transaction, simpleName);
    }

    public final void navigateAndFinish(Class<? extends Activity> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // The opening transition is applied in startIntent; finish is then called without a
        // closing transition, so the opening animation is not replaced.
        startActivity(clazz);
        this.activity.finish();
    }

    public final void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        startIntentForResult(new Intent(this.activity, clazz), requestCode);
    }

    public final void startActivityWithArgs(Class<? extends Activity> clazz, Bundle args) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        Intrinsics.checkParameterIsNotNull(args, "args");
        Intent intent = new Intent(this.activity, clazz);
        // The receiving activity has to read its arguments from the "ExtrasArguments" extra.
        intent.putExtra("ExtrasArguments", args);
        startIntent(intent);
    }

    public final void showSelectionDialog(List<String> data, DialogInterface.OnClickListener listener) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Skipped when the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!this.activity.isFinishing()) {
            // The dialog is created before the presenter so that ItemSelectedConsumer can dismiss
            // it when an item is chosen.
            AlertDialog dialog = new AlertDialog.Builder(this.activity).setCancelable(true).create();
            SelectionAdapter selectionAdapter = new SelectionAdapter();
            selectionAdapter.setItems(data);
            // A chosen string reaches ItemSelectedConsumer, which dismisses the dialog and calls
            // the listener with the item's index in data.
            SelectionPresenter selectionPresenter = new SelectionPresenter(selectionAdapter, new ItemSelectedConsumer<>(dialog, data, listener));
            selectionAdapter.setVariable(selectionPresenter);
            // Inflated with a null parent because the dialog supplies the window.
            KanjiListBinding kanjiListBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.layout_selection, null, false);
            Intrinsics.checkExpressionValueIsNotNull(kanjiListBinding, "binding");
            kanjiListBinding.setViewModel(selectionPresenter);
            dialog.setView(kanjiListBinding.getRoot());
            dialog.show();
        }
    }

    public final void setResultAndFinish(Intent intent, int resultCode) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // The result is set before finish so that it is delivered to the calling activity.
        this.activity.setResult(resultCode, intent);
        this.activity.finish();
        overrideTransition(this.transitionType, 1);
    }

    public final void startActivity(Class<? extends Activity> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        startIntent(new Intent(this.activity, clazz));
    }

    public final boolean popBackStack() {
        // Pops synchronously and returns true only if there was a back stack entry to pop.
        return this.activity.getSupportFragmentManager().popBackStackImmediate();
    }
}
