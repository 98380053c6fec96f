/*
 * Binds the fragment_cities layout, which pairs a progress bar with a list. inflate creates the
 * tree and defers to bind. bind finds the progress bar and then the list beneath the root, and
 * builds the object only if both exist. A missing view raises a NullPointerException whose message
 * carries the resource name of the first one not found.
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
 * A view binding for the view resource file fragment_cities.xml.
 */
public final class FragmentCitiesBinding implements ViewBinding {
  /**
   * The root view of this binding that corresponds to R.layout.fragment_cities
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class never changes the visibility of either view; the code holding the binding does
   * that.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCities;

  private FragmentCitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewCities) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCities = recyclerViewCities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the list, so with both views absent the message names progress_bar_loading.
      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_cities;
      RecyclerView recyclerViewCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCities == null) {
        break missingId;
      }

      return new FragmentCitiesBinding((ConstraintLayout) rootView, progressBarLoading,
          recyclerViewCities);
    }
    // Resolving the name needs the root's Resources, so that work happens only on this failure
    // path and costs nothing when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
