/*
 * Builds a bottom menu of three included icon-and-label items and turns their clicks into calls on
 * a LearningMenuController. The constructor maps the root and the three item bindings, creates one
 * click listener per item with ids 1 to 3, then invalidates everything so the first pass fills in
 * icons, labels and listeners. setViewModel sets flag bit 0x1 and invalidateAll sets 0x2, but
 * executeBindings only touches the items under 0x2. The controller is read when a click arrives,
 * so a newly set controller is used on the next click without any view update.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.utils.menu.LearningMenuController;

public class BottomMenuBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final IconLabelBinding menuFlashcard;
    @Nullable
    private final View.OnClickListener flashcardClickListener;
    @NonNull
    private final IconLabelBinding menuLearn;
    @Nullable
    private final View.OnClickListener learnClickListener;
    @NonNull
    private final IconLabelBinding menuTest;
    @Nullable
    private final View.OnClickListener testClickListener;
    private LearningMenuController viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The starting -1 marks every bit until
     * invalidateAll, called from the constructor, replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        // Slot 0, the root, includes three copies of the same item layout at binding indexes 1, 2
        // and 3. The constructor casts these to the learn, flashcard and test bindings in that
        // order.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"item_bottom_menu", "item_bottom_menu", "item_bottom_menu"}, new int[]{1, 2, 3}, new int[]{R.layout.item_bottom_menu, R.layout.item_bottom_menu, R.layout.item_bottom_menu});
        viewsWithIds = null;
    }

    public BottomMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.menuLearn = (IconLabelBinding) bindings[1];
        setContainedBinding(this.menuLearn);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.menuFlashcard = (IconLabelBinding) bindings[2];
        setContainedBinding(this.menuFlashcard);
        this.menuTest = (IconLabelBinding) bindings[3];
        setContainedBinding(this.menuTest);
        setRootTag(root);
        // Each listener carries its source id: 3 for test, 2 for flashcard and 1 for learn. The
        // switch in _internalCallbackOnClick depends on exactly these ids.
        this.testClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.flashcardClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.learnClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because 0x1 gates no
     * view writes in executeBindings. The included items are invalidated as well, so their own
     * state is rebound in the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.menuLearn.invalidateAll();
        this.menuFlashcard.invalidateAll();
        this.menuTest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads its own flags under the same lock every writer uses, then asks each included item
        // in turn. The first item with pending work ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuLearn.hasPendingBindings()) {
            return true;
        }
        if (this.menuFlashcard.hasPendingBindings()) {
            return true;
        }
        if (this.menuTest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1, the view model, belongs to this layout. Any other id returns false,
        // which tells the caller the variable was not applied.
        if (1 != variableId) {
            return false;
        } else {
            setViewModel((LearningMenuController) variable);
        }
        return true;
    }

    /**
     * Stores the controller before setting 0x1, so the pass requested here sees it. No view
     * depends on 0x1, so that pass only runs the included items' own passes.
     */
    public void setViewModel(@Nullable LearningMenuController ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observables to super, so nothing is ever registered and no
        // field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change made while the pass runs sets fresh
        // bits and requests another pass instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ludo.app.kanjilearning.utils.menu.LearningMenuController viewModel = this.viewModel;

        // Icons, listeners and label strings are fixed, so they are applied only under the
        // full-rebind bit 0x2. A pass with only 0x1 set skips this block.
        if ((dirtyFlags & 0x2l) != 0) {
            this.menuLearn.setIconId(R.drawable.ic_learn);
            this.menuLearn.setClickListener(this.learnClickListener);
            this.menuLearn.setText(getRoot().getResources().getString(R.string.writing));
            this.menuFlashcard.setIconId(R.drawable.ic_flash_card);
            this.menuFlashcard.setClickListener(this.flashcardClickListener);
            this.menuFlashcard.setText(getRoot().getResources().getString(R.string.flashcard));
            this.menuTest.setIconId(R.drawable.ic_test);
            this.menuTest.setClickListener(this.testClickListener);
            this.menuTest.setText(getRoot().getResources().getString(R.string.multiple_choice));
        }
        // The included items run their own passes after receiving values above, so the new icon,
        // listener and text reach their views in this same pass.
        executeBindingsOn(this.menuLearn);
        executeBindingsOn(this.menuFlashcard);
        executeBindingsOn(this.menuTest);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the constructor's listeners: 1 opens writing, 2 flashcards and 3 the
        // test menu. The controller field is copied once and null-checked, so a click before
        // setViewModel, or after it was set to null, does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                ludo.app.kanjilearning.utils.menu.LearningMenuController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWriting();
                }
                break;
            }
            case 2: {
                // viewModel
                ludo.app.kanjilearning.utils.menu.LearningMenuController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openFlashCards();
                }
                break;
            }
            case 3: {
                // viewModel
                ludo.app.kanjilearning.utils.menu.LearningMenuController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTestMenu();
                }
                break;
            }
        }
    }

}
