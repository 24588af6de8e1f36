/*
 * Gives the writing screens' fragments one shared support-library Fragment base type.
 */
package ludo.app.kanjilearning.feature.writing.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
