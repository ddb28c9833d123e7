/*
 * Holds a ConstraintLayout root in a public, non-final field and returns it from getRoot; nothing
 * in the class looks up or assigns views.
 */
package com.velvora.goat.databinding;

public final class WelfareGuide1Binding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
