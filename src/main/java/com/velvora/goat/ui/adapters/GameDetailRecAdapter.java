/*
 * Shows at most five recommended games on a game detail screen, each with title, description, icon
 * and a start button. Icons load through the request manager inherited from LifecycleAdapter.
 * Tapping a card logs an analytics event and opens gameDetailFragment for that game's id. Tapping
 * the button logs a different event and starts a download task through GameDownloadManager.
 */
package com.velvora.goat.ui.adapters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavOptions;
import androidx.navigation.ViewKt;

import com.velvora.goat.databinding.GamedetailItemRecBinding;
import com.velvora.goat.ui.GameDetailFragmentArgs;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.util.List;
import java.util.Objects;

import unnamed.Analytics;
import unnamed.GameDownloadManager;
import unnamed.GameDownloadTask;
import unnamed.Game;
import unnamed.LayoutInflaterHelper;

public final class GameDetailRecAdapter extends LifecycleAdapter {

    public List<Game> games;

    public GameDetailRecAdapter(List<Game> list) {
        super(null);
        games = list;
    }

    /**
     * Uses default NavOptions, so the new detail screen is pushed on top of the current one.
     */
    public static final void onCardClick(Game game, View view) {
        Tracker.onClick(view);
        Analytics.INSTANCE.onEvent("detailspage_moregame_card");
        Bundle bundle = new GameDetailFragmentArgs.Builder()
                .setId(game.getId())
                .build()
                .toBundle();
        NavOptions navOptions = new NavOptions.Builder().build();
        ViewKt.findNavController(view).navigate(R.id.gameDetailFragment, bundle, navOptions);
    }

    public static final void onDownloadClick(Game game, View item) {
        Tracker.onClick(item);
        Analytics.INSTANCE.onEvent("detailspage_moregame_button");
        // requireNonNull throws NullPointerException when the game has no download URL. The task
        // carries the game's version code and the source label "详情-其他玩家".
        GameDownloadManager.INSTANCE.start(
                new GameDownloadTask(
                        Objects.requireNonNull(game.getDownload_url()),
                        game.getId(),
                        game.getVersion_code(),
                        game.getTitle(),
                        game.getIcon(),
                        true,
                        true,
                        "详情-其他玩家"
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GamedetailItemRecBinding
        // holders.
        final var binding = (GamedetailItemRecBinding) holder.getBinding();
        final Game game = getGames().get(position);
        binding.name.setText(game.getTitle());
        binding.content.setText(game.getContents());
        getRequestManager().load(game.getIcon()).into(binding.logo);
        binding.getRoot().setOnClickListener(view -> onCardClick(game, view));
        // isEarn picks between the earn-money label and the normal start label.
        binding.btnStart.setText(game.isEarn() ? R.string.start_make_money : R.string.start_game_normal);
        binding.btnStart.setOnClickListener(view -> {
            onDownloadClick(game, view);
        });
    }

    public final List<Game> getGames() {
        return games;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at five; for example, 8 games give 5 rows and 3 games give 3.
        return Math.min(games.size(), 5);
    }

    @NonNull
    @Override
    public ViewBindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindHolder(GamedetailItemRecBinding.inflate(
                LayoutInflaterHelper.inflater(parent),
                parent,
                false
        ));
    }
}
