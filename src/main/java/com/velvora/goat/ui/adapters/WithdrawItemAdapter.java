/*
 * Presents withdrawal amounts as selectable options, each a strategy withdraw task paired with how
 * many uses remain. The adapter keeps one selected position that its holders read. A click on an
 * option with uses left moves the selection, calls onItemSelected, and resubmits a copy of the
 * list so every row rebinds with the new highlight. submitList also moves the selection off a
 * used-up first option and reports the selected item after each commit.
 */
package com.velvora.goat.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.WithdrawItemAdapterBinding;
import com.bytedance.applog.tracker.Tracker;
import com.richox.strategy.base.bean.StrategyWithdrawTask;
import com.richox.strategy.normal.bean.NormalStrategyWithdrawTask;
import com.sheep.wealth.ssab.R;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;

public final class WithdrawItemAdapter extends ListAdapter<WithdrawItemAdapter.WithdrawItem, RecyclerView.ViewHolder> {

    /**
     * Defaults to 0 and is not clamped to the list, so reads go through getSelectedItem, which
     * returns null when it is out of range.
     */
    public int selectedPosition;

    /**
     * Receives the selected item, or null, after each list commit and on each accepted click.
     */
    @Nullable
    public Function1<? super WithdrawItem, Unit> onItemSelected;

    /**
     * Exposes ListAdapter.getItem for the holder's bind.
     */
    public static final WithdrawItem getItemAt(WithdrawItemAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    @Nullable
    public final Function1<WithdrawItem, Unit> getOnItemSelected() {
        return (Function1<WithdrawItem, Unit>) onItemSelected;
    }

    public final void setOnItemSelected(@Nullable Function1<? super WithdrawItem, Unit> listener) {
        this.onItemSelected = listener;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public WithdrawItemAdapter() {
        super(new DifferCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ItemHolder holder1 = (ItemHolder) holder;
        holder1.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        final WithdrawItemAdapterBinding inflate = WithdrawItemAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate,"inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ItemHolder(inflate);
    }

    @Override
    public void submitList(@Nullable List<WithdrawItem> list) {
        final int size = list == null ? 0 : list.size();
        // A single-item list keeps position 0 even when that item is used up.
        if (size > 1) {
            Intrinsics.checkNotNull(list);
            // The first item has no withdrawals left, so preselect the second one unless another
            // option is already selected
            if (list.get(0).getLeftCount() <= 0 && selectedPosition == 0) {
                selectedPosition = 1;
            }
        }
        // The listener is called on every submit, once the list is committed. It receives null
        // when the selection is outside the list.
        super.submitList(list, () -> {
            final Function1<? super WithdrawItem, Unit> listener = onItemSelected;
            if (listener != null) {
                listener.invoke(getSelectedItem());
            }
        });
    }

    @Nullable
    public final WithdrawItem getSelectedItem() {
        final int itemCount = getItemCount();
        // An empty list gives itemCount 0, so any selection yields null.
        final boolean b = selectedPosition >= 0 && selectedPosition < itemCount;
        return b ? getItem(selectedPosition) : null;
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {

        @NotNull
        public WithdrawItemAdapterBinding binding;

        public ItemHolder(@NotNull WithdrawItemAdapterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding,"binding");
            this.binding = binding;
        }

        public final void  bind(final int position) {
            final WithdrawItem item = WithdrawItemAdapter.getItemAt(WithdrawItemAdapter.this, position);
            // True while at least one use remains; it decides both the enabled state and whether
            // clicks act.
            final boolean renewed = item.getLeftCount() > 0;
            final StrategyWithdrawTask task = item.getTask();
            final WithdrawItemAdapterBinding itemBinding = this.binding;
            final WithdrawItemAdapter adapter = WithdrawItemAdapter.this;
            final TextView itemText = itemBinding.tvItem;
            final StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The resource is used as a format pattern with one argument, the reward amount as
            // text; a null amount becomes "null".
            final String format = itemText.getContext().getString(R.string.yuan_prefix);
            Intrinsics.checkNotNullExpressionValue(format,"tvItem.context.getString(R.string.yuan_prefix)");
            final String sequence;
            {
                final Object o = task.getRewardAmount();
                sequence = String.format(format,Arrays.copyOf(new Object[]{String.valueOf(o)},1));
            }
            Intrinsics.checkNotNullExpressionValue(sequence,"java.lang.String.format(format, *args)");
            itemText.setText(sequence);
            // The highlight follows the shared selection, which is why a click resubmits the list
            // to rebind rows.
            final boolean b = adapter.getSelectedPosition() == position;
            itemBinding.tvItem.setSelected(b);
            itemBinding.tvItem.setEnabled(renewed);
            // Only the first option carries a top tip: one text and background while uses remain,
            // a gray one once used up. Other rows use INVISIBLE, which keeps the tip's space in
            // the layout.
            if (position == 0 && renewed) {
                itemBinding.tipTop.setVisibility(View.VISIBLE);
                TextView tipTop = itemBinding.tipTop;
                tipTop.setText(tipTop.getContext().getString(R.string.new_user_only));
                itemBinding.tipTop.setBackgroundResource(R.drawable.withdraw_item_tip_bg);
            } else if (position == 0 && !renewed) {
                itemBinding.tipTop.setVisibility(View.VISIBLE);
                TextView tipTop = itemBinding.tipTop;
                tipTop.setText(tipTop.getContext().getString(R.string.withdraw_already));
                itemBinding.tipTop.setBackgroundResource(R.drawable.withdraw_item_tip_bg_gray);
            } else {
                itemBinding.tipTop.setVisibility(View.INVISIBLE);
            }

            // renewed and position are captured at bind time; each rebind replaces the listener
            // with current values.
            itemBinding.tvItem.setOnClickListener((v) -> onItemClick(renewed,adapter, position,v) );
        }

        public static final void onItemClick(boolean renewed, @NotNull WithdrawItemAdapter adapter, int position,View view) {
            Tracker.onClick(view);
            Intrinsics.checkNotNullParameter(adapter,"this$0");
            // Clicks on used-up options change nothing.
            if (!renewed) {
                return;
            }
            adapter.setSelectedPosition(position);
            final Function1<WithdrawItem, Unit> callback = adapter.getOnItemSelected();
            if (callback != null) {
                callback.invoke(adapter.getSelectedItem());
            }

            // A new list instance is needed because ListAdapter ignores a resubmission of the list
            // it already holds. With areContentsTheSame returning false, this rebinds every row,
            // and the commit then calls onItemSelected again with the same item.
            adapter.submitList(new java.util.ArrayList<>(adapter.getCurrentList()));
        }
    }

    public static final class DifferCallback extends DiffUtil.ItemCallback<WithdrawItem> {

        @Override
        public boolean areItemsTheSame(WithdrawItem oldItem, WithdrawItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem,"oldItem");
            Intrinsics.checkNotNullParameter(newItem,"newItem");
            // Rows are matched by task id, so a resubmitted list with the same tasks keeps its
            // rows in place.
            return Intrinsics.areEqual(oldItem.getTask().getId() , newItem.getTask().getId());
        }

        @Override
        public boolean areContentsTheSame(WithdrawItem oldItem, WithdrawItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem,"oldItem");
            Intrinsics.checkNotNullParameter(newItem,"newItem");
            // Always false, so every matched row counts as changed and is rebound on each submit,
            // which refreshes selection and enabled state.
            return false;
        }
    }

    /**
     * Pairs a task with its remaining use count; equals and hashCode cover both fields, so equal
     * tasks with equal counts compare equal.
     */
    public static final  class WithdrawItem {

        @NotNull
        public NormalStrategyWithdrawTask task;

        public int leftCount;

        public final int getLeftCount() {
            return leftCount;
        }

        @NotNull
        public final NormalStrategyWithdrawTask getTask() {
            return task;
        }

        public WithdrawItem(@NotNull NormalStrategyWithdrawTask task,int leftCount) {
            Intrinsics.checkNotNullParameter(task, "task");
            this.task = task;
            this.leftCount = leftCount;
        }


        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof WithdrawItem)) return false;

            final WithdrawItem withItem = (WithdrawItem) o;

            if (!Intrinsics.areEqual(task, withItem.task)) return false;
            return leftCount == withItem.leftCount;
        }

        @Override
        public int hashCode() {
            int result = task.hashCode();
            // Combines task hash and count with the usual 31 multiplier, consistent with equals.
            result = 31 * result + leftCount;
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "WithItem(task=" + task + ", leftCount=" + leftCount + ")";
        }
    }
}
