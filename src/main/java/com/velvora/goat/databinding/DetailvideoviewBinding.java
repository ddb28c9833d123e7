/*
 * Exposes a ConstraintLayout root through getRoot; the field is public and non-final, and reads
 * null until a caller assigns it.
 */
package com.velvora.goat.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailvideoviewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
