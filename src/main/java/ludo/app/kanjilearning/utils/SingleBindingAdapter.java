/*
 * A RecyclerView adapter base that inflates a data-binding layout for each row and binds the row's
 * item plus one value shared by all rows. Subclasses implement getLayoutId; its result is both the
 * view type and the layout resource that createBinding inflates. setItems replaces the whole list
 * and redraws every row. setVariable only stores the value, which reaches a row at its next bind.
 */
package ludo.app.kanjilearning.utils;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleBindingAdapter<T, V> extends RecyclerView.Adapter<SingleBindingAdapter.ViewHolder<T, V>> {

    /**
     * getItemViewType calls this with the item position, so a subclass can choose a layout per
     * row.
     */
    public abstract int getLayoutId(int viewType);

    private List<T> items = (List<T>) new ArrayList();

    private V variable;

    public static final class ViewHolder<T, V> extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final void bind(T item, V variable) {
            // The fixed ids must match variables declared in each inflated layout; setVariable
            // returns false for an id the layout lacks, and that result is ignored here.
            binding.setVariable(23, item);
            binding.setVariable(43, variable);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createBinding(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder<T, V> holder, int position) {
        this.bindItem(holder, position);
    }

    public final void setVariable(V variable) {
        this.variable = variable;
    }

    /**
     * A null list clears the adapter. The elements are copied into the adapter's own list, so
     * later changes to the caller's list do not show until setItems is called again.
     */
    public final void setItems(List<? extends T> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }

       notifyDataSetChanged();
    }

    /**
     * Overridable, so a subclass can bind more than the item and the shared variable.
     */
    public void bindItem(ViewHolder<T, V> holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.items.get(position), this.variable);
    }

    @Override
    public int getItemViewType(int position) {
        return this.getLayoutId(position);
    }

    public ViewHolder<T, V> createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new ViewHolder(binding);
    }

    /**
     * Returns the adapter's own list, not a copy; changing it directly without a notify call
     * leaves RecyclerView showing stale rows.
     */
    public final List<T> getItems() {
        return this.items;
    }
}
