package ludo.app.kanjilearning.feature.radical;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import b.d.b.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.binding.RadicalItemBinding;
import ludo.app.kanjilearning.binding.ReadingMeaningBinding;
import ludo.app.kanjilearning.model.Kanji2;

/**
 * Lists radicals. Row holders bind through the view model, and section headers are created in
 * a(ViewGroup) and bound in a_.
 */
public final class KanjiRadicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.d.a.b_2<RecyclerView.ViewHolder> {

    private List<Kanji2> radicals = (List)(new ArrayList());
    private KanjiRadicalViewModel viewModel;

    @Override
    public long a(int position) {
        return (long)Integer.valueOf(((Kanji2)this.radicals.get(position)).getSequenceId()).hashCode();
    }

    @Override
    public int getItemCount() {
        return this.radicals.size();
    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        i.b(parent, "parent");
        // Header rows use the section header layout and carry no view model.
        ReadingMeaningBinding binding = (ReadingMeaningBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_radical_section_header, parent, false);
        i.a(binding, "binding");
        return (RecyclerView.ViewHolder)(new SectionHeaderViewHolder(binding));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i.b(parent, "parent");
        RadicalItemBinding binding = (RadicalItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_radical, parent, false);
        i.a(binding, "binding");
        // setViewModel must run before the first holder is created.
        KanjiRadicalViewModel model = this.viewModel;
        if (model == null) {
            i.b("mViewModel");
        }

        return (RecyclerView.ViewHolder)(new RadicalViewHolder(binding, model));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        i.b(holder, "holder");
        // Every holder bound here is cast to RadicalViewHolder. Header holders are bound only
        // through a_.
        RadicalViewHolder radicalHolder = (RadicalViewHolder)holder;
        Kanji2 radical = (Kanji2)this.radicals.get(position);
        radicalHolder.bind(radical);
    }

    public final void setRadicals(List<Kanji2> radicals) {
        i.b(radicals, "radicals");
        // Replaces the contents in place, so getRadicals keeps returning the same list object.
        this.radicals.clear();
        this.radicals.addAll((Collection)radicals);
        this.notifyDataSetChanged();
    }

    public final void removeRadical(Kanji2 radical) {
        i.b(radical, "radical");
        // The radical must be present: indexOf gives -1 otherwise, and remove(-1) throws
        // IndexOutOfBoundsException.
        int index = this.radicals.indexOf(radical);
        this.radicals.remove(index);
        this.c(index);
    }

    public final void setViewModel(KanjiRadicalViewModel kanjiRadicalViewModel) {
        i.b(kanjiRadicalViewModel, "kanjiRadicalViewModel");
        this.viewModel = kanjiRadicalViewModel;
    }

    @Override
    public void a_(RecyclerView.ViewHolder holder, int position) {
        i.b(holder, "holder");
        // Only header holders are bound here; other holder types are left as they are.
        if (holder instanceof SectionHeaderViewHolder) {
            SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder)holder;
            Kanji2 radical = (Kanji2)this.radicals.get(position);
            headerHolder.bind(radical);
        }

    }

    /**
     * Returns the live list, so edits made through it bypass the adapter's change notifications.
     */
    public final List<Kanji2> getRadicals() {
        return this.radicals;
    }

    public static final class RadicalViewHolder extends RecyclerView.ViewHolder {

        private RadicalItemBinding binding;
        private KanjiRadicalViewModel viewModel;

        public void bind(Kanji2 radical) {
            i.b(radical, "radical");
            this.binding.setVariable(43, this.viewModel);
            this.binding.setVariable(23, radical);
            this.binding.c();
        }

        public RadicalViewHolder(RadicalItemBinding binding, KanjiRadicalViewModel viewModel) {
            super(binding.getRoot());
            i.b(binding, "binding");
            i.b(viewModel, "viewModel");
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }

    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        private ReadingMeaningBinding binding;

        public void bind(Kanji2 radical) {
            i.b(radical, "radical");
            int strokeCount = radical.getSequenceId();
            int radicalCount = radical.getStrokeCount();
            // Counts above 1 take the plural and 0 or 1 take the singular. For example, 3 gives "3
            // strokes" and 1 gives "1 stroke".
            String strokeText = String.valueOf(strokeCount) + ' ' + (strokeCount > 1 ? "strokes" : "stroke");
            String radicalText = String.valueOf(radicalCount) + ' ' + (radicalCount > 1 ? "radicals" : "radical");
            this.binding.setVariable(11, strokeText);
            this.binding.setVariable(16, radicalText);
            this.binding.c();
        }

        public SectionHeaderViewHolder(ReadingMeaningBinding binding) {
            super(binding.getRoot());
            i.b(binding, "binding");
            this.binding = binding;
        }
    }
}
