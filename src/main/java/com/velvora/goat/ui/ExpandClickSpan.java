/*
 * Clickable span that, when tapped, logs an analytics event and lifts the line limit on the
 * EllipsizeTextView it was built with, so the whole text shows.
 */
package com.velvora.goat.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvora.goat.view.EllipsizeTextView;

import unnamed.Analytics;

public final class ExpandClickSpan extends ClickableSpan {
    private final EllipsizeTextView view;

    public ExpandClickSpan(final EllipsizeTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(@NonNull final View widget) {
        Analytics.INSTANCE.onEvent("detailspage_intro");
        // Integer.MAX_VALUE removes the line cap, which is what undoes the collapsed, ellipsized
        // view.
        view.setMaxLines(Integer.MAX_VALUE);
    }
}
