/*
 * Holds typed references to the plates layout's loading ProgressBar and plates RecyclerView.
 * inflate builds the layout and passes its root to bind, which finds both children by id and
 * returns the binding, or throws naming whichever id is missing first.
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

public final class FragmentPlatesBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of a different type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewPlates;

  private FragmentPlatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewPlates) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewPlates = recyclerViewPlates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; attaching
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The parking history layout uses the same id name, but lookups search only under the given
      // root, so each binding finds the spinner in its own view tree.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_plates;
      RecyclerView recyclerViewPlates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlates == null) {
        break missingId;
      }

      return new FragmentPlatesBinding((ConstraintLayout) rootView, progressBarLoading,
          recyclerViewPlates);
    }
    // Maps the numeric id left by the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
