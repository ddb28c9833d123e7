/*
 * Shows the user's withdrawal requests, read from an assets LiveData owned by RichOXManager.
 * onCreateView inflates the binding. onViewCreated wires the back arrow, attaches the adapter and
 * starts observing, and each emitted value goes through onRecordsLoaded. A non-empty record list
 * hides the empty-state panel and is handed to RecordAdapter. Anything else shows the panel, whose
 * button opens bestMoreFragment. RecordAdapter renders one row per record with amount, request day
 * and a status text mapped from a numeric code.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.api.RichOXManager;
import com.velvora.goat.databinding.ListItemWithdrawHistoryBinding;
import com.velvora.goat.databinding.WithdrawrecordFragmentBinding;
import com.bytedance.applog.tracker.Tracker;
import com.richox.strategy.base.bean.StrategyWithdrawRecord;
import com.richox.strategy.normal.bean.NormalAssetsInfo;
import com.sheep.wealth.ssab.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextHolder;

public final class WithdrawRecordFragment extends BaseNavFragment {

    /**
     * Assigned in onCreateView; onViewCreated returns early while it is still null.
     */
    public WithdrawrecordFragmentBinding mBinding;

    /**
     * Created once per fragment instance rather than per view, and attached to the list again in
     * every onViewCreated.
     */
    public RecordAdapter adapter = new RecordAdapter();


    /**
     * Click handlers are static and take the fragment as an argument, so the lambdas only forward
     * to them; popBackStack returns to the previous destination.
     */
    public static final void onBackClick(WithdrawRecordFragment act, View view) {
        Tracker.onClick(view);
        FragmentKt.findNavController(act).popBackStack();
    }

    /**
     * A null info object, a null record list and an empty list all take the empty-state branch;
     * only a list with at least one record reaches the adapter.
     */
    public static final void onRecordsLoaded(WithdrawRecordFragment act, WithdrawrecordFragmentBinding binding, NormalAssetsInfo it) {
        if (it != null && it.getWithdrawRecords() != null && !it.getWithdrawRecords().isEmpty()) {
            binding.llRecordEmpty.setVisibility(View.GONE);
            act.adapter.submitList(it.getWithdrawRecords());
        } else {
            View mask = binding.llRecordEmpty;
            mask.setVisibility(View.VISIBLE);
            // Set on every empty emission; each call replaces the previous listener on the same
            // button.
            binding.tvBtEmpty.setOnClickListener((view) -> onEmptyActionClick(act, view));
        }
    }

    public static final void onEmptyActionClick(WithdrawRecordFragment act, View view) {
        Tracker.onClick(view);
        // Navigates with a type argument of 2 built through the generated args builder, and with
        // no navigation options.
        FragmentKt.findNavController(act).navigate(
                R.id.bestMoreFragment,
                new BestMoreFragmentArgs.Builder().setType(2).build().toBundle(),
                null
        );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = WithdrawrecordFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copied into a local so the observer lambda captures a non-null binding.
        var binding = mBinding;
        if (binding == null) return;

        binding.toolbar.setNavigationOnClickListener((v) -> onBackClick(this, v));
        binding.rvCoinAvailable.setAdapter(adapter);

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // the captured binding is not updated after that.
        RichOXManager.INSTANCE.getAssetsInfoLiveData().observe(getViewLifecycleOwner(), (it) -> {
            onRecordsLoaded(this, binding, it);
        });
    }

    public static final class BindHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ViewBinding getBinding() {
            return binding;
        }
    }

    public static final class RecordAdapter extends RecyclerView.Adapter<BindHolder> {

        /**
         * Starts as an empty list so getItemCount returns 0 before the first submitList.
         */
        public List<? extends StrategyWithdrawRecord> records = new ArrayList<>();

        @NonNull
        @Override
        public BindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListItemWithdrawHistoryBinding binding = ListItemWithdrawHistoryBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new BindHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BindHolder holder, int position) {
            ViewBinding binding = holder.getBinding();
            var record = records.get(position);
            // The cast is guarded; a holder with any other binding type keeps whatever it showed
            // before.
            if (binding instanceof ListItemWithdrawHistoryBinding) {
                var bind = (ListItemWithdrawHistoryBinding) binding;
                // Formats the cash amount into the history_amount string resource using the
                // application-wide context from ContextHolder.
                bind.tvAmount.setText(
                        ContextHolder.getContext().getString(R.string.history_amount, record.getCashAmount())
                );
                bind.tvDate.setText(record.getRequestDay());
                String msg = "";
                // Codes 1, 2 and 4 show "审核中" (under review) and 100 shows a success text pointing
                // to the WeChat wallet; every other code, e.g. 3 or 0, falls to the failure text.
                switch (record.getStatus()) {
                    case 2:
                    case 1:
                    case 4:
                        msg = "审核中";
                        break;
                    case 100:
                        msg = "提现成功，可去微信钱包查看";
                        break;
                    default:
                        msg = "提现失败";
                        break;
                }
                bind.tvRedPacketStatus.setText(msg);
            }
        }

        public final void submitList(List<? extends StrategyWithdrawRecord> list) {
            // Keeps the caller's list reference as is; notifyDataSetChanged rebinds every visible
            // row without diffing.
            records = list;
            this.notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
