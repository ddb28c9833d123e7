/*
 * Gives typed access to the views of the fragment_demo layout. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds each child by id and either returns
 * a binding that holds all six children or throws, naming the first id it could not find. The root
 * must be a LinearLayout because bind casts it before building the binding, and getRoot returns
 * that same object.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText editRemoteUrl;

  @NonNull
  public final Button selectLocal;

  @NonNull
  public final Button startLocal;

  @NonNull
  public final Button startRemote;

  @NonNull
  public final TextView tvLocalFilePath;

  public FragmentDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull EditText editRemoteUrl, @NonNull Button selectLocal, @NonNull Button startLocal,
      @NonNull Button startRemote, @NonNull TextView tvLocalFilePath) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.editRemoteUrl = editRemoteUrl;
    this.selectLocal = selectLocal;
    this.startLocal = startLocal;
    this.startRemote = startRemote;
    this.tvLocalFilePath = tvLocalFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out of this
    // block, id still holds the id that failed. For example, if btnStart is found but
    // editRemoteUrl is not, the exception names the editRemoteUrl id.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.editRemoteUrl;
      EditText editRemoteUrl = rootView.findViewById(id);
      if (editRemoteUrl == null) {
        break missingId;
      }

      id = R.id.selectLocal;
      Button selectLocal = rootView.findViewById(id);
      if (selectLocal == null) {
        break missingId;
      }

      id = R.id.startLocal;
      Button startLocal = rootView.findViewById(id);
      if (startLocal == null) {
        break missingId;
      }

      id = R.id.startRemote;
      Button startRemote = rootView.findViewById(id);
      if (startRemote == null) {
        break missingId;
      }

      id = R.id.tvLocalFilePath;
      TextView tvLocalFilePath = rootView.findViewById(id);
      if (tvLocalFilePath == null) {
        break missingId;
      }

      return new FragmentDemoBinding((LinearLayout) rootView, btnStart, editRemoteUrl,
          selectLocal, startLocal, startRemote, tvLocalFilePath);
    }
    // getResourceName turns the failed integer id into its full resource name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
