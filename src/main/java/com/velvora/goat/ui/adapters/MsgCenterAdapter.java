package com.velvora.goat.ui.adapters;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.MsgcenterAdapterHasIconBinding;
import com.velvora.goat.databinding.MsgcenterAdapterNoIconBinding;
import com.bytedance.applog.tracker.Tracker;

import kotlin.jvm.functions.Function2;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MsgListBean;
import kotlin.Unit;

/**
 * Message list with two row layouts, chosen by whether a message has an icon.
 */
public final class MsgCenterAdapter extends ListAdapter<MsgListBean.MsgBean, RecyclerView.ViewHolder> {
    /**
     * noIconViewType is 1 and hasIconViewType keeps Java's default of 0. These values must stay
     * distinct, because view-type dispatch and inflation both compare against hasIconViewType.
     */
    public final int noIconViewType = 1;
    public int hasIconViewType;
    public Function2<? super MsgListBean.MsgBean, ? super Integer, Unit> itemClickListener;

    @Nullable
    public final Function2<MsgListBean.MsgBean, Integer, Unit> getItemClickListener() {
        // The cast narrows the wildcard types. The listener only consumes its arguments, so any
        // compatible listener can be returned this way.
        return  (Function2<MsgListBean.MsgBean, Integer, Unit>) itemClickListener;
    }

    public final void setItemClickListener(@Nullable Function2<? super MsgListBean.MsgBean, ? super Integer, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MsgCenterAdapter() {
        super(new MsgItemDiffCallback());
    }

    /**
     * This static helper lets the inner holders read items through getItem.
     */
    public static final MsgListBean.MsgBean getItemAt(MsgCenterAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static final class MsgItemDiffCallback extends DiffUtil.ItemCallback<MsgListBean.MsgBean> {


        @Override
        public boolean areItemsTheSame(@NonNull MsgListBean.MsgBean oldItem,
                              @NonNull MsgListBean.MsgBean newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the message id.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MsgListBean.MsgBean oldItem,
                                 @NonNull MsgListBean.MsgBean newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).hasIcon() ? hasIconViewType : noIconViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The view type is recomputed from the item, so the cast matches the holder that
        // onCreateViewHolder built for that type.
        if (getItemViewType(position) == hasIconViewType) {
            HasIconViewHolder hasIconViewHolder = (HasIconViewHolder) holder;
            hasIconViewHolder.bind(position);
        } else {
            NoIconViewHolder noIconViewHolder = (NoIconViewHolder) holder;
            noIconViewHolder.bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == hasIconViewType) {
            MsgcenterAdapterHasIconBinding inflate = MsgcenterAdapterHasIconBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
            return new HasIconViewHolder(inflate);
        }
        MsgcenterAdapterNoIconBinding inflate2 = MsgcenterAdapterNoIconBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f….context), parent, false)");
        return new NoIconViewHolder(inflate2);
    }

    public final class HasIconViewHolder extends RecyclerView.ViewHolder {
        public final MsgcenterAdapterHasIconBinding binding;

        public HasIconViewHolder(MsgcenterAdapterHasIconBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * The listener is read from the adapter at click time, so a listener set after binding
         * still receives clicks.
         */
        public static final void onItemClick(MsgCenterAdapter adapter, MsgListBean.MsgBean item, int position, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Function2<MsgListBean.MsgBean, Integer, Unit> itemClickListener = adapter.getItemClickListener();
            if (itemClickListener != null) {
                Intrinsics.checkNotNullExpressionValue(item, "item");
                // The position is the one captured at bind time and reflects the list as of the
                // last bind.
                itemClickListener.invoke(item, position);
            }
        }

        public final void bind(int position) {
            MsgcenterAdapterHasIconBinding binding = this.binding;
            MsgCenterAdapter msgCenterAdapter = MsgCenterAdapter.this;

            MsgListBean.MsgBean item = MsgCenterAdapter.getItemAt(msgCenterAdapter, position);
            // Rows of this type always load an icon, since they are chosen only when hasIcon is
            // true.
            Glide.with(binding.ivIcon).load(item.getIcon()).into(binding.ivIcon);
            binding.tvContent.setText(item.getContent());
            binding.itemContainer.setOnClickListener(v -> onItemClick(msgCenterAdapter, item, position, v));

            TextView textView = binding.tvTime;
            Number create_time = item.getCreate_time();
            // create_time is in seconds and is converted to milliseconds, e.g. 100 becomes 100000.
            // formatSameDayTime shows only the time for the current day and the date otherwise; 2
            // is the MEDIUM style. A null time leaves the text empty.
            CharSequence relativeDate = create_time == null ? null : DateUtils.formatSameDayTime(((long) create_time.longValue()) * 1000, System.currentTimeMillis(), 2, 2);
            textView.setText(relativeDate);
            View view = binding.tip;
            Intrinsics.checkNotNullExpressionValue(view, "tip");
            // The dot is shown (0) only when read_status equals 2; any other status hides it (8).
            view.setVisibility(((item.getRead_status()  ==  2) ? 1 : 0) != 0 ? 0 : 8);
        }
    }

    public final class NoIconViewHolder extends RecyclerView.ViewHolder {
        public final MsgcenterAdapterNoIconBinding binding;

        public NoIconViewHolder(MsgcenterAdapterNoIconBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static final void onItemClick(MsgCenterAdapter adapter, MsgListBean.MsgBean item, int position, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Function2<MsgListBean.MsgBean, Integer, Unit> itemClickListener = adapter.getItemClickListener();
            if (itemClickListener != null) {
                Intrinsics.checkNotNullExpressionValue(item, "item");
                itemClickListener.invoke(item, position);
            }
        }

        public final void bind(int position) {
            MsgcenterAdapterNoIconBinding binding = this.binding;
            MsgCenterAdapter msgCenterAdapter = MsgCenterAdapter.this;

            MsgListBean.MsgBean item = MsgCenterAdapter.getItemAt(msgCenterAdapter, position);
            binding.tvContent.setText(item.getContent());
            // Clicks carry the item and bind-time position, read against the adapter's current
            // listener.
            binding.itemContainer.setOnClickListener(v -> onItemClick(msgCenterAdapter, item, position, v));
            TextView textView = binding.tvTime;
            Number create_time = item.getCreate_time();
            // Seconds are converted to milliseconds as in the icon row, e.g. 100 becomes 100000. A
            // null time leaves the text empty.
            CharSequence relativeDate = create_time == null ? null : DateUtils.formatSameDayTime(((long) create_time.longValue()) * 1000, System.currentTimeMillis(), 2, 2);
            textView.setText(relativeDate);
            View view = binding.tip;
            Intrinsics.checkNotNullExpressionValue(view, "tip");
            // As in the icon row, the dot is shown only when read_status equals 2.
            view.setVisibility(((item.getRead_status()  ==  2) ? 1 : 0) != 0 ? 0 : 8);

        }
    }
}
