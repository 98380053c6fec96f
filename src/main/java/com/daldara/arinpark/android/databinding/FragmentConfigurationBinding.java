/*
 * Binds the fragment_configuration layout, which has three cards, an inner ConstraintLayout, a
 * progress bar, three lists and eight text views, and exposes each one as a public non-null field.
 * inflate builds the tree and passes its root to bind. bind resolves all sixteen views under the
 * root in the alphabetical order of their field names, and the private constructor runs only once
 * every one is found. Any absent view aborts the chain at that point and throws with that view's
 * resource name, so callers get either a complete binding or none.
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
import com.daldara.arinpark.shared.views.LinkTextView;
import com.daldara.arinpark.shared.views.SectionTextView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for the view resource file fragment_configuration.xml.
 */
public final class FragmentConfigurationBinding implements ViewBinding {
  /**
   * The root view of this binding that corresponds to R.layout.fragment_configuration
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewAccountOptions;

  @NonNull
  public final MaterialCardView cardViewConfigOptions;

  @NonNull
  public final MaterialCardView cardViewOtherOptions;

  /**
   * Obtained through an id lookup under the root, unlike the layoutPlate field of
   * EditTextPreferenceBinding, which reuses the root by casting it.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * This class sets the visibility of neither this bar nor layoutMain, so any loading state is
   * driven by the code using the binding.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewAccountOptions;

  @NonNull
  public final RecyclerView recyclerViewConfigOptions;

  @NonNull
  public final RecyclerView recyclerViewOtherOptions;

  @NonNull
  public final SectionTextView textViewAccountOptions;

  @NonNull
  public final BodyTextView textViewCity;

  @NonNull
  public final SectionTextView textViewConfigOptions;

  @NonNull
  public final BodyTextView textViewCredit;

  /**
   * Typed as LinkTextView, so the layout must declare that class under text_view_logout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinkTextView textViewLogout;

  @NonNull
  public final SubtitleTextView textViewName;

  @NonNull
  public final SectionTextView textViewOtherOptions;

  @NonNull
  public final BodyTextView textViewPlate;

  /**
   * Takes seventeen arguments, the root plus sixteen views, in field order. Several share a type
   * (three MaterialCardView, three RecyclerView, three SectionTextView, three BodyTextView), so a
   * reordered call would still compile but wire views to the wrong fields.
   */
  private FragmentConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewAccountOptions,
      @NonNull MaterialCardView cardViewConfigOptions,
      @NonNull MaterialCardView cardViewOtherOptions, @NonNull ConstraintLayout layoutMain,
      @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewAccountOptions,
      @NonNull RecyclerView recyclerViewConfigOptions,
      @NonNull RecyclerView recyclerViewOtherOptions,
      @NonNull SectionTextView textViewAccountOptions, @NonNull BodyTextView textViewCity,
      @NonNull SectionTextView textViewConfigOptions, @NonNull BodyTextView textViewCredit,
      @NonNull LinkTextView textViewLogout, @NonNull SubtitleTextView textViewName,
      @NonNull SectionTextView textViewOtherOptions, @NonNull BodyTextView textViewPlate) {
    this.rootView = rootView;
    this.cardViewAccountOptions = cardViewAccountOptions;
    this.cardViewConfigOptions = cardViewConfigOptions;
    this.cardViewOtherOptions = cardViewOtherOptions;
    this.layoutMain = layoutMain;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewAccountOptions = recyclerViewAccountOptions;
    this.recyclerViewConfigOptions = recyclerViewConfigOptions;
    this.recyclerViewOtherOptions = recyclerViewOtherOptions;
    this.textViewAccountOptions = textViewAccountOptions;
    this.textViewCity = textViewCity;
    this.textViewConfigOptions = textViewConfigOptions;
    this.textViewCredit = textViewCredit;
    this.textViewLogout = textViewLogout;
    this.textViewName = textViewName;
    this.textViewOtherOptions = textViewOtherOptions;
    this.textViewPlate = textViewPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent contributes only layout parameters. The addView below
    // happens before bind, so if bind fails the root is still left inside parent.
    View root = inflater.inflate(R.layout.fragment_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurationBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; it must be assigned before each lookup so the
    // error path reports the right view.
    int id;
    missingId: {
      id = R.id.card_view_account_options;
      MaterialCardView cardViewAccountOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountOptions == null) {
        break missingId;
      }

      id = R.id.card_view_config_options;
      MaterialCardView cardViewConfigOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfigOptions == null) {
        break missingId;
      }

      id = R.id.card_view_other_options;
      MaterialCardView cardViewOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOtherOptions == null) {
        break missingId;
      }

      // A ConstraintLayout inside the ConstraintLayout root; both the local type and the root cast
      // depend on the element types declared in the layout.
      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_account_options;
      RecyclerView recyclerViewAccountOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccountOptions == null) {
        break missingId;
      }

      id = R.id.recycler_view_config_options;
      RecyclerView recyclerViewConfigOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConfigOptions == null) {
        break missingId;
      }

      id = R.id.recycler_view_other_options;
      RecyclerView recyclerViewOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherOptions == null) {
        break missingId;
      }

      // Example: if every card, list and the progress bar exist but text_view_account_options does
      // not, eight lookups have passed, id equals R.id.text_view_account_options, and the
      // remaining seven views are never searched.
      id = R.id.text_view_account_options;
      SectionTextView textViewAccountOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountOptions == null) {
        break missingId;
      }

      id = R.id.text_view_city;
      BodyTextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.text_view_config_options;
      SectionTextView textViewConfigOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigOptions == null) {
        break missingId;
      }

      id = R.id.text_view_credit;
      BodyTextView textViewCredit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCredit == null) {
        break missingId;
      }

      id = R.id.text_view_logout;
      LinkTextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      SubtitleTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_other_options;
      SectionTextView textViewOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherOptions == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      BodyTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      // Reachable only with all sixteen locals non-null; the argument order must match the
      // constructor's parameter order exactly.
      return new FragmentConfigurationBinding((ConstraintLayout) rootView, cardViewAccountOptions,
          cardViewConfigOptions, cardViewOtherOptions, layoutMain, progressBarLoading,
          recyclerViewAccountOptions, recyclerViewConfigOptions, recyclerViewOtherOptions,
          textViewAccountOptions, textViewCity, textViewConfigOptions, textViewCredit,
          textViewLogout, textViewName, textViewOtherOptions, textViewPlate);
    }
    // The message joins a fixed prefix with the resource name, so the NullPointerException reads
    // as a report of a missing view rather than a plain null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
