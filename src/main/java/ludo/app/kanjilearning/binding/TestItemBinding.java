/*
 * Binds a test item layout to a TestItemViewModel. The layout has a main answer block and a hint
 * block, each with a title and four answer views, and this class keeps their text, colors,
 * visibility and clickability in step with the view model. setViewModel and the observable change
 * handlers only set bits in the dirty-flag words and request a rebind. executeBindings later takes
 * and clears those bits, re-reads only the values whose bits are set, and writes the results to
 * the views. Clicks on any of the eight answer views come back through _internalCallbackOnClick,
 * which forwards them to whichever view model is current at click time.
 */
package ludo.app.kanjilearning.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.test.item.TestItemViewModel;
import ludo.app.kanjilearning.utils.binding.ViewBindings;

/**
 * Implements the generated click listener's Listener so that all eight answer views can share one
 * dispatch method, told apart by the source id each OnClickListener carries.
 */
public class TestItemBinding extends ViewDataBinding implements OnClickListener.Listener {
	/**
	 * Null because the layout includes no other layouts; mapBindings then finds every view through
	 * the binding list alone.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Null because no extra views are looked up by id; the thirteen bound views all come from the
	 * binding tags.
	 */
	private static final SparseIntArray viewsWithIds = null;
	// variables
	private TestItemViewModel viewModel;
	// dirty flags: one bit per binding expression that has to be evaluated again
	private long mDirtyFlags = -1;
	/**
	 * Overflow word for the branch markers that executeBindings sets on its local copy once the
	 * first 64 bits run out. The field itself is only ever reset, but hasPendingBindings still
	 * checks it.
	 */
	private long mDirtyFlags_extended = -1;
	// views
	private final LinearLayout rootContainer;
	private final LinearLayout answerContainer;
	private final TextView hintSecondAnswer;
	private final TextView hintThirdAnswer;
	private final TextView hintFourthAnswer;
	private final TextView titleText;
	private final TextView firstAnswer;
	private final TextView secondAnswer;
	private final TextView thirdAnswer;
	private final TextView fourthAnswer;
	private final LinearLayout hintContainer;
	private final TextView hintTitleText;
	private final TextView hintFirstAnswer;
	// listeners
	private final View.OnClickListener mCallback6;
	private final View.OnClickListener mCallback4;
	private final View.OnClickListener mCallback5;
	private final View.OnClickListener mCallback2;
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback1;
	private final View.OnClickListener mCallback7;
	private final View.OnClickListener mCallback8;

	// methods
	public TestItemBinding(final DataBindingComponent bindingComponent,
	                       final View root) {
		// 10 is the number of observable slots, which must match slots 0 to 9 used by
		// updateRegistration and by onFieldChange.
		super(bindingComponent, root, 10);
		// 13 is the number of tagged views. The indexes are: 0 root, 1 answer container, 2 title,
		// 3 to 6 the four answers, 7 hint container, 8 hint title, 9 to 12 the four hint answers.
		final Object[] bindings = mapBindings(bindingComponent, root, 13,
		                                      includes, viewsWithIds);
		rootContainer = (LinearLayout) bindings[0];
		// Clears the tag that mapBindings used to find the view, so the tag is free again once the
		// view is held in a field.
		rootContainer.setTag(null);
		answerContainer = (LinearLayout) bindings[1];
		answerContainer.setTag(null);
		hintSecondAnswer = (TextView) bindings[10];
		hintSecondAnswer.setTag(null);
		hintThirdAnswer = (TextView) bindings[11];
		hintThirdAnswer.setTag(null);
		hintFourthAnswer = (TextView) bindings[12];
		hintFourthAnswer.setTag(null);
		titleText = (TextView) bindings[2];
		titleText.setTag(null);
		firstAnswer = (TextView) bindings[3];
		firstAnswer.setTag(null);
		secondAnswer = (TextView) bindings[4];
		secondAnswer.setTag(null);
		thirdAnswer = (TextView) bindings[5];
		thirdAnswer.setTag(null);
		fourthAnswer = (TextView) bindings[6];
		fourthAnswer.setTag(null);
		hintContainer = (LinearLayout) bindings[7];
		hintContainer.setTag(null);
		hintTitleText = (TextView) bindings[8];
		hintTitleText.setTag(null);
		hintFirstAnswer = (TextView) bindings[9];
		hintFirstAnswer.setTag(null);
		setRootTag(root);
		// listeners
		mCallback6 = new OnClickListener(this, 6);
		mCallback4 = new OnClickListener(this, 4);
		mCallback5 = new OnClickListener(this, 5);
		mCallback2 = new OnClickListener(this, 2);
		mCallback3 = new OnClickListener(this, 3);
		mCallback1 = new OnClickListener(this, 1);
		mCallback7 = new OnClickListener(this, 7);
		mCallback8 = new OnClickListener(this, 8);
		// Marks everything dirty so that the first pass sets all texts, colors and visibilities
		// and attaches the click callbacks.
		invalidateAll();
	}

	/**
	 * Slot 0 holds viewModel.answerClicked. Its bit 0x1 is in the masks of all four answer color
	 * groups and of the clickable update, so one change recolors every answer and toggles
	 * clicking. Only field id 0, which an observable reports when its whole value changes, marks
	 * the flag. Returning true tells the base class to schedule a rebind.
	 */
	private boolean onChangeViewModelFlag1(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			// executeBindings takes and clears the flags under the same lock, so a bit set here
			// lands either in the pass in progress or in the next one, and is never lost.
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 5 holds viewModel.title. Bit 0x20 is only in mask 0xc20, so a title change rewrites
	 * just the two title texts and nothing else.
	 */
	private boolean onChangeViewModelText(final ObservableField<String> observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 1 holds firstWrongVisible. Bit 0x2 belongs to mask 0xe03, which recolors only the first
	 * answer and its hint copy.
	 */
	private boolean onChangeViewModelFlag2(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 2 holds thirdWrongVisible. Bit 0x4 belongs to mask 0xc0d, the third answer pair.
	 */
	private boolean onChangeViewModelFlag3(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 3 holds thirdHighlight. Bit 0x8 belongs to mask 0xc0d, the third answer pair.
	 */
	private boolean onChangeViewModelFlag4(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 4 holds secondHighlight. Bit 0x10 belongs to mask 0xc91, the second answer pair.
	 */
	private boolean onChangeViewModelFlag5(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 6 holds fourthHighlight. Bit 0x40 belongs to mask 0xd41, the fourth answer pair.
	 */
	private boolean onChangeViewModelFlag6(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 7 holds secondWrongVisible. Bit 0x80 belongs to mask 0xc91, the second answer pair.
	 */
	private boolean onChangeViewModelFlag7(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 8 holds fourthWrongVisible. Bit 0x100 belongs to mask 0xd41, the fourth answer pair.
	 */
	private boolean onChangeViewModelFlag8(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Slot 9 holds firstHighlight. Bit 0x200 belongs to mask 0xe03, the first answer pair.
	 */
	private boolean onChangeViewModelFlag9(final ObservableBoolean observable, final int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Reads the viewModel field at click time, so after setViewModel the clicks reach the new
	 * model without the listeners being attached again. A click that arrives while no view model
	 * is set is dropped.
	 */
	@Override
	public final void _internalCallbackOnClick(final int sourceId, final View view) {
		final TestItemViewModel viewModel1;
		final TestItemViewModel viewModel3;
		final TestItemViewModel viewModel2;
		final TestItemViewModel viewModel4;
		switch (sourceId) {
		case 1: {
			viewModel4 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel4 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel4.clickFirstAnswer();
			}
			break;
		}
		case 2: {
			viewModel2 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel2 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel2.clickSecondAnswer();
			}
			break;
		}
		case 3: {
			viewModel3 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel3 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel3.clickThirdAnswer();
			}
			break;
		}
		case 4: {
			viewModel1 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel1 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel1.clickFourthAnswer();
			}
			break;
		}
		// Ids 5 to 8 come from the hint copies of the answers and call the same four view-model
		// methods as ids 1 to 4.
		case 5: {
			viewModel4 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel4 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel4.clickFirstAnswer();
			}
			break;
		}
		case 6: {
			viewModel2 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel2 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel2.clickSecondAnswer();
			}
			break;
		}
		case 7: {
			viewModel3 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel3 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel3.clickThirdAnswer();
			}
			break;
		}
		case 8: {
			viewModel1 = viewModel;
			final boolean viewModelJavaLangObjectNull = viewModel1 != null;
			if (viewModelJavaLangObjectNull) {
				viewModel1.clickFourthAnswer();
			}
			break;
		}
		}
	}

	/**
	 * Sets bit 0x400, which is in every group mask, so every value is read again from the new
	 * model. It is not in the 0x800-only mask, so the click callbacks stay attached as they are.
	 */
	public void setViewModel(final TestItemViewModel ViewModel) {
		viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x400L;
		}
		// 43 is the id of the viewModel variable
		notifyPropertyChanged(43);
		// Only schedules executeBindings; the views keep their old values until that pass runs.
		super.requestRebind();
	}

	/**
	 * Handles only variable id 43 and returns false for any other id so the caller knows it was
	 * not bound. A value of another type makes the cast throw.
	 */
	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		switch (variableId) {
		case 43:
			setViewModel((TestItemViewModel) variable);
			return true;
		}
		return false;
	}

	/**
	 * The slot numbers here must match the updateRegistration calls in executeBindings: slot 5 is
	 * the String title field and the others are ObservableBoolean, so a mismatch would make the
	 * cast fail. An unknown slot returns false and schedules nothing.
	 */
	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModelFlag1((ObservableBoolean) object, fieldId);
		case 1:
			return onChangeViewModelFlag2((ObservableBoolean) object, fieldId);
		case 2:
			return onChangeViewModelFlag3((ObservableBoolean) object, fieldId);
		case 3:
			return onChangeViewModelFlag4((ObservableBoolean) object, fieldId);
		case 4:
			return onChangeViewModelFlag5((ObservableBoolean) object, fieldId);
		case 5:
			return onChangeViewModelText((ObservableField<String>) object, fieldId);
		case 6:
			return onChangeViewModelFlag6((ObservableBoolean) object, fieldId);
		case 7:
			return onChangeViewModelFlag7((ObservableBoolean) object, fieldId);
		case 8:
			return onChangeViewModelFlag8((ObservableBoolean) object, fieldId);
		case 9:
			return onChangeViewModelFlag9((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		long dirtyFlags_extended = 0;
		// Copies and clears both words under the lock, then works only on the local copies.
		// Changes arriving during this pass set fresh bits and cause another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
			dirtyFlags_extended = mDirtyFlags_extended;
			mDirtyFlags_extended = 0;
		}
		// field declarations
		final TestItemViewModel viewModel = this.viewModel;
		// These defaults stand when there is no view model: texts null, booleans false, and
		// position 0, which hides both containers.
		int viewModelPosition = 0;
		boolean viewModelAnswerClickedGet = false;
		boolean viewModelAnswerClickedGetBoolean = false;
		String viewModelFirstAnswerGet = null;
		String viewModelSecondAnswerGet = null;
		String viewModelThirdAnswerGet = null;
		String viewModelFourthAnswerGet = null;
		String viewModelTitleGet = null;
		int answerContainerVisibility = 0;
		int hintContainerVisibility = 0;
		ObservableBoolean viewModelAnswerClicked = null;
		ObservableField<String> viewModelTitle = null;
		ObservableBoolean viewModelFirstHighlight = null;
		ObservableBoolean viewModelSecondHighlight = null;
		ObservableBoolean viewModelThirdHighlight = null;
		ObservableBoolean viewModelFourthHighlight = null;
		ObservableBoolean viewModelFirstWrongVisible = null;
		ObservableBoolean viewModelSecondWrongVisible = null;
		ObservableBoolean viewModelThirdWrongVisible = null;
		ObservableBoolean viewModelFourthWrongVisible = null;
		boolean viewModelFirstHighlightGet = false;
		boolean viewModelSecondHighlightGet = false;
		boolean viewModelThirdHighlightGet = false;
		boolean viewModelFourthHighlightGet = false;
		boolean viewModelFirstWrongVisibleGet = false;
		boolean viewModelSecondWrongVisibleGet = false;
		boolean viewModelThirdWrongVisibleGet = false;
		boolean viewModelFourthWrongVisibleGet = false;
		int firstAnswerBackgroundColor = 0;
		int hintFirstAnswerBackgroundColor = 0;
		int secondAnswerBackgroundColor = 0;
		int hintSecondAnswerBackgroundColor = 0;
		int thirdAnswerBackgroundColor = 0;
		int hintThirdAnswerBackgroundColor = 0;
		int fourthAnswerBackgroundColor = 0;
		int hintFourthAnswerBackgroundColor = 0;
		int firstAnswerTextColor = 0;
		int hintFirstAnswerTextColor = 0;
		int secondAnswerTextColor = 0;
		int hintSecondAnswerTextColor = 0;
		int thirdAnswerTextColor = 0;
		int hintThirdAnswerTextColor = 0;
		int fourthAnswerTextColor = 0;
		int hintFourthAnswerTextColor = 0;

		// 0xfff covers the twelve bits set from outside this method (ten observables, the variable
		// and full invalidation). 0xfdf is the same set without the title bit.
		if ((dirtyFlags & 0xfffL) != 0) {
			if ((dirtyFlags & 0xfdfL) != 0) {
				if (viewModel != null) {
					// read viewModel.answerClicked
					viewModelAnswerClicked = viewModel.getAnswerClicked();
				}
				// Points slot 0's listener at the current observable, or removes it when null, so
				// a field of a replaced view model no longer triggers rebinds.
				updateRegistration(0, viewModelAnswerClicked);

				if (viewModelAnswerClicked != null) {
					// read viewModel.answerClicked.get()
					viewModelAnswerClickedGet = viewModelAnswerClicked.get();
				}
				// Bits above 0x800 are branch markers set only on the local copy; they record
				// which side of a condition was taken so later steps know what to read. For
				// example, 0x2000 means the first group is dirty and an answer was clicked, and
				// the step guarded by 0x2000 reads firstHighlight only in that case.
				if ((dirtyFlags & 0xe03L) != 0) {
					if (viewModelAnswerClickedGet) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				if ((dirtyFlags & 0xc0dL) != 0) {
					if (viewModelAnswerClickedGet) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
				if ((dirtyFlags & 0xc91L) != 0) {
					if (viewModelAnswerClickedGet) {
						dirtyFlags |= 0x20000000000000L;
					} else {
						dirtyFlags |= 0x10000000000000L;
					}
				}
				if ((dirtyFlags & 0xd41L) != 0) {
					if (viewModelAnswerClickedGet) {
						dirtyFlags |= 0x80000000000000L;
					} else {
						dirtyFlags |= 0x40000000000000L;
					}
				}
				// Clickability is the inverse of answerClicked: once answerClicked is true, all
				// eight answer views stop taking clicks.
				if ((dirtyFlags & 0xc01L) != 0) {
					// read !viewModel.answerClicked.get()
					viewModelAnswerClickedGetBoolean = !viewModelAnswerClickedGet;
				}
			}
			// The answer texts and position are plain getters, not observables, so they are
			// re-read only when the variable is set (0x400) or everything is invalidated (0x800).
			if ((dirtyFlags & 0xc00L) != 0) {
				int viewModelPositionInt2;
				int viewModelPositionInt1;
				if (viewModel != null) {
					// read viewModel.firstAnswer
					viewModelFirstAnswerGet = viewModel.getFirstAnswer();
					// read viewModel.secondAnswer
					viewModelSecondAnswerGet = viewModel.getSecondAnswer();
					// read viewModel.thirdAnswer
					viewModelThirdAnswerGet = viewModel.getThirdAnswer();
					// read viewModel.position
					viewModelPosition = viewModel.getPosition();
					// read viewModel.fourthAnswer
					viewModelFourthAnswerGet = viewModel.getFourthAnswer();
				}

				// read viewModel.position == 2
				if (viewModelPosition == 2) {
					viewModelPositionInt2 = 1;
				} else {
					viewModelPositionInt2 = 0;
				}
				// read viewModel.position == 1
				if (viewModelPosition == 1) {
					viewModelPositionInt1 = 1;
				} else {
					viewModelPositionInt1 = 0;
				}
				if ((dirtyFlags & 0xc00L) != 0) {
					if (viewModelPositionInt2 != 0) {
						dirtyFlags |= 0x200000000000000L;
					} else {
						dirtyFlags |= 0x100000000000000L;
					}
				}
				if (viewModelPositionInt2 != 0) {
					hintContainerVisibility = 0;
				} else {
					hintContainerVisibility = 8;
				}
				if (viewModelPositionInt1 != 0) {
					answerContainerVisibility = 0;
				} else {
					answerContainerVisibility = 8;
				}
				if ((dirtyFlags & 0xc00L) != 0) {
					if (viewModelPositionInt1 != 0) {
						dirtyFlags |= 0x20000000000L;
					} else {
						dirtyFlags |= 0x10000000000L;
					}
				}
			}
			// The title is an observable in slot 5, registered again each time so that the
			// listener follows the current field.
			if ((dirtyFlags & 0xc20L) != 0) {
				if (viewModel != null) {
					// read viewModel.title
					viewModelTitle = viewModel.getTitle();
				}
				updateRegistration(5, viewModelTitle);

				if (viewModelTitle != null) {
					// read viewModel.title.get()
					viewModelTitleGet = viewModelTitle.get();
				}
			}
		}
		// Each highlight observable is read and registered only when its group is dirty and
		// answerClicked is true. Otherwise it stays false, so nothing is highlighted before an
		// answer is clicked.
		if ((dirtyFlags & 0x800000L) != 0) {
			if (viewModel != null) {
				// read viewModel.thirdHighlight
				viewModelThirdHighlight = viewModel.getThirdHighlight();
			}
			updateRegistration(3, viewModelThirdHighlight);

			if (viewModelThirdHighlight != null) {
				// read viewModel.thirdHighlight.get()
				viewModelThirdHighlightGet = viewModelThirdHighlight.get();
			}
		}
		if ((dirtyFlags & 0x20000000000000L) != 0) {
			if (viewModel != null) {
				// read viewModel.secondHighlight
				viewModelSecondHighlight = viewModel.getSecondHighlight();
			}
			updateRegistration(4, viewModelSecondHighlight);

			if (viewModelSecondHighlight != null) {
				// read viewModel.secondHighlight.get()
				viewModelSecondHighlightGet = viewModelSecondHighlight.get();
			}
		}
		if ((dirtyFlags & 0x80000000000000L) != 0) {
			if (viewModel != null) {
				// read viewModel.fourthHighlight
				viewModelFourthHighlight = viewModel.getFourthHighlight();
			}
			updateRegistration(6, viewModelFourthHighlight);

			if (viewModelFourthHighlight != null) {
				// read viewModel.fourthHighlight.get()
				viewModelFourthHighlightGet = viewModelFourthHighlight.get();
			}
		}
		if ((dirtyFlags & 0x2000L) != 0) {
			if (viewModel != null) {
				// read viewModel.firstHighlight
				viewModelFirstHighlight = viewModel.getFirstHighlight();
			}
			updateRegistration(9, viewModelFirstHighlight);

			if (viewModelFirstHighlight != null) {
				// read viewModel.firstHighlight.get()
				viewModelFirstHighlightGet = viewModelFirstHighlight.get();
			}
		}
		// a highlight only counts once an answer has been clicked
		if ((dirtyFlags & 0xe03L) != 0) {
			if (!viewModelAnswerClickedGet) {
				viewModelFirstHighlightGet = false;
			}
			if ((dirtyFlags & 0xe03L) != 0) {
				// A highlighted answer sets markers that skip reading firstWrongVisible. A
				// non-highlighted one sets 0x4000000, 0x40000000000 and extended 0x10, which make
				// the block below read it and pick the background colors.
				if (viewModelFirstHighlightGet) {
					dirtyFlags |= 0x8000000L;
					dirtyFlags |= 0x80000000000L;
					dirtyFlags_extended |= 0x20L;
				} else {
					dirtyFlags |= 0x4000000L;
					dirtyFlags |= 0x40000000000L;
					dirtyFlags_extended |= 0x10L;
				}
			}
		} else {
			// The group is not dirty, so none of its colors are written in this pass and this
			// value goes unused.
			viewModelFirstHighlightGet = false;
		}
		if ((dirtyFlags & 0xc0dL) != 0) {
			if (!viewModelAnswerClickedGet) {
				viewModelThirdHighlightGet = false;
			}
			if ((dirtyFlags & 0xc0dL) != 0) {
				if (viewModelThirdHighlightGet) {
					dirtyFlags |= 0x20000000L;
					dirtyFlags |= 0x800000000L;
					dirtyFlags |= 0x8000000000000000L;
				} else {
					dirtyFlags |= 0x10000000L;
					dirtyFlags |= 0x400000000L;
					dirtyFlags |= 0x4000000000000000L;
				}
			}
		} else {
			viewModelThirdHighlightGet = false;
		}
		if ((dirtyFlags & 0xc91L) != 0) {
			if (!viewModelAnswerClickedGet) {
				viewModelSecondHighlightGet = false;
			}
			if ((dirtyFlags & 0xc91L) != 0) {
				if (viewModelSecondHighlightGet) {
					dirtyFlags |= 0x2000000000000L;
					dirtyFlags_extended |= 0x2000L;
					dirtyFlags_extended |= 0x8000L;
				} else {
					dirtyFlags |= 0x1000000000000L;
					dirtyFlags_extended |= 0x1000L;
					dirtyFlags_extended |= 0x4000L;
				}
			}
		} else {
			viewModelSecondHighlightGet = false;
		}
		if ((dirtyFlags & 0xd41L) != 0) {
			if (!viewModelAnswerClickedGet) {
				viewModelFourthHighlightGet = false;
			}
			if ((dirtyFlags & 0xd41L) != 0) {
				if (viewModelFourthHighlightGet) {
					dirtyFlags |= 0x20000L;
					dirtyFlags |= 0x80000000L;
					dirtyFlags_extended |= 0x800L;
				} else {
					dirtyFlags |= 0x10000L;
					dirtyFlags |= 0x40000000L;
					dirtyFlags_extended |= 0x400L;
				}
			}
		} else {
			viewModelFourthHighlightGet = false;
		}
		// Runs only for a non-highlighted first answer. Marker 0x40000000000 picks the main view's
		// background and 0x4000000 the hint view's: colorOrange_2 when the wrong mark is visible,
		// white otherwise.
		if ((dirtyFlags & 0x40004000000L) != 0 || (dirtyFlags_extended & 0x10L) != 0) {
			if (viewModel != null) {
				// read viewModel.firstWrongVisible
				viewModelFirstWrongVisible = viewModel.getFirstWrongVisible();
			}
			updateRegistration(1, viewModelFirstWrongVisible);

			if (viewModelFirstWrongVisible != null) {
				// read viewModel.firstWrongVisible.get()
				viewModelFirstWrongVisibleGet = viewModelFirstWrongVisible.get();
			}
			if ((dirtyFlags & 0x40000000000L) != 0) {
				if (viewModelFirstWrongVisibleGet) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}
			if ((dirtyFlags & 0x4000000L) != 0) {
				if (viewModelFirstWrongVisibleGet) {
					dirtyFlags |= 0x800000000000000L;
				} else {
					dirtyFlags |= 0x400000000000000L;
				}
			}
			if ((dirtyFlags & 0x40000000000L) != 0) {
				if (viewModelFirstWrongVisibleGet) {
					firstAnswerBackgroundColor = getColorFromResource(firstAnswer, R.color.colorOrange_2);
				} else {
					firstAnswerBackgroundColor = getColorFromResource(firstAnswer, android.R.color.white);
				}
			}
			if ((dirtyFlags & 0x4000000L) != 0) {
				if (viewModelFirstWrongVisibleGet) {
					hintFirstAnswerBackgroundColor = getColorFromResource(hintFirstAnswer, R.color.colorOrange_2);
				} else {
					hintFirstAnswerBackgroundColor = getColorFromResource(hintFirstAnswer, android.R.color.white);
				}
			}
		}
		// The third-answer counterpart: 0x400000000 picks the main background and 0x10000000 the
		// hint background, both orange or white depending on thirdWrongVisible.
		if ((dirtyFlags & 0x4000000410000000L) != 0) {
			if (viewModel != null) {
				// read viewModel.thirdWrongVisible
				viewModelThirdWrongVisible = viewModel.getThirdWrongVisible();
			}
			updateRegistration(2, viewModelThirdWrongVisible);

			if (viewModelThirdWrongVisible != null) {
				// read viewModel.thirdWrongVisible.get()
				viewModelThirdWrongVisibleGet = viewModelThirdWrongVisible.get();
			}
			if ((dirtyFlags & 0x10000000L) != 0) {
				if (viewModelThirdWrongVisibleGet) {
					dirtyFlags |= 0x800000000000L;
				} else {
					dirtyFlags |= 0x400000000000L;
				}
			}
			if ((dirtyFlags & 0x400000000L) != 0) {
				if (viewModelThirdWrongVisibleGet) {
					dirtyFlags_extended |= 0x200L;
				} else {
					dirtyFlags_extended |= 0x100L;
				}
			}
			if ((dirtyFlags & 0x10000000L) != 0) {
				if (viewModelThirdWrongVisibleGet) {
					hintThirdAnswerBackgroundColor = getColorFromResource(hintThirdAnswer, R.color.colorOrange_2);
				} else {
					hintThirdAnswerBackgroundColor = getColorFromResource(hintThirdAnswer, android.R.color.white);
				}
			}
			if ((dirtyFlags & 0x400000000L) != 0) {
				if (viewModelThirdWrongVisibleGet) {
					thirdAnswerBackgroundColor = getColorFromResource(thirdAnswer, R.color.colorOrange_2);
				} else {
					thirdAnswerBackgroundColor = getColorFromResource(thirdAnswer, android.R.color.white);
				}
			}
		}
		// The second-answer counterpart, using extended markers 0x1000 for the main view and
		// 0x4000 for the hint view.
		if ((dirtyFlags & 0x1000000000000L) != 0 || (dirtyFlags_extended & 0x5000L) != 0) {
			if (viewModel != null) {
				// read viewModel.secondWrongVisible
				viewModelSecondWrongVisible = viewModel.getSecondWrongVisible();
			}
			updateRegistration(7, viewModelSecondWrongVisible);

			if (viewModelSecondWrongVisible != null) {
				// read viewModel.secondWrongVisible.get()
				viewModelSecondWrongVisibleGet = viewModelSecondWrongVisible.get();
			}
			if ((dirtyFlags_extended & 0x1000L) != 0) {
				if (viewModelSecondWrongVisibleGet) {
					dirtyFlags |= 0x8000000000000L;
				} else {
					dirtyFlags |= 0x4000000000000L;
				}
			}
			if ((dirtyFlags_extended & 0x4000L) != 0) {
				if (viewModelSecondWrongVisibleGet) {
					dirtyFlags_extended |= 0x8L;
				} else {
					dirtyFlags_extended |= 0x4L;
				}
			}
			if ((dirtyFlags_extended & 0x1000L) != 0) {
				if (viewModelSecondWrongVisibleGet) {
					secondAnswerBackgroundColor = getColorFromResource(secondAnswer, R.color.colorOrange_2);
				} else {
					secondAnswerBackgroundColor = getColorFromResource(secondAnswer, android.R.color.white);
				}
			}
			if ((dirtyFlags_extended & 0x4000L) != 0) {
				if (viewModelSecondWrongVisibleGet) {
					hintSecondAnswerBackgroundColor = getColorFromResource(hintSecondAnswer, R.color.colorOrange_2);
				} else {
					hintSecondAnswerBackgroundColor = getColorFromResource(hintSecondAnswer, android.R.color.white);
				}
			}
		}
		// The fourth-answer counterpart, using extended marker 0x400 for the main view and 0x10000
		// for the hint view.
		if ((dirtyFlags & 0x40010000L) != 0 || (dirtyFlags_extended & 0x400L) != 0) {
			if (viewModel != null) {
				// read viewModel.fourthWrongVisible
				viewModelFourthWrongVisible = viewModel.getFourthWrongVisible();
			}
			updateRegistration(8, viewModelFourthWrongVisible);

			if (viewModelFourthWrongVisible != null) {
				// read viewModel.fourthWrongVisible.get()
				viewModelFourthWrongVisibleGet = viewModelFourthWrongVisible.get();
			}
			if ((dirtyFlags_extended & 0x400L) != 0) {
				if (viewModelFourthWrongVisibleGet) {
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			}
			if ((dirtyFlags & 0x10000L) != 0) {
				if (viewModelFourthWrongVisibleGet) {
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x1000000L;
				}
			}
			if ((dirtyFlags_extended & 0x400L) != 0) {
				if (viewModelFourthWrongVisibleGet) {
					fourthAnswerBackgroundColor = getColorFromResource(fourthAnswer, R.color.colorOrange_2);
				} else {
					fourthAnswerBackgroundColor = getColorFromResource(fourthAnswer, android.R.color.white);
				}
			}
			if ((dirtyFlags & 0x10000L) != 0) {
				if (viewModelFourthWrongVisibleGet) {
					hintFourthAnswerBackgroundColor = getColorFromResource(hintFourthAnswer, R.color.colorOrange_2);
				} else {
					hintFourthAnswerBackgroundColor = getColorFromResource(hintFourthAnswer, android.R.color.white);
				}
			}
		}
		// Final fourth-pair colors. A highlight overrides the background with colorBlue and forces
		// the wrong flag true so that the text turns white. Examples: highlighted after a click
		// gives a blue background with white text; not highlighted with the wrong mark visible
		// gives orange with white text; neither gives a white background with black text.
		if ((dirtyFlags & 0xd41L) != 0) {
			if (viewModelFourthHighlightGet) {
				hintFourthAnswerBackgroundColor = getColorFromResource(hintFourthAnswer, R.color.colorBlue);
			}
			if (viewModelFourthHighlightGet) {
				viewModelFourthWrongVisibleGet = true;
			}
			if (viewModelFourthHighlightGet) {
				fourthAnswerBackgroundColor = getColorFromResource(fourthAnswer, R.color.colorBlue);
			}
			if ((dirtyFlags & 0xd41L) != 0) {
				if (viewModelFourthWrongVisibleGet) {
					dirtyFlags |= 0x2000000000L;
					dirtyFlags |= 0x2000000000000000L;
				} else {
					dirtyFlags |= 0x1000000000L;
					dirtyFlags |= 0x1000000000000000L;
				}
			}
			if (viewModelFourthWrongVisibleGet) {
				hintFourthAnswerTextColor = getColorFromResource(hintFourthAnswer, android.R.color.white);
			} else {
				hintFourthAnswerTextColor = getColorFromResource(hintFourthAnswer, R.color.colorBlack);
			}
			if (viewModelFourthWrongVisibleGet) {
				fourthAnswerTextColor = getColorFromResource(fourthAnswer, android.R.color.white);
			} else {
				fourthAnswerTextColor = getColorFromResource(fourthAnswer, R.color.colorBlack);
			}
		} else {
			// The fourth pair is not dirty, so these zeros are never written to the views; the
			// setters use the same 0xd41 mask.
			fourthAnswerTextColor = 0;
			fourthAnswerBackgroundColor = 0;
			hintFourthAnswerBackgroundColor = 0;
			hintFourthAnswerTextColor = 0;
		}
		// The same color rule as the fourth pair, applied to the first answer and its hint copy
		// under mask 0xe03.
		if ((dirtyFlags & 0xe03L) != 0) {
			if (viewModelFirstHighlightGet) {
				hintFirstAnswerBackgroundColor = getColorFromResource(hintFirstAnswer, R.color.colorBlue);
			}
			if (viewModelFirstHighlightGet) {
				firstAnswerBackgroundColor = getColorFromResource(firstAnswer, R.color.colorBlue);
			}
			if (viewModelFirstHighlightGet) {
				viewModelFirstWrongVisibleGet = true;
			}
			if ((dirtyFlags & 0xe03L) != 0) {
				if (viewModelFirstWrongVisibleGet) {
					dirtyFlags |= 0x80000L;
					dirtyFlags |= 0x200000000L;
				} else {
					dirtyFlags |= 0x40000L;
					dirtyFlags |= 0x100000000L;
				}
			}
			if (viewModelFirstWrongVisibleGet) {
				firstAnswerTextColor = getColorFromResource(firstAnswer, android.R.color.white);
			} else {
				firstAnswerTextColor = getColorFromResource(firstAnswer, R.color.colorBlack);
			}
			if (viewModelFirstWrongVisibleGet) {
				hintFirstAnswerTextColor = getColorFromResource(hintFirstAnswer, android.R.color.white);
			} else {
				hintFirstAnswerTextColor = getColorFromResource(hintFirstAnswer, R.color.colorBlack);
			}
		} else {
			// These zeros are never written, because the first-pair setters run under the same
			// 0xe03 mask.
			firstAnswerTextColor = 0;
			hintFirstAnswerTextColor = 0;
			hintFirstAnswerBackgroundColor = 0;
			firstAnswerBackgroundColor = 0;
		}
		// The same color rule for the third pair under mask 0xc0d.
		if ((dirtyFlags & 0xc0dL) != 0) {
			if (viewModelThirdHighlightGet) {
				hintThirdAnswerBackgroundColor = getColorFromResource(hintThirdAnswer, R.color.colorBlue);
			}
			if (viewModelThirdHighlightGet) {
				thirdAnswerBackgroundColor = getColorFromResource(thirdAnswer, R.color.colorBlue);
			}
			if (viewModelThirdHighlightGet) {
				viewModelThirdWrongVisibleGet = true;
			}
			if ((dirtyFlags & 0xc0dL) != 0) {
				if (viewModelThirdWrongVisibleGet) {
					dirtyFlags |= 0x8000000000L;
				} else {
					dirtyFlags |= 0x4000000000L;
				}
			}
			if (viewModelThirdWrongVisibleGet) {
				thirdAnswerTextColor = getColorFromResource(thirdAnswer, android.R.color.white);
			} else {
				thirdAnswerTextColor = getColorFromResource(thirdAnswer, R.color.colorBlack);
			}
			if (viewModelThirdWrongVisibleGet) {
				hintThirdAnswerTextColor = getColorFromResource(hintThirdAnswer, android.R.color.white);
			} else {
				hintThirdAnswerTextColor = getColorFromResource(hintThirdAnswer, R.color.colorBlack);
			}
		} else {
			hintThirdAnswerTextColor = 0;
			hintThirdAnswerBackgroundColor = 0;
			thirdAnswerTextColor = 0;
			thirdAnswerBackgroundColor = 0;
		}
		// The same color rule for the second pair under mask 0xc91. The order of the three
		// highlight checks does not change the result.
		if ((dirtyFlags & 0xc91L) != 0) {
			if (viewModelSecondHighlightGet) {
				viewModelSecondWrongVisibleGet = true;
			}
			if (viewModelSecondHighlightGet) {
				secondAnswerBackgroundColor = getColorFromResource(secondAnswer, R.color.colorBlue);
			}
			if (viewModelSecondHighlightGet) {
				hintSecondAnswerBackgroundColor = getColorFromResource(hintSecondAnswer, R.color.colorBlue);
			}
			if ((dirtyFlags & 0xc91L) != 0) {
				if (viewModelSecondWrongVisibleGet) {
					dirtyFlags |= 0x200000000000L;
				} else {
					dirtyFlags |= 0x100000000000L;
				}
			}
			if (viewModelSecondWrongVisibleGet) {
				secondAnswerTextColor = getColorFromResource(secondAnswer, android.R.color.white);
			} else {
				secondAnswerTextColor = getColorFromResource(secondAnswer, R.color.colorBlack);
			}
			if (viewModelSecondWrongVisibleGet) {
				hintSecondAnswerTextColor = getColorFromResource(hintSecondAnswer, android.R.color.white);
			} else {
				hintSecondAnswerTextColor = getColorFromResource(hintSecondAnswer, R.color.colorBlack);
			}
		} else {
			hintSecondAnswerBackgroundColor = 0;
			secondAnswerBackgroundColor = 0;
			secondAnswerTextColor = 0;
			hintSecondAnswerTextColor = 0;
		}
		// Each answer string goes to both the main view and the hint view of the same index, so
		// both blocks always show the same answers.
		if ((dirtyFlags & 0xc00L) != 0) {
			this.answerContainer.setVisibility(answerContainerVisibility);
			TextViewBindingAdapter.setText(hintSecondAnswer, viewModelSecondAnswerGet);
			TextViewBindingAdapter.setText(hintThirdAnswer, viewModelThirdAnswerGet);
			TextViewBindingAdapter.setText(hintFourthAnswer, viewModelFourthAnswerGet);
			TextViewBindingAdapter.setText(firstAnswer, viewModelFirstAnswerGet);
			TextViewBindingAdapter.setText(secondAnswer, viewModelSecondAnswerGet);
			TextViewBindingAdapter.setText(thirdAnswer, viewModelThirdAnswerGet);
			TextViewBindingAdapter.setText(fourthAnswer, viewModelFourthAnswerGet);
			this.hintContainer.setVisibility(hintContainerVisibility);
			TextViewBindingAdapter.setText(hintFirstAnswer, viewModelFirstAnswerGet);
		}
		// Writes the colors for the second pair only; each pair's writes use the same mask that
		// computed its colors, so a pair that is not dirty keeps its colors.
		if ((dirtyFlags & 0xc91L) != 0) {
			ViewBindingAdapter.setBackground(hintSecondAnswer, Converters.convertColorToDrawable(hintSecondAnswerBackgroundColor));
			hintSecondAnswer.setTextColor(hintSecondAnswerTextColor);
			ViewBindingAdapter.setBackground(secondAnswer, Converters.convertColorToDrawable(secondAnswerBackgroundColor));
			secondAnswer.setTextColor(secondAnswerTextColor);
		}
		// A value of false, for an item that has already been answered, makes all eight answer
		// views stop taking clicks.
		if ((dirtyFlags & 0xc01L) != 0) {
			hintSecondAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			hintThirdAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			hintFourthAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			firstAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			secondAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			thirdAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			fourthAnswer.setClickable(viewModelAnswerClickedGetBoolean);
			hintFirstAnswer.setClickable(viewModelAnswerClickedGetBoolean);
		}
		// Runs only on a full invalidation (0x800), so the callbacks are attached once through
		// ViewBindings.setClickGuard. Main views get ids 1 to 4 and hint views get ids 5 to 8.
		if ((dirtyFlags & 0x800L) != 0) {
			ViewBindings.setClickGuard(hintSecondAnswer, mCallback6);
			ViewBindings.setClickGuard(hintThirdAnswer, mCallback7);
			ViewBindings.setClickGuard(hintFourthAnswer, mCallback8);
			ViewBindings.setClickGuard(firstAnswer, mCallback1);
			ViewBindings.setClickGuard(secondAnswer, mCallback2);
			ViewBindings.setClickGuard(thirdAnswer, mCallback3);
			ViewBindings.setClickGuard(fourthAnswer, mCallback4);
			ViewBindings.setClickGuard(hintFirstAnswer, mCallback5);
		}
		if ((dirtyFlags & 0xc0dL) != 0) {
			ViewBindingAdapter.setBackground(hintThirdAnswer, Converters.convertColorToDrawable(hintThirdAnswerBackgroundColor));
			hintThirdAnswer.setTextColor(hintThirdAnswerTextColor);
			ViewBindingAdapter.setBackground(thirdAnswer, Converters.convertColorToDrawable(thirdAnswerBackgroundColor));
			thirdAnswer.setTextColor(thirdAnswerTextColor);
		}
		if ((dirtyFlags & 0xd41L) != 0) {
			ViewBindingAdapter.setBackground(hintFourthAnswer, Converters.convertColorToDrawable(hintFourthAnswerBackgroundColor));
			hintFourthAnswer.setTextColor(hintFourthAnswerTextColor);
			ViewBindingAdapter.setBackground(fourthAnswer, Converters.convertColorToDrawable(fourthAnswerBackgroundColor));
			fourthAnswer.setTextColor(fourthAnswerTextColor);
		}
		// The title is set on both blocks from one read of the observable.
		if ((dirtyFlags & 0xc20L) != 0) {
			TextViewBindingAdapter.setText(titleText, viewModelTitleGet);
			TextViewBindingAdapter.setText(hintTitleText, viewModelTitleGet);
		}
		if ((dirtyFlags & 0xe03L) != 0) {
			ViewBindingAdapter.setBackground(firstAnswer, Converters.convertColorToDrawable(firstAnswerBackgroundColor));
			firstAnswer.setTextColor(firstAnswerTextColor);
			ViewBindingAdapter.setBackground(hintFirstAnswer, Converters.convertColorToDrawable(hintFirstAnswerBackgroundColor));
			hintFirstAnswer.setTextColor(hintFirstAnswerTextColor);
		}
	}

	/**
	 * True while either word holds bits that executeBindings has not yet taken; checked under the
	 * same lock that guards the writers.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			if (mDirtyFlags_extended != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 0x800 is in every mask, so the next pass recomputes every value and attaches the click
	 * callbacks again. The extended word is cleared because it holds only branch markers, which
	 * are computed again in each pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x800L;
			mDirtyFlags_extended = 0x0L;
		}
		requestRebind();
	}

}
