/*
 * Feeds a RecyclerView with radicals grouped under sticky headers keyed by stroke count. The
 * adapter owns its list: setRadicals replaces the contents, removeRadical drops one item and
 * re-ranks the rest, and getRadicals hands out that same list object. Each row holder receives the
 * view model given to setViewModel, which must be set before the first row is created. Rows
 * inflate item_radical and headers inflate item_radical_section_header.
 */
package ludo.app.kanjilearning.feature.radical;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.binding.RadicalItemBinding;
import ludo.app.kanjilearning.binding.ReadingMeaningBinding;
import ludo.app.kanjilearning.model.Radical;
import ludo.app.kanjilearning.repository2.RankAssigner;

/**
 * Lists radicals. Row holders bind through the view model, and section headers are created in
 * onCreateHeaderViewHolder and bound in onBindHeaderViewHolder.
 */
public final class KanjiRadicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Rows and headers read this list by position, and setRadicals copies into it instead of
     * keeping the caller's list.
     */
    private List<Radical> radicals = new ArrayList<>();
    /**
     * Set only through setViewModel, and until then onCreateViewHolder throws.
     */
    private KanjiRadicalViewModel viewModel;

    @Override
    public long getHeaderId(int position) {
        // Integer.hashCode returns the int itself, so the header id equals the stroke count: a
        // radical with 4 strokes gets id 4. Adjacent rows with equal ids share one header, so each
        // stroke count gets a single header only when equal counts sit next to each other.
        return (long)Integer.valueOf(((Radical)this.radicals.get(position)).getStrokeCount()).hashCode();
    }

    @Override
    public int getItemCount() {
        return this.radicals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ReadingMeaningBinding binding = (ReadingMeaningBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_radical_section_header, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return (RecyclerView.ViewHolder)(new SectionHeaderViewHolder(binding));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView attaches the row view itself.
        RadicalItemBinding binding = (RadicalItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_radical, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // Every new holder receives this view model, so setViewModel must have run first or this
        // throws.
        KanjiRadicalViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return (RecyclerView.ViewHolder)(new RadicalViewHolder(binding, model));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Every holder bound here is cast to RadicalViewHolder. Header holders are bound only
        // through onBindHeaderViewHolder.
        RadicalViewHolder radicalHolder = (RadicalViewHolder)holder;
        Radical radical = this.radicals.get(position);
        radicalHolder.bind(radical);
    }

    public final void setRadicals(List<Radical> radicals) {
        Intrinsics.checkParameterIsNotNull(radicals, "radicals");
        // Clearing and then adding keeps the same list object, so a list returned earlier by
        // getRadicals sees the new contents.
        this.radicals.clear();
        this.radicals.addAll(radicals);
        // Full refresh, because the old and new lists are not compared.
        this.notifyDataSetChanged();
    }

    public final void removeRadical(Radical radical) {
        Intrinsics.checkParameterIsNotNull(radical, "radical");
        // indexOf matches with equals, and the index is taken before removal because
        // notifyItemRemoved needs the old position.
        int index = this.radicals.indexOf(radical);
        this.radicals.remove(index);
        // The remaining radicals go to RankAssigner so their ranks follow the new order before the
        // view is notified.
        RankAssigner.INSTANCE.assignRanks(this.radicals);
        this.notifyItemRemoved(index);
    }

    public final void setViewModel(KanjiRadicalViewModel kanjiRadicalViewModel) {
        Intrinsics.checkParameterIsNotNull(kanjiRadicalViewModel, "kanjiRadicalViewModel");
        this.viewModel = kanjiRadicalViewModel;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type are left untouched.
        if (holder instanceof SectionHeaderViewHolder) {
            SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder)holder;
            Radical radical = this.radicals.get(position);
            headerHolder.bind(radical);
        }

    }

    public final List<Radical> getRadicals() {
        return this.radicals;
    }

    /**
     * Row holder that keeps its binding and the shared view model, so bind needs only the radical.
     */
    public static final class RadicalViewHolder extends RecyclerView.ViewHolder {

        private RadicalItemBinding binding;
        private KanjiRadicalViewModel viewModel;

        public void bind(Radical radical) {
            Intrinsics.checkParameterIsNotNull(radical, "radical");
            // Both variables are set before executePendingBindings, which applies them at once so
            // a recycled row does not briefly show the previous radical.
            this.binding.setVariable(43, this.viewModel);
            this.binding.setVariable(23, radical);
            this.binding.executePendingBindings();
        }

        public RadicalViewHolder(RadicalItemBinding binding, KanjiRadicalViewModel viewModel) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    /**
     * Header holder whose bind turns one radical's numbers into two text labels.
     */
    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        private ReadingMeaningBinding binding;

        public void bind(Radical radical) {
            Intrinsics.checkParameterIsNotNull(radical, "radical");
            // The plural form is used only above 1, so 3 gives "3 strokes", 1 gives "1 stroke" and
            // 0 gives "0 stroke".
            int strokeCount = radical.getStrokeCount();
            // The second label counts with getSequenceId: for example, 12 gives "12 radicals".
            int radicalCount = radical.getSequenceId();
            String strokeText = String.valueOf(strokeCount) + ' ' + (strokeCount > 1 ? "strokes" : "stroke");
            String radicalText = String.valueOf(radicalCount) + ' ' + (radicalCount > 1 ? "radicals" : "radical");
            this.binding.setVariable(11, strokeText);
            this.binding.setVariable(16, radicalText);
            this.binding.executePendingBindings();
        }

        public SectionHeaderViewHolder(ReadingMeaningBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }
    }
}
