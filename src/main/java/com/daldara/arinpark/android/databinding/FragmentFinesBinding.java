/*
 * Holds typed references to the three required views of fragment_fines: a ProgressBar, a
 * RecyclerView and a BodyTextView. The inflate methods build the tree and pass its root to bind.
 * bind looks each child up by id in that order and builds the binding, or throws a
 * NullPointerException naming the first missing id.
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
import com.daldara.arinpark.shared.views.BodyTextView;

public final class FragmentFinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewFines;

  @NonNull
  public final BodyTextView textViewNoRecords;

  /**
   * Private, so instances come only from bind, which has found all three views first.
   */
  private FragmentFinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewFines,
      @NonNull BodyTextView textViewNoRecords) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewFines = recyclerViewFines;
    this.textViewNoRecords = textViewNoRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_fines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with no recycler_view_fines in the layout, the progress bar is found, the second
   * lookup returns null, and the message names recycler_view_fines; text_view_no_records is not
   * checked.
   */
  @NonNull
  public static FragmentFinesBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_fines;
      RecyclerView recyclerViewFines = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFines == null) {
        break missingId;
      }

      id = R.id.text_view_no_records;
      BodyTextView textViewNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecords == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all three children were found, so a root of
      // another type fails here with a ClassCastException.
      return new FragmentFinesBinding((ConstraintLayout) rootView, progressBarLoading,
          recyclerViewFines, textViewNoRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
