/*
 * Lists locally managed games held in an AsyncListDiffer, and callers feed new lists through
 * getDiffer(). Each row shows name, icon, APK file size, accumulated play time, an action button
 * and a more button. When updateMode is on and the game reports needUpdate, the action button
 * starts a download at the remote version code. Otherwise it starts a task at the local version
 * code. The more button opens confirmDialog carrying a DeleteApkStrategy for the game's APK.
 * updateMode is read only during binding, so changing it takes effect on rows bound afterwards.
 */
package com.velvora.goat.ui.adapters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.ViewKt;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.velvora.goat.databinding.ListItemGameManagerBinding;
import com.velvora.goat.ui.comfirm.ConfirmDialogArgs;
import com.velvora.goat.ui.comfirm.actions.DeleteApkStrategy;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.io.File;
import java.util.Objects;

import unnamed.Analytics;
import unnamed.GameDownloadManager;
import unnamed.GameDownloadTask;
import unnamed.DpUtils;
import unnamed.GameEntity;
import unnamed.GameWrapper;
import unnamed.LayoutInflaterHelper;

/**
 * 游戏管理适配器
 */
public final class GameManagerAdapter extends LifecycleAdapter {

    /**
     * Items match by game id; areContentsTheSame always returns false, so every matched item is
     * reported as changed and rebound on each submission, refreshing size and play time.
     */
    public AsyncListDiffer<GameWrapper> gameList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<GameWrapper>() {
        @Override
        public boolean areItemsTheSame(@NonNull GameWrapper oldItem, @NonNull GameWrapper newItem) {
            return Objects.equals(oldItem.getGame().getId(), newItem.getGame().getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull GameWrapper oldItem, @NonNull GameWrapper newItem) {
            return false;
        }
    });
    /**
     * Only read in onBindViewHolder; setting it does not notify the adapter by itself.
     */
    public boolean updateMode;

    public GameManagerAdapter() {
        super(null);
    }

    public static final void onLaunchClick(GameEntity g, View item) {
        Tracker.onClick(item);
        Analytics.INSTANCE.onEvent("app_mange_game_click");
        // A null download URL is replaced by an empty string. The task uses the locally installed
        // version code and the "游戏管理" source label.
        GameDownloadManager.INSTANCE.start(
                new GameDownloadTask(
                        g.getDownloadUrl() == null ? "" : g.getDownloadUrl(),
                        g.getId(),
                        g.getLocalVersionCode(),
                        g.getAppName(),
                        g.getIcon(),
                        true,
                        true,
                        "游戏管理"
                )
        );
    }

    public static final void onDeleteClick(GameEntity g, View view) {
        Tracker.onClick(view);
        // The strategy gets the APK path and game id and travels to the dialog inside its
        // generated arguments bundle.
        DeleteApkStrategy act = new DeleteApkStrategy(g.getApkPath(), g.getId());
        Bundle build = new ConfirmDialogArgs.Builder(act).build().toBundle();
        ViewKt.findNavController(view).navigate(R.id.confirmDialog, build);
    }

    public static final void onUpdateClick(GameEntity g, View item) {
        Tracker.onClick(item);
        final Long rcode = g.getRemoteVersionCode();
        // Without a remote version code there is no target version, so the click does nothing
        // beyond tracking.
        if (rcode == null) return;
        // Unlike the launch path, this task uses the remote version code and passes false as the
        // last flag.
        GameDownloadManager.INSTANCE.start(
                new GameDownloadTask(
                        g.getDownloadUrl() == null ? "" : g.getDownloadUrl(),
                        g.getId(),
                        rcode,
                        g.getAppName(),
                        g.getIcon(),
                        true,
                        false,
                        "游戏管理"
                )
        );
    }

    public final boolean getUpdateMode() {
        return updateMode;
    }

    public final void setUpdateMode(boolean updateMode) {
        this.updateMode = updateMode;
    }

    public final AsyncListDiffer<GameWrapper> getDiffer() {
        return gameList;
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which is the same list onBindViewHolder indexes.
        return gameList.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindHolder holder, int position) {
        final var binding = holder.getBinding();
        if (!(binding instanceof ListItemGameManagerBinding)) return;
        var curr = getDiffer().getCurrentList().get(position);
        final GameEntity game = curr.getGame();
        var apk = game.getApkPath();
        var mBinding = (ListItemGameManagerBinding) binding;
        mBinding.tvGameName.setText(game.getAppName());
        getRequestManager().load(game.getIcon()).into(mBinding.ivIcon);
        // A null path gives size 0, and File.length also returns 0 for a missing file.
        long len = apk == null ? 0 : new File(apk).length();
        mBinding.tvGameSize.setText(DpUtils.formatSize(len, 2));
        mBinding.tvGameTime.setText("已玩");
        // The row text starts with "已玩" (played) and appends the duration, which is multiplied by
        // 1000 before formatting; e.g. 90 is passed as 90000.
        mBinding.tvGameTime.append(DpUtils.formatDuration(curr.getPlayDuration() * 1000, 4));
        // Both conditions are needed; a game needing an update still shows the start button while
        // updateMode is off.
        if (getUpdateMode() && game.needUpdate()) {
            mBinding.btnAction.setText(R.string.update);
            mBinding.btnAction.setOnClickListener((v) -> onUpdateClick(game, v));
        } else {
            mBinding.btnAction.setText(game.isEarn() ? R.string.start_make_money : R.string.start_game_normal);
            mBinding.btnAction.setOnClickListener((v) -> onLaunchClick(game, v));
        }
        mBinding.btnMore.setOnClickListener((v) -> onDeleteClick(game, v));
    }

    @NonNull
    @Override
    public ViewBindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindHolder(ListItemGameManagerBinding.inflate(
                LayoutInflaterHelper.inflater(parent),
                parent,
                false
        ));
    }
}
