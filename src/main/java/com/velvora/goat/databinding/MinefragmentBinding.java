package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sheep.wealth.ssab.R;

/**
 * Holds the views of the profile page (minefragment layout).
 */
public final class MinefragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnAppManage;

  @NonNull
  public final TextView btnGameManager;

  @NonNull
  public final LinearLayout btnGameWealth;

  @NonNull
  public final LinearLayout btnPlatformWealth;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnTask;

  @NonNull
  public final ConstraintLayout ctFitwindow;

  @NonNull
  public final Group groupActs;

  @NonNull
  public final Group groupRecently;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvActs;

  @NonNull
  public final RecyclerView rvRecently;

  @NonNull
  public final TextView tvGameWealth;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPlatformWealth;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  public MinefragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnAppManage,
      @NonNull TextView btnGameManager,
      @NonNull LinearLayout btnGameWealth,
      @NonNull LinearLayout btnPlatformWealth,
      @NonNull ImageView btnSetting,
      @NonNull LinearLayout btnTask,
      @NonNull ConstraintLayout ctFitwindow,
      @NonNull Group groupActs,
      @NonNull Group groupRecently,
      @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rvActs,
      @NonNull RecyclerView rvRecently,
      @NonNull TextView tvGameWealth,
      @NonNull TextView tvLevel,
      @NonNull TextView tvPlatformWealth,
      @NonNull TextView tvTaskCount,
      @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAppManage = btnAppManage;
    this.btnGameManager = btnGameManager;
    this.btnGameWealth = btnGameWealth;
    this.btnPlatformWealth = btnPlatformWealth;
    this.btnSetting = btnSetting;
    this.btnTask = btnTask;
    this.ctFitwindow = ctFitwindow;
    this.groupActs = groupActs;
    this.groupRecently = groupRecently;
    this.ivAvatar = ivAvatar;
    this.rvActs = rvActs;
    this.rvRecently = rvRecently;
    this.tvGameWealth = tvGameWealth;
    this.tvLevel = tvLevel;
    this.tvPlatformWealth = tvPlatformWealth;
    this.tvTaskCount = tvTaskCount;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MinefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinefragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_app_manage;
      TextView btnAppManage = rootView.findViewById(id);
      if (btnAppManage == null) {
        break missingId;
      }

      id = R.id.btn_game_manager;
      TextView btnGameManager = rootView.findViewById(id);
      if (btnGameManager == null) {
        break missingId;
      }

      id = R.id.btn_game_wealth;
      LinearLayout btnGameWealth = rootView.findViewById(id);
      if (btnGameWealth == null) {
        break missingId;
      }

      id = R.id.btn_platform_wealth;
      LinearLayout btnPlatformWealth = rootView.findViewById(id);
      if (btnPlatformWealth == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_task;
      LinearLayout btnTask = rootView.findViewById(id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.ct_fitwindow;
      ConstraintLayout ctFitwindow = rootView.findViewById(id);
      if (ctFitwindow == null) {
        break missingId;
      }

      id = R.id.group_acts;
      Group groupActs = rootView.findViewById(id);
      if (groupActs == null) {
        break missingId;
      }

      id = R.id.group_recently;
      Group groupRecently = rootView.findViewById(id);
      if (groupRecently == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_acts;
      RecyclerView rvActs = rootView.findViewById(id);
      if (rvActs == null) {
        break missingId;
      }

      id = R.id.rv_recently;
      RecyclerView rvRecently = rootView.findViewById(id);
      if (rvRecently == null) {
        break missingId;
      }

      id = R.id.tv_game_wealth;
      TextView tvGameWealth = rootView.findViewById(id);
      if (tvGameWealth == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_platform_wealth;
      TextView tvPlatformWealth = rootView.findViewById(id);
      if (tvPlatformWealth == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = rootView.findViewById(id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new MinefragmentBinding((NestedScrollView) rootView, btnAppManage, btnGameManager, btnGameWealth, btnPlatformWealth, btnSetting, btnTask, ctFitwindow, groupActs, groupRecently, ivAvatar, rvActs, rvRecently, tvGameWealth, tvLevel, tvPlatformWealth, tvTaskCount, tvUserId, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
