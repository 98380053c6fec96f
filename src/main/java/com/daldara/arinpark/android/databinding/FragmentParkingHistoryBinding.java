/*
 * Holds typed references to the views of the parking history layout: a loading ProgressBar, the
 * history RecyclerView and a no-records text view. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each required child by id and either returns a binding holding
 * them all or throws naming the first id it could not find.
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

public final class FragmentParkingHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so binding a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewParkingsHistory;

  @NonNull
  public final BodyTextView textViewNoRecords;

  private FragmentParkingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewParkingsHistory,
      @NonNull BodyTextView textViewNoRecords) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewParkingsHistory = recyclerViewParkingsHistory;
    this.textViewNoRecords = textViewNoRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the call returns the layout root itself, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_parking_history, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; if the spinner is found but the list is not, the message names
      // recycler_view_parkings_history.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_parkings_history;
      RecyclerView recyclerViewParkingsHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParkingsHistory == null) {
        break missingId;
      }

      id = R.id.text_view_no_records;
      BodyTextView textViewNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecords == null) {
        break missingId;
      }

      return new FragmentParkingHistoryBinding((ConstraintLayout) rootView, progressBarLoading,
          recyclerViewParkingsHistory, textViewNoRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
