/*
 * Binds the lesson screen to a LessonViewModel: a lesson RecyclerView with its adapter, an
 * empty-state hint, a progress bar and an included bottom menu binding. The view model's empty and
 * progress observables are registered in slots 0 and 1 during executeBindings. Their changes, and
 * setViewModel, set bits in dirtyFlags and request a rebind. executeBindings clears the bits,
 * shows the list or the hint and the menu or the progress bar as opposite pairs, passes the menu
 * controller to the included binding, and then runs that binding's own pass.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.learning.lesson.LessonAdapter;
import ludo.app.kanjilearning.feature.learning.lesson.LessonViewModel;
import ludo.app.kanjilearning.utils.binding.RecyclerBindings;
import ludo.app.kanjilearning.utils.menu.LearningMenuController;

public class LessonBinding extends ViewDataBinding {
    /**
     * The layout_bottom_menu layout is included under root index 0 and stored at bindings index 4,
     * among 5 bindings in all.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds = null;

    static {
        includes.setIncludes(0 , new String[]{"layout_bottom_menu"}, new int[]{4}, new int[]{R.layout.layout_bottom_menu});
    }

    private final RelativeLayout root;
    private final TextView emptyHint;
    private final ProgressBar progressBar;
    /**
     * The child binding's invalidateAll, hasPendingBindings and execution are all forwarded from
     * the matching methods here.
     */
    private final BottomMenuBinding bottomMenu;
    private final RecyclerView lessonList;
    /**
     * Bits: 0x1 empty state, 0x2 loading state, 0x4 view model, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;
    private LessonViewModel viewModel;

    public LessonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.bottomMenu = (BottomMenuBinding) bindings[4];
        // Links the bottom menu to this binding as its parent binding.
        setContainedBinding(this.bottomMenu);
        this.lessonList = (RecyclerView) bindings[1];
        this.lessonList.setTag(null);
        this.emptyHint = (TextView) bindings[2];
        this.emptyHint.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings; the child binding is invalidated too,
            // so both rebind fully.
            dirtyFlags = 0x8L;
        }
        bottomMenu.invalidateAll();
        requestRebind();
    }

    private boolean onChangeEmptyState(ObservableBoolean viewModelEmptyState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLoadingState(ObservableBoolean viewModelLoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Setting 0x4 re-reads the adapter and menu controller and registers both observables again
     * from the new view model.
     */
    public void setViewModel(LessonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (43 == variableId) {
            setViewModel((LessonViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LessonViewModel viewModel = this.viewModel;

        LessonAdapter viewModelListAdapter = null;
        LearningMenuController viewModelMenuController = null;
        int groupViewsAndroidVisibility = 0;
        int groupEmptyAndroidVisibility = 0;
        int groupMenuAndroidVisibility = 0;
        int groupLoadingAndroidVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // Both stay null when there is no view model, and those nulls are passed on to the
            // bottom menu and to RecyclerBindings.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelMenuController = viewModel.getBottomMenu();
                viewModelListAdapter = viewModel.getAdapter();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                final ObservableBoolean viewModelEmptyState = viewModel != null ? viewModel.getEmptyState() : null;
                updateRegistration(0, viewModelEmptyState);
                boolean viewModelEmptyBoolean = false;
                if (viewModelEmptyState != null) {
                    viewModelEmptyBoolean = viewModelEmptyState.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelEmptyBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // For example, if empty is true, lessonList becomes GONE and emptyHint VISIBLE.
                // With no view model, empty reads false, so the list shows and the hint is hidden.
                groupViewsAndroidVisibility = viewModelEmptyBoolean ? View.GONE : View.VISIBLE;
                groupEmptyAndroidVisibility = viewModelEmptyBoolean ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                final ObservableBoolean viewModelLoadingState = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(1, viewModelLoadingState);
                boolean viewModelLoadingBoolean = false;
                if (viewModelLoadingState != null) {
                    viewModelLoadingBoolean = viewModelLoadingState.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // While loading, the bottom menu root is hidden and the progress bar is shown;
                // otherwise the reverse, so the two are never both visible.
                groupMenuAndroidVisibility = viewModelLoadingBoolean ? View.GONE : View.VISIBLE;
                groupLoadingAndroidVisibility = viewModelLoadingBoolean ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.bottomMenu.getRoot().setVisibility(groupMenuAndroidVisibility);
            this.progressBar.setVisibility(groupLoadingAndroidVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only when the view model changed or on a full rebind (mask 0xc), not when only
            // the empty or loading state changed.
            this.bottomMenu.setViewModel(viewModelMenuController);
            RecyclerBindings.setAdapter(this.lessonList, viewModelListAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.lessonList.setVisibility(groupViewsAndroidVisibility);
            this.emptyHint.setVisibility(groupEmptyAndroidVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on a full rebind (0x8), so the grid layout is set once rather than on
            // every change.
            RecyclerBindings.setGridLayout(this.lessonList, 0, true, R.dimen.dp_10);
        }
        // Runs on every pass, so the bottom menu applies its own pending changes, including the
        // controller set above, even when this binding had no bits of its own.
        executeBindingsOn(this.bottomMenu);
    }
}
