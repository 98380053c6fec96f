/*
 * Binds the time steps screen from R.layout.fragment_time_steps. bind finds twelve required
 * children by id: a confirm button, a loading frame, a warning block, a steps list, a time slider,
 * several labels for sector name, plate, minimum and maximum time and final date, and a plain view
 * for the sector colour. It passes them to the private constructor. The warning block is an
 * included layout wrapped in its own binding, while the loading frame and the colour view are kept
 * as plain views. The inflate overloads create the tree and delegate to bind, which throws on the
 * first missing child.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.HeaderTextView;
import com.daldara.arinpark.shared.views.LinkTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.slider.Slider;

/**
 * All references are final and set once through bind, so callers can use any field without null
 * checks.
 */
public final class FragmentTimeStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonConfirm;

  /**
   * Unlike the warning block, layoutLoading is held as a plain FrameLayout, so its children are
   * not bound here.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * layoutWarning is a binding for an included layout, and its children are reached through that
   * binding.
   */
  @NonNull
  public final LayoutWarningBinding layoutWarning;

  @NonNull
  public final RecyclerView recyclerViewSteps;

  @NonNull
  public final Slider sliderTime;

  @NonNull
  public final HeaderTextView textViewDirectSteps;

  @NonNull
  public final BodyTextView textViewFinalDate;

  @NonNull
  public final BodyTextView textViewMaxTime;

  @NonNull
  public final BodyTextView textViewMinTime;

  @NonNull
  public final LinkTextView textViewPlate;

  @NonNull
  public final SubtitleTextView textViewSectorName;

  /**
   * viewSectorColor is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewSectorColor;

  /**
   * The arguments arrive in the order bind finds them, and the root is already cast to
   * ConstraintLayout.
   */
  private FragmentTimeStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonConfirm, @NonNull FrameLayout layoutLoading,
      @NonNull LayoutWarningBinding layoutWarning, @NonNull RecyclerView recyclerViewSteps,
      @NonNull Slider sliderTime, @NonNull HeaderTextView textViewDirectSteps,
      @NonNull BodyTextView textViewFinalDate, @NonNull BodyTextView textViewMaxTime,
      @NonNull BodyTextView textViewMinTime, @NonNull LinkTextView textViewPlate,
      @NonNull SubtitleTextView textViewSectorName, @NonNull View viewSectorColor) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.layoutLoading = layoutLoading;
    this.layoutWarning = layoutWarning;
    this.recyclerViewSteps = recyclerViewSteps;
    this.sliderTime = sliderTime;
    this.textViewDirectSteps = textViewDirectSteps;
    this.textViewFinalDate = textViewFinalDate;
    this.textViewMaxTime = textViewMaxTime;
    this.textViewMinTime = textViewMinTime;
    this.textViewPlate = textViewPlate;
    this.textViewSectorName = textViewSectorName;
    this.viewSectorColor = viewSectorColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes LayoutParams, and attaching is done below on
    // request.
    View root = inflater.inflate(R.layout.fragment_time_steps, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeStepsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the failed
    // lookup.
    int id;
    // Lookups run in the order written and stop at the first null. For example, if slider_time and
    // view_sector_color are both missing, the first four children are found, id becomes
    // R.id.slider_time, and only that id is reported; view_sector_color is never searched.
    missingId: {
      id = R.id.button_confirm;
      MediumButtonView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      // The include's root is found as a plain View first, and it is wrapped only after the null
      // check passes.
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      // The warning binding is built here, before the remaining lookups, using the view found just
      // above.
      LayoutWarningBinding binding_layoutWarning = LayoutWarningBinding.bind(layoutWarning);

      id = R.id.recycler_view_steps;
      RecyclerView recyclerViewSteps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSteps == null) {
        break missingId;
      }

      id = R.id.slider_time;
      Slider sliderTime = ViewBindings.findChildViewById(rootView, id);
      if (sliderTime == null) {
        break missingId;
      }

      id = R.id.text_view_direct_steps;
      HeaderTextView textViewDirectSteps = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectSteps == null) {
        break missingId;
      }

      id = R.id.text_view_final_date;
      BodyTextView textViewFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalDate == null) {
        break missingId;
      }

      id = R.id.text_view_max_time;
      BodyTextView textViewMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxTime == null) {
        break missingId;
      }

      id = R.id.text_view_min_time;
      BodyTextView textViewMinTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinTime == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      LinkTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      id = R.id.text_view_sector_name;
      SubtitleTextView textViewSectorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectorName == null) {
        break missingId;
      }

      id = R.id.view_sector_color;
      View viewSectorColor = ViewBindings.findChildViewById(rootView, id);
      if (viewSectorColor == null) {
        break missingId;
      }

      // The cast runs only after all twelve children were found, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentTimeStepsBinding((ConstraintLayout) rootView, buttonConfirm,
          layoutLoading, binding_layoutWarning, recyclerViewSteps, sliderTime, textViewDirectSteps,
          textViewFinalDate, textViewMaxTime, textViewMinTime, textViewPlate, textViewSectorName,
          viewSectorColor);
    }
    // getResourceName gives the package:id/name form of the id that was left set when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
