/*
 * Binds the streets screen from R.layout.fragment_streets. It holds a required progress bar and a
 * required RecyclerView. Each inflate overload builds the tree and hands it to bind, which finds
 * both children by id and throws NullPointerException naming the first one that is missing.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;

/**
 * Instances come only from bind, so both view fields are always non-null once constructed.
 */
public final class FragmentStreetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewStreets;

  private FragmentStreetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewStreets) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewStreets = recyclerViewStreets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreetsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root with no container LayoutParams and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes LayoutParams; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_streets, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreetsBinding bind(@NonNull View rootView) {
    // id is kept outside the block so the failure path knows which lookup failed.
    int id;
    // Lookups go progress bar first, then list, and stop at the first null.
    missingId: {
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_streets;
      RecyclerView recyclerViewStreets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStreets == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentStreetsBinding((ConstraintLayout) rootView, progressBarLoading,
          recyclerViewStreets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
