/*
 * Character style that paints the spanned text a fixed blue (#33A1FF) and turns the underline off,
 * giving the expand label its link look.
 */
package com.velvora.goat.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;

public final class BlueLinkStyle extends CharacterStyle {

    @Override
    public void updateDrawState(@NonNull final TextPaint tp) {
        tp.setColor(Color.parseColor("#33A1FF"));
        tp.setUnderlineText(false);
    }
}
