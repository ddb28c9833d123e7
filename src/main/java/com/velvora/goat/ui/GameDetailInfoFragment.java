/*
 * Fills the info tab of a game detail screen from a GameViewModel shared with the parent fragment.
 * onViewCreated subscribes to two LiveData streams: detail updates go to populateDetail, which
 * sets the expandable description, tag chips, meta list, screenshots and withdraw tips, and
 * game-list updates go to showGameList for the recommendations. Both static handlers read
 * mBinding, so they only work between onCreateView and onDestroyView. Every section accepts a null
 * detail and falls back to an empty or hidden state.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvora.goat.databinding.FragmentGameDetailInfoBinding;
import com.velvora.goat.databinding.ItemGameTagBinding;
import com.velvora.goat.model.GameDetail;
import com.velvora.goat.ui.adapters.GameDetailRecAdapter;
import com.velvora.goat.ui.adapters.GameMetaAdapter;
import com.velvora.goat.ui.adapters.ShotAdapter;
import com.velvora.goat.ui.adapters.ViewBindHolder;
import com.velvora.goat.ui.adapters.WithdrawHelpAdapter;
import com.velvora.goat.view.EllipsizeTextView;
import com.velvora.goat.viewmodel.GameViewModel;
import com.google.android.material.chip.ChipGroup;
import com.sheep.wealth.ssab.R;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import unnamed.GameList;

public final class GameDetailInfoFragment extends BaseFragment {

    public GameViewModel mViewModel;

    public FragmentGameDetailInfoBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to the parent fragment means this child reads the same
        // GameViewModel instance as the parent and any sibling that uses the parent as owner;
        // requireParentFragment throws if the fragment is not nested.
        mViewModel = new ViewModelProvider(requireParentFragment())
                           .get(GameViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentGameDetailInfoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; the handlers below dereference mBinding, so
        // they must not run after this point.
        mBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop before onDestroyView clears
        // mBinding and resume with the latest value when a new view is created.
        mViewModel.getGameDetailData().observe(getViewLifecycleOwner(), detail -> populateDetail(this, detail));
        mViewModel.getGameInfoData().observe(getViewLifecycleOwner(), list -> showGameList(this, list));
    }

    /**
     * The expand label gets a click span and a colour span over its full length.
     * LinkMovementMethod is needed for the ClickableSpan to receive taps at all. The label is
     * handed to the view as its ellipsis before the description text is set.
     */
    public final void setDescription(EllipsizeTextView textView, String desc) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.expand));
        builder.setSpan(new ExpandClickSpan(textView), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BlueLinkStyle(), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setEllipsis(builder, 0);
        textView.setText(desc);
    }

    /**
     * A null tag or a null secondary list clears and hides the chip group; an empty list leaves it
     * visible with no chips. Views are removed first in both branches, so repeated calls never
     * stack chips.
     */
    public final void setTags(@NonNull ChipGroup chipGroup, @Nullable GameDetail.Tag tag) {
        List<String> secondary = tag == null ? null : tag.getSecondary();
        if (secondary == null) {
            chipGroup.removeAllViews();
            chipGroup.setVisibility(View.GONE);
        } else {
            chipGroup.removeAllViews();
            chipGroup.setVisibility(View.VISIBLE);
            LayoutInflater lf = LayoutInflater.from(chipGroup.getContext());
            // Each string becomes one inflated chip; duplicates are not filtered, so ["RPG","RPG"]
            // yields two chips.
            for (String str : secondary) {
                ItemGameTagBinding binding = ItemGameTagBinding.inflate(lf, chipGroup, false);
                binding.getRoot().setText(str);
                chipGroup.addView(binding.getRoot());
            }
        }
    }

    /**
     * A null detail is allowed: each Optional chain turns it into null values, giving a blank
     * description, hidden tags and tips, and no screenshots. A new GameMetaAdapter is built on
     * every emission and filled from buildMetaList, which receives detail as is, even when it is
     * null.
     */
    public static final void populateDetail(GameDetailInfoFragment fragment, GameDetail detail) {
        FragmentGameDetailInfoBinding binding = fragment.mBinding;
        fragment.setDescription(binding.descContent, Optional.ofNullable(detail).map(GameDetail::getVersion_info)
                                                               .map(GameDetail.VersionInfo::getDescription)
                                                               .orElse(null));
        fragment.setTags(binding.itemTags, detail == null ? null : detail.getTag());
        GameMetaAdapter metaAdapter = new GameMetaAdapter();
        metaAdapter.getMetas().addAll(fragment.mViewModel.buildMetaList(detail));
        binding.metaList.setAdapter(metaAdapter);
        List<String> screenshots = Optional.ofNullable(detail)
                                           .map(GameDetail::getVersion_info)
                                           .map(GameDetail.VersionInfo::getScreenshot)
                                           .orElse(null);
        String earnPoint = Optional.ofNullable(detail)
                                   .map(GameDetail::getVersion_info)
                                   .map(GameDetail.VersionInfo::getEarn_point)
                                   .orElse(null);
        // Clearing first keeps a second detail emission from appending its screenshots after the
        // old ones.
        binding.shotContent.removeAllViews();
        if (screenshots != null) {
            ShotAdapter adapter = new ShotAdapter(screenshots);
            adapter.setFragment(fragment);
            int count = adapter.getItemCount();
            // Screenshots are inflated directly into a container instead of being recycled
            for (int idx = 0; idx < count; idx++) {
                // gameShotList is only passed as the parent for inflation; the holders are
                // attached to shotContent, and each one is bound right after it is added.
                ViewBindHolder holder = adapter.createViewHolder(binding.gameShotList, 0);
                binding.shotContent.addView(holder.itemView);
                adapter.bindViewHolder(holder, idx);
            }
        }
        // Both null and "" hide the tip container, so an empty earn_point never shows an empty
        // list.
        if (earnPoint == null || earnPoint.isEmpty()) {
            binding.withdrawTipContainer.setVisibility(View.GONE);
        } else {
            binding.withdrawTipContainer.setVisibility(View.VISIBLE);
            // The limit of -1 keeps trailing empty entries: "a\nb\n" splits into ["a", "b", ""],
            // giving three rows.
            binding.withdrawTipList.setAdapter(new WithdrawHelpAdapter(Arrays.asList(earnPoint.split("\n", -1))));
        }
    }

    /**
     * A null list hides the recommendation title and list together; otherwise both are shown and a
     * fresh adapter replaces any previous one.
     */
    public static final void showGameList(GameDetailInfoFragment fragment, GameList list) {
        FragmentGameDetailInfoBinding binding = fragment.mBinding;
        if (list == null) {
            binding.recommendList.setVisibility(View.GONE);
            binding.recTitle.setVisibility(View.GONE);
        } else {
            binding.recommendList.setVisibility(View.VISIBLE);
            binding.recTitle.setVisibility(View.VISIBLE);
            GameDetailRecAdapter adapter = new GameDetailRecAdapter(list.getList());
            adapter.setFragment(fragment);
            binding.recommendList.setAdapter(adapter);
        }
    }
}
