/*
 * Builds and shows a two-button confirmation dialog. Companion.show creates the fragment, stores
 * the message and both listeners through the static setters, then shows it. onCreateView inflates
 * the binding, onViewCreated fills the title and wires the buttons, and onDestroyView drops the
 * binding. The message must be set before the view is created, because onViewCreated reads it only
 * once. When the arguments carry an "action" key, the strategy's texts and perform calls replace
 * the message and both listener paths.
 */
package com.velvora.goat.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.velvora.goat.databinding.ConfirmDialogfragmentBinding;
import com.velvora.goat.utils.base.BaseDialogFragment;
import com.bytedance.applog.tracker.Tracker;

import com.velvora.goat.ui.comfirm.ConfirmDialogArgs;
import com.velvora.goat.ui.comfirm.actions.ConfirmStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Yes/no dialog showing one message. Each button first dismisses the dialog and then passes the
 * clicked view to a listener, if one is set. As the `confirmDialog` destination it shows and runs
 * the ConfirmStrategy of its ConfirmDialogArgs instead.
 */
public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    public ConfirmDialogfragmentBinding binding;
    /**
     * Returned by the getWidth and getHeight overrides; -1 is the same value as
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public int width = -1;
    public int height = -1;
    public int gravity = Gravity.CENTER;
    public String message;
    /**
     * Each listener receives the clicked button view. It may be null, and then the click only
     * dismisses the dialog.
     */
    public Function1<? super View, Unit> confirmListener;
    public Function1<? super View, Unit> cancelListener;

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getGravity() {
        return this.gravity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConfirmDialogfragmentBinding inflated = ConfirmDialogfragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        Intrinsics.checkNotNull(inflated);
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views between onDestroyView and the next onCreateView;
        // onViewCreated checks it for null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ConfirmDialogfragmentBinding current = this.binding;
        if (current != null) {
            // A null message shows empty text; the strategy branch below may overwrite this title.
            current.title.setText(this.message);
            current.btnOk.setOnClickListener(it -> onDebouncedClicked$lambda$0(this, it));
            current.btnCancel.setOnClickListener(it -> onDebouncedClicked$lambda$1(this, it));
            Bundle args = getArguments();
            // A dialog opened through Companion.show sets no arguments, so it keeps the
            // message-and-listener setup above.
            if (args != null && args.containsKey("action")) {
                ConfirmStrategy strategy = ConfirmDialogArgs.fromBundle(args).getAction();
                current.title.setText(strategy.getTitle());
                // A button's text changes only when the strategy supplies one; otherwise the
                // layout's text stays. Positive text and perform(this, true) go to btnCancel, and
                // negative text and perform(this, false) go to btnOk.
                if (strategy.getPositiveText() != null) current.btnCancel.setText(strategy.getPositiveText());
                if (strategy.getNegativeText() != null) current.btnOk.setText(strategy.getNegativeText());
                // These handlers replace the ones set above, so neither listener field is called
                // and this code does not dismiss the dialog; perform receives the fragment itself.
                current.btnCancel.setOnClickListener(it -> strategy.perform(this, true));
                current.btnOk.setOnClickListener(it -> strategy.perform(this, false));
            }
        }
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Runs once the dialog exists, so neither touches outside nor the back key cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public static final void onDebouncedClicked$lambda$0(ConfirmDialogFragment fragment, View it) {
        // The click goes to Tracker first; dismissal is requested before the listener runs.
        Tracker.onClick(it);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function1 listener = fragment.confirmListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            listener.invoke(it);
        }
    }

    public static final void onDebouncedClicked$lambda$1(ConfirmDialogFragment fragment, View it) {
        Tracker.onClick(it);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same order as the OK handler, with cancelListener in place of confirmListener.
        fragment.dismiss();
        Function1 listener = fragment.cancelListener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            listener.invoke(it);
        }
    }

    public ConfirmDialogFragment() {
        super();
    }

    /**
     * Listeners are read at click time, so setting one after the dialog is shown still takes
     * effect.
     */
    public static final void setConfirmListener(ConfirmDialogFragment fragment, Function1 listener) {
        fragment.confirmListener = listener;
    }

    public static final void setCancelListener(ConfirmDialogFragment fragment, Function1 listener) {
        fragment.cancelListener = listener;
    }

    /**
     * The message is read only in onViewCreated, so setting it later does not change a dialog that
     * is already showing.
     */
    public static final void setMessage(ConfirmDialogFragment fragment, String msg) {
        fragment.message = msg;
    }

    public static void show(FragmentManager manager, String tag, String title,
            Function1<? super View, Unit> onConfirm, Function1<? super View, Unit> onCancel) {
        Companion.show(manager, tag, title, onConfirm, onCancel);
    }

    public static final class Companion {
        public Companion() {
        }

        // The tag argument is not used; the dialog is always shown with an empty tag.
        public final void show(FragmentManager manager, String tag, String title,
                Function1<? super View, Unit> onConfirm, Function1<? super View, Unit> onCancel) {
            Intrinsics.checkNotNullParameter(manager, "manager");
            Intrinsics.checkNotNullParameter(title, "title");
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            ConfirmDialogFragment.setMessage(dialog, title);
            ConfirmDialogFragment.setConfirmListener(dialog, onConfirm);
            ConfirmDialogFragment.setCancelListener(dialog, onCancel);
            dialog.show(manager, "");
        }

        /**
         * Fills defaults chosen by mask bits: 2 for tag, 8 for onConfirm, 16 for onCancel. For
         * example, mask 24 drops both listeners, so the buttons only dismiss the dialog; marker is
         * ignored.
         */
        public static void show$default(Companion companion, FragmentManager manager, String tag, String title,
                Function1 onConfirm, Function1 onCancel, int mask, Object marker) {
            if ((mask & 2) != 0) {
                tag = "CONFIRMDIALOGFRAGMENT_DEFAULT_TAG";
            }

            if ((mask & 8) != 0) {
                onConfirm = null;
            }

            if ((mask & 16) != 0) {
                onCancel = null;
            }

            companion.show(manager, tag, title, onConfirm, onCancel);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
