/*
 * Binds the full-screen feedback form under a LinearLayout root. The form has six issue
 * checkboxes, contact and description inputs with their counter texts, a back button, a logo, a
 * keyboard helper row, a toolbar, a scroll container, a submit button and a title. inflate creates
 * the tree unattached, optionally adds it to the parent, and delegates to bind. bind looks up all
 * seventeen children in field order and throws on the first one absent. The constructor stores
 * every found view except the toolbar.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

/**
 * The full screen Feedback Fragment.
 */
public final class FeedbackFullFragmentBinding implements ViewBinding {
    /**
     * Root that bind casts from the passed view; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    // --- Checkboxes for Issue Types ---
    /** Checkbox for "Can't Withdraw" issue. */
    @NonNull
    public final MaterialCheckBox checkboxCantWithdraw;

    /** Checkbox for "Game Blocked" issue. */
    @NonNull
    public final MaterialCheckBox checkboxGameBlock;

    /** Checkbox for "Game Boring" issue. */
    @NonNull
    public final MaterialCheckBox checkboxGameBoring;

    /** Checkbox for "Game Crash" issue. */
    @NonNull
    public final MaterialCheckBox checkboxGameCrash;

    /** Checkbox for "Need Update" issue. */
    @NonNull
    public final MaterialCheckBox checkboxNeedUpdate;

    /** Checkbox for "Too Much Ads" issue. */
    @NonNull
    public final MaterialCheckBox checkboxToomuchAd;

    // --- Input Fields ---
    /** Input for contact info. */
    @NonNull
    public final EditText etContractInfo;

    /** Counter for contact info. */
    @NonNull
    public final TextView etContractInfoCount;

    /** Input for problem description. */
    @NonNull
    public final EditText etProblemDesc;

    /** Counter for description. */
    @NonNull
    public final TextView etProblemDescCount;

    /** Back button. */
    @NonNull
    public final ImageView ivBack;

    /** Logo image. */
    @NonNull
    public final ShapeableImageView ivLogo;

    /** Keyboard helper layout. */
    @NonNull
    public final LinearLayoutCompat llKeyboardHelper;

    /** ScrollView container. */
    @NonNull
    public final ScrollView scrollView;

    /** Submit Button. */
    @NonNull
    public final MaterialButton submit;

    /**
     * Looked up with an id from another package's R class, as scrollView is.
     */
    @NonNull
    public final TextView title;

    /**
     * Argument order must match the positional call in bind; swapping two arguments of the same
     * type, such as two checkboxes, would still compile but bind the wrong views to those fields.
     */
    public FeedbackFullFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialCheckBox checkboxCantWithdraw,
            @NonNull MaterialCheckBox checkboxGameBlock,
            @NonNull MaterialCheckBox checkboxGameBoring,
            @NonNull MaterialCheckBox checkboxGameCrash,
            @NonNull MaterialCheckBox checkboxNeedUpdate,
            @NonNull MaterialCheckBox checkboxToomuchAd,
            @NonNull EditText etContractInfo,
            @NonNull TextView etContractInfoCount,
            @NonNull EditText etProblemDesc,
            @NonNull TextView etProblemDescCount,
            @NonNull ImageView ivBack,
            @NonNull ShapeableImageView ivLogo,
            @NonNull LinearLayoutCompat llKeyboardHelper,
            @NonNull ConstraintLayout llToolbar,
            @NonNull ScrollView scrollView,
            @NonNull MaterialButton submit,
            @NonNull TextView title) {
        // Each assignment stores a reference, so these fields and the view tree share the same
        // view objects.
        this.rootView = rootView;
        this.checkboxCantWithdraw = checkboxCantWithdraw;
        this.checkboxGameBlock = checkboxGameBlock;
        this.checkboxGameBoring = checkboxGameBoring;
        this.checkboxGameCrash = checkboxGameCrash;
        this.checkboxNeedUpdate = checkboxNeedUpdate;
        this.checkboxToomuchAd = checkboxToomuchAd;
        this.etContractInfo = etContractInfo;
        this.etContractInfoCount = etContractInfoCount;
        this.etProblemDesc = etProblemDesc;
        this.etProblemDescCount = etProblemDescCount;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.llKeyboardHelper = llKeyboardHelper;
        this.scrollView = scrollView;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackFullFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to the flag check; parent, if given, still shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.feedback_full_fragment, parent, false);
        // A true flag dereferences parent, so it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFullFragmentBinding bind(@NonNull View rootView) {
        // id is written only in each failure branch, just before leaving the block, so when the
        // exception code runs it always names the view that was not found.
        int id;
        missingId:
        {
            // Lookups follow field order, and only the first absent view is reported; for example,
            // with both checkbox_game_crash and submit absent, the message names
            // checkbox_game_crash.
            MaterialCheckBox checkboxCantWithdraw = rootView.findViewById(R.id.checkbox_cant_withdraw);
            if (checkboxCantWithdraw == null) {
                id = R.id.checkbox_cant_withdraw;
                break missingId;
            }

            MaterialCheckBox checkboxGameBlock = rootView.findViewById(R.id.checkbox_game_block);
            if (checkboxGameBlock == null) {
                id = R.id.checkbox_game_block;
                break missingId;
            }

            MaterialCheckBox checkboxGameBoring = rootView.findViewById(R.id.checkbox_game_boring);
            if (checkboxGameBoring == null) {
                id = R.id.checkbox_game_boring;
                break missingId;
            }

            MaterialCheckBox checkboxGameCrash = rootView.findViewById(R.id.checkbox_game_crash);
            if (checkboxGameCrash == null) {
                id = R.id.checkbox_game_crash;
                break missingId;
            }

            MaterialCheckBox checkboxNeedUpdate = rootView.findViewById(R.id.checkbox_need_update);
            if (checkboxNeedUpdate == null) {
                id = R.id.checkbox_need_update;
                break missingId;
            }

            MaterialCheckBox checkboxToomuchAd = rootView.findViewById(R.id.checkbox_toomuch_ad);
            if (checkboxToomuchAd == null) {
                id = R.id.checkbox_toomuch_ad;
                break missingId;
            }

            // Each input is followed by the lookup of its counter text, and all four views must be
            // present.
            EditText etContractInfo = rootView.findViewById(R.id.et_contract_info);
            if (etContractInfo == null) {
                id = R.id.et_contract_info;
                break missingId;
            }

            TextView etContractInfoCount = rootView.findViewById(R.id.et_contract_info_count);
            if (etContractInfoCount == null) {
                id = R.id.et_contract_info_count;
                break missingId;
            }

            EditText etProblemDesc = rootView.findViewById(R.id.et_problem_desc);
            if (etProblemDesc == null) {
                id = R.id.et_problem_desc;
                break missingId;
            }

            TextView etProblemDescCount = rootView.findViewById(R.id.et_problem_desc_count);
            if (etProblemDescCount == null) {
                id = R.id.et_problem_desc_count;
                break missingId;
            }

            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
                break missingId;
            }

            ShapeableImageView ivLogo = rootView.findViewById(R.id.iv_logo);
            if (ivLogo == null) {
                id = R.id.iv_logo;
                break missingId;
            }

            // The helper row must be a LinearLayoutCompat; a view of another type at this id fails
            // the implicit cast with ClassCastException, not with the missing-view message.
            LinearLayoutCompat llKeyboardHelper = rootView.findViewById(R.id.ll_keyboard_helper);
            if (llKeyboardHelper == null) {
                id = R.id.ll_keyboard_helper;
                break missingId;
            }

            // The toolbar is required like every other child, so its absence aborts the bind even
            // though the instance has no field for it.
            ConstraintLayout llToolbar = rootView.findViewById(R.id.ll_toolbar);
            if (llToolbar == null) {
                id = R.id.ll_toolbar;
                break missingId;
            }

            // scrollView and title take their ids from another package's R class rather than the
            // app's own.
            ScrollView scrollView = rootView.findViewById(cn.udesk.R.id.scrollView);
            if (scrollView == null) {
                id = cn.udesk.R.id.scrollView;
                break missingId;
            }

            MaterialButton submit = rootView.findViewById(R.id.submit);
            if (submit == null) {
                id = R.id.submit;
                break missingId;
            }

            TextView title = rootView.findViewById(cn.udesk.R.id.title);
            if (title == null) {
                id = cn.udesk.R.id.title;
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the root cast to LinearLayout
            // happens here, so a wrong root type throws ClassCastException only after every child
            // has been found.
            return new FeedbackFullFragmentBinding((LinearLayout) rootView, checkboxCantWithdraw, checkboxGameBlock,
                    checkboxGameBoring, checkboxGameCrash, checkboxNeedUpdate, checkboxToomuchAd, etContractInfo,
                    etContractInfoCount, etProblemDesc, etProblemDescCount, ivBack, ivLogo, llKeyboardHelper,
                    llToolbar, scrollView, submit, title);
        }
        // getResourceName maps the stored id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries that resource name, so the absent view can be read
        // directly from the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
