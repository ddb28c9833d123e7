/*
 * Wraps a CardView root for getRoot; with no constructor or bind, the public field stays null
 * until assigned.
 */
package com.velvora.goat.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BasevideoviewBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
