/*
 * Binds the invite_dialogfragment layout and exposes its two RippleTextView controls, cancel and
 * done. inflate creates the tree and passes it to bind. bind finds both views by ID, cancel first.
 * It returns a binding, or throws a NullPointerException whose message names the first absent ID.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.sheep.wealth.ssab.R;

public final class InviteDialogfragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RippleTextView cancel;

  @NonNull
  public final RippleTextView done;

  public InviteDialogfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleTextView cancel, @NonNull RippleTextView done) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps bind working on the layout root, while the parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.invite_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDialogfragmentBinding bind(@NonNull View rootView) {
    // Example: if cancel is found but done is not, id equals R.id.done when the break runs.
    // getResourceName then turns it into its full "package:id/entry" name for the message.
    int id;
    missingId: {
      id = R.id.cancel;
      RippleTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      RippleTextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails only after both
      // lookups have succeeded.
      return new InviteDialogfragmentBinding((ConstraintLayout) rootView, cancel, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
