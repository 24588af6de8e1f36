/*
 * A RecyclerView adapter base that inflates a data-binding layout for each row and binds the row's
 * item plus two values shared by all rows. Subclasses implement getLayoutId; its result is both
 * the view type and the layout resource id, because getItemViewType returns it and createBinding
 * inflates viewType as a layout. setItems replaces the whole list and redraws every row. The two
 * variable setters only store values, which reach a row at its next bind.
 */
package ludo.app.kanjilearning.utils;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class DualBindingAdapter<T, V, V2> extends RecyclerView.Adapter<DualBindingAdapter.ViewHolder<T, V, V2>> {

    /**
     * getItemViewType calls this with the item position, so a subclass can choose a layout per
     * row.
     */
    public abstract int getLayoutId(int viewType);

    protected List<T> items = new ArrayList<>();

    private V firstVariable;
    private V2 secondVariable;
    public static class ViewHolder<T, V, V2> extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(T item, V firstVariable, V2 secondVariable) {
            // The fixed ids must match variables declared in each inflated layout; setVariable
            // returns false for an id the layout lacks, and that result is ignored here.
            this.binding.setVariable(23, item);
            this.binding.setVariable(43, firstVariable);
            binding.setVariable(44, secondVariable);
            // Applies the bindings at once, so the row shows the new item before it is laid out
            // rather than on the next frame.
            binding.executePendingBindings();
        }
    }

    public DualBindingAdapter() {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder<T, V, V2> onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createBinding(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder<T, V, V2> holder, int position) {
        this.bindItem(holder, position);
    }

    public void setFirstVariable(V firstVariable) {
        this.firstVariable = firstVariable;
    }

    /**
     * A null list clears the adapter. The elements are copied into the adapter's own list, so
     * later changes to the caller's list do not show until setItems is called again.
     */
    public void setItems(List<T> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }

        this.notifyDataSetChanged();
    }

    public void bindItem(ViewHolder<T, V, V2> holder, int position) {
        holder.bind(this.items.get(position), this.firstVariable, secondVariable);
    }

    @Override
    public int getItemViewType(int position) {
        return this.getLayoutId(position);
    }

    public void setSecondVariable(V2 secondVariable) {
        this.secondVariable = secondVariable;
    }

    public ViewHolder<T, V, V2> createBinding(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // The raw ViewHolder gets its type parameters from the declared return type.
        return new ViewHolder(binding);
    }
}
