/*
 * Shows the launch screen for the game that is running, with download progress and an expandable
 * MotionLayout panel. onViewCreated takes the activity-scoped GameStartViewModel and routes
 * download WorkInfo updates to updateProgress and running-game updates to showGameInfo; the two
 * buttons call expand and collapse. The binding is created in onCreateView and set to null in
 * onDestroyView. The expand, collapse and isAtStart methods check for a null binding and motion
 * root first, so they can be called when no view exists.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.work.WorkInfo;

import com.velvora.goat.databinding.FragmentGameLaunchBinding;
import com.velvora.goat.viewmodel.GameStartViewModel;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import unnamed.Analytics;
import unnamed.GameEntity;
import unnamed.ImageLoader;
import unnamed.CircleCropTransformation;
import unnamed.ProgressUtils;
import unnamed.SystemBarsHelper;

public final class GameLaunchFragment extends BaseFragment {
    public FragmentGameLaunchBinding binding;

    public GameLaunchFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentGameLaunchBinding.inflate(inflater, container, false);
        // Status-bar padding goes on the content layout and navigation-bar padding on the root, so
        // the content clears the system bars.
        SystemBarsHelper.INSTANCE.applyStatusBarPadding(binding.contentLayout);
        SystemBarsHelper.INSTANCE.applyNavBarPadding(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameStartViewModel gameViewModel = GameStartViewModel.Companion.get(requireActivity());
        gameViewModel.observeDownloadWork().observe(getViewLifecycleOwner(), workInfo -> updateProgress(this, workInfo));
        gameViewModel.getRunningGameLiveData().observe(getViewLifecycleOwner(), game -> showGameInfo(this, game));
        binding.btnBackground.setOnClickListener(v -> onLoadClicked(this, v));
        binding.actionButton.setOnClickListener(v -> onToggleClicked(this, v));
    }

    /**
     * Progress comes from the "downloaded" and "total" entries of the WorkInfo progress data, each
     * 0 if absent, and a NaN result from ProgressUtils.percent is replaced by 0. The value is
     * treated as a 0–100 percentage: at 25.0 both bars are set to 25, and on a 400 px wide bar the
     * sheep icon shifts 400 * 25 / 100 = 100 px. A null WorkInfo leaves the views unchanged.
     */
    public static final void updateProgress(GameLaunchFragment fragment, WorkInfo workInfo) {
        if (workInfo != null) {
            long downloadedSize = workInfo.getProgress().getLong("downloaded", 0);
            long totalSize = workInfo.getProgress().getLong("total", 0);
            float progress = ProgressUtils.percent(downloadedSize, totalSize);
            if (Float.isNaN(progress)) progress = 0;
            // The int cast truncates, so 37.9 shows as 37 on the bars while the text label is
            // formatted from the float.
            fragment.binding.progressBar.setProgress((int) progress);
            fragment.binding.tvProgress.setText(fragment.getString(R.string.progress_tip, progress));
            fragment.binding.progressCircle.setProgress((int) progress);
            fragment.binding.ivSheepProgress.setTranslationX((float) fragment.binding.progressBar.getWidth() * progress / 100.0f);
        }
    }

    /**
     * Returns early when the view is gone or the entity is null; the entity is logged before the
     * null check.
     */
    public static final void showGameInfo(GameLaunchFragment fragment, GameEntity entity) {
        FragmentGameLaunchBinding binding = fragment.binding;
        if (binding == null) return;
        Log.d("gameInfo", "game:" + entity);
        if (entity == null) return;
        CharSequence apkPath = entity.getApkPath();
        // A null or empty APK path shows the install-first prompt; any other path shows the update
        // tip.
        binding.tv1.setText(apkPath == null || apkPath.length() == 0 ? fragment.getString(R.string.game_install_first) : fragment.getString(R.string.game_update_tip));
        binding.tvGameName.setText(entity.getAppName());
        binding.tvVersion.setText(fragment.getString(R.string.version_s, entity.getRemoteVersionName()));
        ImageLoader.with(fragment).load(entity.getIcon()).into(binding.ivIcon);
        // The same icon is loaded twice: as is for the header image and circle-cropped for the
        // button.
        ImageLoader.with(fragment).load(entity.getIcon()).transform(new CircleCropTransformation()).into(binding.ivButtonIcon);
    }

    public static final void onLoadClicked(GameLaunchFragment fragment, View view) {
        Tracker.onClick(view);
        Analytics.INSTANCE.onEvent("load_click");
        fragment.expand();
    }

    public static final void onToggleClicked(GameLaunchFragment fragment, View view) {
        Tracker.onClick(view);
        fragment.collapse();
    }

    public final void expand() {
        if (binding != null && binding.motionLayoutRoot != null) {
            binding.motionLayoutRoot.transitionToEnd();
        }
    }

    public final void collapse() {
        if (binding != null && binding.motionLayoutRoot != null) {
            binding.motionLayoutRoot.transitionToStart();
        }
    }

    /**
     * Returns false when there is no view or motion root, so callers cannot tell "no view" from
     * "not at start".
     */
    public final boolean isAtStart() {
        MotionLayout motionRoot = binding == null ? null : binding.motionLayoutRoot;
        if (motionRoot == null) return false;
        return motionRoot.getCurrentState() == motionRoot.getStartState();
    }
}
