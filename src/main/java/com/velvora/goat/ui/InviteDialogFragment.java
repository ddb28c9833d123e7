/*
 * Full-screen invite dialog. When its view is created it copies a fixed share link to the
 * clipboard and shows a toast, then waits for the user to report whether the share worked. Cancel
 * logs a failure event; done reports the share to WelfareTaskHelper and logs success; both then
 * pop the navigation back stack. The size and placement come from the public fields through the
 * BaseDialogFragment getters.
 */
package com.velvora.goat.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;

import com.blankj.utilcode.util.ToastUtils;
import com.velvora.goat.databinding.InviteDialogfragmentBinding;
import com.velvora.goat.utils.base.BaseDialogFragment;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import unnamed.Analytics;
import unnamed.WelfareTaskHelper;

public final class InviteDialogFragment extends BaseDialogFragment {

    public InviteDialogfragmentBinding binding;

    /**
     * MATCH_PARENT for both sizes plus centre gravity make the dialog fill the screen; the getters
     * below return these values.
     */
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;
    public int gravity = Gravity.CENTER;

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public InviteDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so the event fires again if the fragment is recreated.
        Analytics.INSTANCE.onEvent("share_page_show");
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = InviteDialogfragmentBinding.inflate(inflater, container, false);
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
        if (binding != null) {
            InviteDialogfragmentBinding binding = this.binding;
            binding.cancel.setOnClickListener(v -> onShareFailClicked(this, v));
            binding.done.setOnClickListener(v -> onShareSuccessClicked(this, v));
        }
        // The copy runs on every view creation whether or not the listeners were attached.
        copyShareUrl();
    }

    public static final void onShareFailClicked(InviteDialogFragment fragment, View view) {
        Tracker.onClick(view);
        Analytics.INSTANCE.onEvent("detailspage_share_fail");
        fragment.navigateBack();
    }

    public static final void onShareSuccessClicked(InviteDialogFragment fragment, View view) {
        Tracker.onClick(view);
        // Only the success path reports the share; cancel just logs and closes.
        WelfareTaskHelper.INSTANCE.reportShare();
        Analytics.INSTANCE.onEvent("detailspage_share_success");
        fragment.navigateBack();
    }

    //复制邀请链接
    public final void copyShareUrl() {
        String share_url = "http://invite.example/fission/share.html";
        Context context = getContext();
        // With no context the clipboard is null and the copy is skipped, but the toast below still
        // runs.
        ClipboardManager clipboard = (ClipboardManager) (context == null ? null : context.getSystemService(Context.CLIPBOARD_SERVICE));
        ClipData clip = ClipData.newPlainText("Label", share_url);
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        ToastUtils.showShort(getString(R.string.copy_share_url_ok_hint));
    }

    public final void navigateBack() {
        // Closes the dialog by popping the current destination from the navigation back stack.
        FragmentKt.findNavController(this).popBackStack();
    }
}
