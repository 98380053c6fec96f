/*
 * Binds the map screen: three buttons, a selected-city card with its text, a touch overlay and an
 * included loading layout. inflate builds R.layout.fragment_map and passes its root to bind. bind
 * finds each child in field order and wraps the included loading view in a nested
 * LayoutLoadingBinding before building the binding. After that the final fields give callers
 * direct access to these views.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.HeaderTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonPosition;

  @NonNull
  public final MediumButtonView buttonStreets;

  @NonNull
  public final MediumButtonView buttonZones;

  @NonNull
  public final MaterialCardView cvSelectedCity;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final HeaderTextView tvSelectedCity;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonPosition, @NonNull MediumButtonView buttonStreets,
      @NonNull MediumButtonView buttonZones, @NonNull MaterialCardView cvSelectedCity,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull View touchOverlay,
      @NonNull HeaderTextView tvSelectedCity) {
    this.rootView = rootView;
    this.buttonPosition = buttonPosition;
    this.buttonStreets = buttonStreets;
    this.buttonZones = buttonZones;
    this.cvSelectedCity = cvSelectedCity;
    this.layoutLoading = layoutLoading;
    this.touchOverlay = touchOverlay;
    this.tvSelectedCity = tvSelectedCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is added only when attachToParent
    // is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, and the first null exits with id left on it. For example,
    // if the card is missing, the message names cv_selected_city and the loading include, overlay
    // and city text are not searched.
    missingId: {
      id = R.id.button_position;
      MediumButtonView buttonPosition = ViewBindings.findChildViewById(rootView, id);
      if (buttonPosition == null) {
        break missingId;
      }

      id = R.id.button_streets;
      MediumButtonView buttonStreets = ViewBindings.findChildViewById(rootView, id);
      if (buttonStreets == null) {
        break missingId;
      }

      id = R.id.button_zones;
      MediumButtonView buttonZones = ViewBindings.findChildViewById(rootView, id);
      if (buttonZones == null) {
        break missingId;
      }

      id = R.id.cv_selected_city;
      MaterialCardView cvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedCity == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The include is found as a plain View and only then given to LayoutLoadingBinding.bind
      // below.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only after the include lookup succeeded. Any exception here escapes bind directly
      // rather than through the missing-view message.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.touch_overlay;
      View touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.tv_selected_city;
      HeaderTextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      // The three button arguments are the same type, so their order here must match the
      // constructor; swapping them compiles but binds the wrong buttons.
      return new FragmentMapBinding((ConstraintLayout) rootView, buttonPosition, buttonStreets,
          buttonZones, cvSelectedCity, binding_layoutLoading, touchOverlay, tvSelectedCity);
    }
    // Turns the id of the first failed lookup into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
