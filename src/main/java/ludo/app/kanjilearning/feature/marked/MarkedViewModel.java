package ludo.app.kanjilearning.feature.marked;

import android.databinding.ObservableInt;
import android.os.Handler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.model.Learning;
import ludo.app.kanjilearning.feature.learning.lesson.LessonFragment;
import ludo.app.kanjilearning.utils.ToggleListener;
import ludo.app.kanjilearning.utils.ads.AdManager;
import ludo.app.kanjilearning.widget.FragmentTabsAdapter;

/**
 * Shows three lesson tabs. Once they exist, it selects one of them from the user level.
 */
public final class MarkedViewModel extends MarkedContract.ViewModel {

    public FragmentTabsAdapter tabAdapter;
    private AdManager admobManager;
    /**
     * -1 means no tab has been chosen. It stays -1 whenever the level is outside 1..3.
     */
    private ObservableInt tabPosition = new ObservableInt(-1);

    /**
     * Holds the user level. The delayed runnable reads it, so it must be assigned before setupTabs
     * runs.
     */
    private int userLevel = -1;

    // Adds one tab per level, then selects the tab that matches the user level after a short delay
    private final void setupTabs() {
        FragmentTabsAdapter adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        String title = this.getContext().getString(R.string.elementary);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.elementary)");
        // The first Learning argument matches the tab index: 0 here, then 1 and 2 below.
        Learning learning = new Learning(0, 0, 0, true, 6, null);
        adapter.addFragment(title, LessonFragment.Companion.newInstance(learning));
        adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        title = this.getContext().getString(R.string.secondary);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.secondary)");
        learning = new Learning(1, 0, 0, true, 6, null);
        adapter.addFragment(title, LessonFragment.Companion.newInstance(learning));
        adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        title = this.getContext().getString(R.string.advanced);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.advanced)");
        learning = new Learning(2, 0, 0, true, 6, null);
        adapter.addFragment(title, LessonFragment.Companion.newInstance(learning));
        adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        // Tabs are published before the delayed selection, so indexes 0..2 exist by the time
        // tabPosition changes.
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ObservableInt target;
                int tabIndex;
                // Level 1 selects tab 0, 2 selects tab 1 and 3 selects tab 2. Any other value
                // returns without touching tabPosition.
                switch(userLevel) {
                    case 1:
                        target = MarkedViewModel.this.getTabPosition();
                        tabIndex = 0;
                        break;
                    case 2:
                        target = MarkedViewModel.this.getTabPosition();
                        tabIndex = 1;
                        break;
                    case 3:
                        target = MarkedViewModel.this.getTabPosition();
                        tabIndex = 2;
                        break;
                    default:
                        return;
                }

                target.set(tabIndex);
            }
        }, 100L);
    }

    @Override
    public void setup(FragmentTabsAdapter tabAdapter, AdManager admobManager) {
        Intrinsics.checkParameterIsNotNull(tabAdapter, "tabAdapter");
        Intrinsics.checkParameterIsNotNull(admobManager, "admobManager");
        this.tabAdapter = tabAdapter;
        this.admobManager = admobManager;
        // Read before setupTabs so the posted runnable sees the level instead of the initial -1.
        this.userLevel = this.getPresenter().getUserLevel();
        this.setupTabs();
    }

    public final FragmentTabsAdapter getTabAdapter() {
        FragmentTabsAdapter adapter = this.tabAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
        }

        return adapter;
    }

    public final ObservableInt getTabPosition() {
        return this.tabPosition;
    }

    public final ToggleListener subscribeAdLoaded() {
        AdManager manager = this.admobManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdmobManager");
        }

        return manager.createAdCallback(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isSuccess) {
                // Each ad load result is forwarded to setAdLoaded.
                MarkedViewModel.this.setAdLoaded(isSuccess);
            }
        });
    }
}
