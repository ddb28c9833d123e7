/*
 * Holds the title, message and OK-button text for a confirm dialog and carries them through a
 * Parcel. confirm and cancel delegate to static doConfirm and doCancel, which return a boxed true
 * immediately without touching the dialog or the continuation. writeToParcel and the creator must
 * keep the same field order: okText, message, title.
 */
package com.velvora.goat.ui.comfirm.actions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvora.goat.ui.comfirm.ConfirmDialog;

import unnamed.BoxingKt;
import unnamed.Continuation;
import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;

/**
 * 确认策略
 */
public class ConfirmStrategy implements Parcelable {


    @Nullable
    public final String okText;
    @Nullable
    public final String message;
    @Nullable
    public final String title;

    public ConfirmStrategy(@Nullable String okText, @Nullable String message, @Nullable String title) {
        this.okText = okText;
        this.message = message;
        this.title = title;
    }

    // mask 中置位的参数取默认值 null
    public ConfirmStrategy(String okText, String message, String title, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so okText and title become null and only message is
        // kept.
        this((mask & 1) != 0 ? null : okText, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : title);
    }

    public ConfirmStrategy() {
        // Mask 7 sets all three bits, so every text is null.
        this(null, null, null, 7, null);
    }

    public static Object doConfirm(ConfirmStrategy strategy, ConfirmDialog dialog, Continuation<? super Boolean> continuation) {
        // The continuation is not used; the result is returned directly as a boxed true.
        return BoxingKt.boxBoolean(true);
    }

    public static Object doCancel(ConfirmStrategy strategy, ConfirmDialog dialog, Continuation<? super Boolean> continuation) {
        return BoxingKt.boxBoolean(true);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getOkText() {
        return okText;
    }

    /**
     * 触发点击事件，当前默认为什么都不做，立即关闭
     *
     * @param dialog 确认框
     * @return 返回true，表示允许关闭对话框
     */
    public Object confirm(@NonNull ConfirmDialog dialog, Continuation<? super Boolean> continuation) {
        return doConfirm(this, dialog, continuation);
    }

    /**
     * 触发点击事件，当前默认为什么都不做，立即关闭
     *
     * @param dialog 确认框
     * @return 返回true，表示允许关闭对话框
     */
    public Object cancel(@NonNull ConfirmDialog dialog, Continuation<? super Boolean> continuation) {
        return doCancel(this, dialog, continuation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in ConfirmStrategyCreator, or the fields come
        // back swapped.
        out.writeString(okText);
        out.writeString(message);
        out.writeString(title);
    }

    /**
     * Android unparcels this type through a public static field named CREATOR.
     */
    public static final Creator<ConfirmStrategy> CREATOR = new ConfirmStrategyCreator();

    private static final class ConfirmStrategyCreator implements Creator<ConfirmStrategy> {

        @Override
        public ConfirmStrategy createFromParcel(Parcel parcel) {

            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates the arguments left to right, so the three reads map back to okText,
            // message and title in write order.
            return new ConfirmStrategy(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ConfirmStrategy[] newArray(int i) {
            // Returns an array of i null slots.
            return new ConfirmStrategy[i];
        }
    }
}
