/*
 * Gives typed access to a search screen with a back image, a search button, a text input, history
 * and result lists, and an empty-state container. inflate builds the tree detached and delegates
 * to bind, which resolves seven children by id in a fixed order. It returns a binding over that
 * tree or throws naming the first id it could not find.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final RecyclerView listSearchResult;

  @NonNull
  public final LinearLayoutCompat llSearchEmpty;

  /**
   * bind is the usual caller and passes only views it has already checked for null, so every field
   * is non-null when the binding is built that way.
   */
  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView btSearch, @NonNull EditText etSearch, @NonNull RecyclerView listHistory,
      @NonNull RecyclerView listSearchResult, @NonNull LinearLayout llSearch,
      @NonNull LinearLayoutCompat llSearchEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.btSearch = btSearch;
    this.etSearch = etSearch;
    this.listHistory = listHistory;
    this.listSearchResult = listSearchResult;
    this.llSearchEmpty = llSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params. The view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if back is present but et_search and list_history are both
      // missing, the message names et_search.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_search;
      TextView btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_history;
      RecyclerView listHistory = rootView.findViewById(id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.list_search_result;
      RecyclerView listSearchResult = rootView.findViewById(id);
      if (listSearchResult == null) {
        break missingId;
      }

      // ll_search is required just like the other views, so dropping it from the layout makes bind
      // throw.
      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayoutCompat llSearchEmpty = rootView.findViewById(id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      // The root cast comes after all lookups and throws ClassCastException if the top-level view
      // is not a ConstraintLayout.
      return new SearchFragmentBinding((ConstraintLayout) rootView, back, btSearch, etSearch,
          listHistory, listSearchResult, llSearch, llSearchEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
