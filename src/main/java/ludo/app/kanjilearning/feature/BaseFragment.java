/*
 * Base fragment that performs Dagger injection in onAttach, before super.onAttach, and empties its
 * view cache map once the fragment's view has been destroyed.
 */
package ludo.app.kanjilearning.feature;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.HashMap;

import dagger.android.support.AndroidSupportInjection;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    private HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Tolerates a cache that was never created and only empties the map, keeping it for reuse.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so cached entries do not outlive the destroyed view
        // hierarchy.
        clearViewCache();
    }
}
