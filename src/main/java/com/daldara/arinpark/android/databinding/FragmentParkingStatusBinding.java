/*
 * Holds typed references to the views of the parking status layout: extend and unpark buttons, a
 * time-left card with its Chronometer, and label and value text views for city, end date, plate
 * and sector. It also holds image views for city, end date, plate and time left, the sector color
 * view, the nested containers and an included loading layout. inflate builds the layout and hands
 * its root to bind, which looks up the twenty-two children one by one. Only when all are found
 * does it build the binding; otherwise it throws naming the missing id.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.TabTextView;
import com.daldara.arinpark.shared.views.TitleTextView;

public final class FragmentParkingStatusBinding implements ViewBinding {
  /**
   * Root of the whole layout, returned by getRoot; bind casts its argument to ConstraintLayout, so
   * a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonExtend;

  @NonNull
  public final MediumButtonView buttonUnpark;

  @NonNull
  public final CardView cardViewTimeLeft;

  @NonNull
  public final Chronometer chronometerTimeLeft;

  @NonNull
  public final ImageView imageViewCity;

  @NonNull
  public final ImageView imageViewEndDate;

  @NonNull
  public final ImageView imageViewPlate;

  @NonNull
  public final ImageView imageViewTimeLeft;

  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Unlike the other fields this holds a nested binding rather than a View, so the included
   * loading layout's views are reached through its own fields.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ScrollView layoutScrollView;

  @NonNull
  public final TabTextView textViewCity;

  @NonNull
  public final BodyTextView textViewCityValue;

  @NonNull
  public final TabTextView textViewEndDate;

  @NonNull
  public final BodyTextView textViewEndDateValue;

  @NonNull
  public final TabTextView textViewPlate;

  @NonNull
  public final BodyTextView textViewPlateValue;

  @NonNull
  public final TabTextView textViewSector;

  @NonNull
  public final BodyTextView textViewSectorValue;

  @NonNull
  public final TitleTextView textViewTimeLeft;

  /**
   * Typed as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View viewSectorColor;

  /**
   * Arguments are matched by position only, and many share a type (four ImageViews, four
   * TabTextViews, four BodyTextViews). Swapping two of them in the call from bind would still
   * compile but attach the wrong views to the fields.
   */
  private FragmentParkingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonExtend, @NonNull MediumButtonView buttonUnpark,
      @NonNull CardView cardViewTimeLeft, @NonNull Chronometer chronometerTimeLeft,
      @NonNull ImageView imageViewCity, @NonNull ImageView imageViewEndDate,
      @NonNull ImageView imageViewPlate, @NonNull ImageView imageViewTimeLeft,
      @NonNull ConstraintLayout layoutData, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull ConstraintLayout layoutMain, @NonNull ScrollView layoutScrollView,
      @NonNull TabTextView textViewCity, @NonNull BodyTextView textViewCityValue,
      @NonNull TabTextView textViewEndDate, @NonNull BodyTextView textViewEndDateValue,
      @NonNull TabTextView textViewPlate, @NonNull BodyTextView textViewPlateValue,
      @NonNull TabTextView textViewSector, @NonNull BodyTextView textViewSectorValue,
      @NonNull TitleTextView textViewTimeLeft, @NonNull View viewSectorColor) {
    this.rootView = rootView;
    this.buttonExtend = buttonExtend;
    this.buttonUnpark = buttonUnpark;
    this.cardViewTimeLeft = cardViewTimeLeft;
    this.chronometerTimeLeft = chronometerTimeLeft;
    this.imageViewCity = imageViewCity;
    this.imageViewEndDate = imageViewEndDate;
    this.imageViewPlate = imageViewPlate;
    this.imageViewTimeLeft = imageViewTimeLeft;
    this.layoutData = layoutData;
    this.layoutLoading = layoutLoading;
    this.layoutMain = layoutMain;
    this.layoutScrollView = layoutScrollView;
    this.textViewCity = textViewCity;
    this.textViewCityValue = textViewCityValue;
    this.textViewEndDate = textViewEndDate;
    this.textViewEndDateValue = textViewEndDateValue;
    this.textViewPlate = textViewPlate;
    this.textViewPlateValue = textViewPlateValue;
    this.textViewSector = textViewSector;
    this.textViewSectorValue = textViewSectorValue;
    this.textViewTimeLeft = textViewTimeLeft;
    this.viewSectorColor = viewSectorColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent
    // still supplies layout params, and the root is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_parking_status, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root either way, so the same missing-view checks apply whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentParkingStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared and stop at the first miss, so if several
      // views are absent only the earliest is reported. For example, with both buttons present and
      // card_view_time_left absent, id still holds card_view_time_left when the block is left.
      id = R.id.button_extend;
      MediumButtonView buttonExtend = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtend == null) {
        break missingId;
      }

      id = R.id.button_unpark;
      MediumButtonView buttonUnpark = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnpark == null) {
        break missingId;
      }

      id = R.id.card_view_time_left;
      CardView cardViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimeLeft == null) {
        break missingId;
      }

      id = R.id.chronometer_time_left;
      Chronometer chronometerTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTimeLeft == null) {
        break missingId;
      }

      id = R.id.image_view_city;
      ImageView imageViewCity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCity == null) {
        break missingId;
      }

      id = R.id.image_view_end_date;
      ImageView imageViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEndDate == null) {
        break missingId;
      }

      id = R.id.image_view_plate;
      ImageView imageViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlate == null) {
        break missingId;
      }

      id = R.id.image_view_time_left;
      ImageView imageViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimeLeft == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // This id marks the root of an included layout, so it is found as a plain View.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding right away, before the later lookups, so
      // what reaches the constructor is a LayoutLoadingBinding rather than the raw View found
      // under layout_loading.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_scroll_view;
      ScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.text_view_city;
      TabTextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.text_view_city_value;
      BodyTextView textViewCityValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCityValue == null) {
        break missingId;
      }

      id = R.id.text_view_end_date;
      TabTextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.text_view_end_date_value;
      BodyTextView textViewEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDateValue == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      TabTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      id = R.id.text_view_plate_value;
      BodyTextView textViewPlateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlateValue == null) {
        break missingId;
      }

      id = R.id.text_view_sector;
      TabTextView textViewSector = ViewBindings.findChildViewById(rootView, id);
      if (textViewSector == null) {
        break missingId;
      }

      id = R.id.text_view_sector_value;
      BodyTextView textViewSectorValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectorValue == null) {
        break missingId;
      }

      id = R.id.text_view_time_left;
      TitleTextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLeft == null) {
        break missingId;
      }

      id = R.id.view_sector_color;
      // Any view class with this id is accepted here. For the typed lookups above, a view of the
      // wrong class would instead fail with ClassCastException at the assignment.
      View viewSectorColor = ViewBindings.findChildViewById(rootView, id);
      if (viewSectorColor == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast to ConstraintLayout
      // happens here, after the children were found.
      return new FragmentParkingStatusBinding((ConstraintLayout) rootView, buttonExtend,
          buttonUnpark, cardViewTimeLeft, chronometerTimeLeft, imageViewCity, imageViewEndDate,
          imageViewPlate, imageViewTimeLeft, layoutData, binding_layoutLoading, layoutMain,
          layoutScrollView, textViewCity, textViewCityValue, textViewEndDate, textViewEndDateValue,
          textViewPlate, textViewPlateValue, textViewSector, textViewSectorValue, textViewTimeLeft,
          viewSectorColor);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
