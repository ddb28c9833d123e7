package com.velvora.goat.ui.adapters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavOptions;
import androidx.navigation.ViewKt;

import com.velvora.goat.databinding.ListItemGameProfitBinding;
import com.velvora.goat.ui.GameDetailFragmentArgs;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.util.List;

import unnamed.Analytics;
import unnamed.GameAssetsInfo;
import unnamed.GameEntity;
import unnamed.LayoutInflaterHelper;

/**
 * Lists games with the money earned in each, from a list of GameAssetsInfo. Each row shows name,
 * icon and earnings formatted through the has_earn string. Tapping the row logs an event and opens
 * gameDetailFragment for that game. The start button does the same by triggering the row's own
 * click.
 */
public final class GameProfitAdapter extends LifecycleAdapter {

    public List<GameAssetsInfo> profits;

    public GameProfitAdapter(List<GameAssetsInfo> list) {
        super(null);
        profits = list;
    }

    public static final void onProfitItemClick(GameEntity g, View view) {
        Tracker.onClick(view);
        Analytics.INSTANCE.onEvent("wealth_game_click");

        Bundle bundle = new GameDetailFragmentArgs.Builder()
                .setId(g.getId())
                .build()
                .toBundle();

        // popUpTo gameDetailFragment inclusive clears an existing detail entry and everything
        // above it before pushing, so repeated taps leave one detail screen on the back stack.
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.gameDetailFragment, true).build();
        ViewKt.findNavController(view).navigate(R.id.gameDetailFragment, bundle, navOptions);
    }

    public static final void onProfitButtonClick(ListItemGameProfitBinding mBinding, View item) {
        Tracker.onClick(item);
        // callOnClick runs the root's listener, so the button reuses the row's analytics event and
        // navigation.
        mBinding.getRoot().callOnClick();
    }


    public final List<GameAssetsInfo> getProfits() {
        return profits;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindHolder holder, int position) {
        var mBinding = (ListItemGameProfitBinding) holder.getBinding();
        GameAssetsInfo curr = getProfits().get(position);
        final GameEntity game = curr.getGame();
        double earnMoney = curr.getEarn_money();
        mBinding.tvName.setText(game.getAppName());
        // Inserts the earned amount as the format argument of has_earn.
        mBinding.tvProfit.setText(holder.itemView.getResources().getString(R.string.has_earn, earnMoney));
        getRequestManager().load(game.getIcon()).into(mBinding.ivLogo);
        mBinding.getRoot().setOnClickListener((v) -> onProfitItemClick(game, v));
        mBinding.btnStart.setOnClickListener((v) -> onProfitButtonClick(mBinding, v));
    }

    @Override
    public int getItemCount() {
        return profits.size();
    }

    @NonNull
    @Override
    public ViewBindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindHolder(ListItemGameProfitBinding.inflate(
                LayoutInflaterHelper.inflater(parent),
                parent,
                false
        ));
    }
}
