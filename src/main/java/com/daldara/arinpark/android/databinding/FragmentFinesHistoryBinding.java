/*
 * Binds the fines-history screen. Both inflate overloads build the view tree from
 * R.layout.fragment_fines_history and pass its root to bind. bind finds the progress bar, the list
 * and the no-records text under that root, then hands them with the root to the private
 * constructor. The fields are final, so the binding keeps the same views for its whole life.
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

public final class FragmentFinesHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewFinesHistory;

  @NonNull
  public final BodyTextView textViewNoRecords;

  private FragmentFinesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewFinesHistory,
      @NonNull BodyTextView textViewNoRecords) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewFinesHistory = recyclerViewFinesHistory;
    this.textViewNoRecords = textViewNoRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. The add happens below only on request. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fines_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinesHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that lookup, so only the first missing view
    // is named. For example, if the progress bar is found but the list is not, the message names
    // recycler_view_fines_history and the text view is never searched.
    missingId: {
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_fines_history;
      RecyclerView recyclerViewFinesHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFinesHistory == null) {
        break missingId;
      }

      id = R.id.text_view_no_records;
      BodyTextView textViewNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecords == null) {
        break missingId;
      }

      return new FragmentFinesHistoryBinding((ConstraintLayout) rootView, progressBarLoading,
          recyclerViewFinesHistory, textViewNoRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
