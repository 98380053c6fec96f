/*
 * Binds the parking-detail screen, a scrolling layout with an operation logo and title, a
 * separator, and text rows for amount, city, plate, sector, start and end date. inflate builds
 * R.layout.fragment_parking_detail and passes its root to bind. bind looks up the nine children in
 * field order and gives them with the root to the private constructor. Unlike the other screens,
 * its root is a ScrollView, and getRoot returns that narrower type.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.HeaderTextView;

public final class FragmentParkingDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewOperationLogo;

  @NonNull
  public final BodyTextView textViewAmount;

  @NonNull
  public final BodyTextView textViewCity;

  @NonNull
  public final BodyTextView textViewEndDate;

  @NonNull
  public final HeaderTextView textViewOperation;

  @NonNull
  public final BodyTextView textViewPlate;

  @NonNull
  public final BodyTextView textViewSector;

  @NonNull
  public final BodyTextView textViewStartDate;

  @NonNull
  public final View viewSeparator;

  private FragmentParkingDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewOperationLogo, @NonNull BodyTextView textViewAmount,
      @NonNull BodyTextView textViewCity, @NonNull BodyTextView textViewEndDate,
      @NonNull HeaderTextView textViewOperation, @NonNull BodyTextView textViewPlate,
      @NonNull BodyTextView textViewSector, @NonNull BodyTextView textViewStartDate,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageViewOperationLogo = imageViewOperationLogo;
    this.textViewAmount = textViewAmount;
    this.textViewCity = textViewCity;
    this.textViewEndDate = textViewEndDate;
    this.textViewOperation = textViewOperation;
    this.textViewPlate = textViewPlate;
    this.textViewSector = textViewSector;
    this.textViewStartDate = textViewStartDate;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below just when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_parking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in field order, and the first null leaves id on that view and skips the
    // rest. For example, if only view_separator is absent, eight lookups succeed and the message
    // names view_separator.
    missingId: {
      id = R.id.image_view_operation_logo;
      ImageView imageViewOperationLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperationLogo == null) {
        break missingId;
      }

      id = R.id.text_view_amount;
      BodyTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.text_view_city;
      BodyTextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.text_view_end_date;
      BodyTextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDate == null) {
        break missingId;
      }

      id = R.id.text_view_operation;
      HeaderTextView textViewOperation = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperation == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      BodyTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      id = R.id.text_view_sector;
      BodyTextView textViewSector = ViewBindings.findChildViewById(rootView, id);
      if (textViewSector == null) {
        break missingId;
      }

      id = R.id.text_view_start_date;
      BodyTextView textViewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDate == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Found as a plain View, so any view type at this id passes the lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The six BodyTextView arguments must stay in the constructor's order; swapping two still
      // compiles but puts the texts in the wrong fields. The ScrollView cast fails with
      // ClassCastException on any other root type.
      return new FragmentParkingDetailBinding((ScrollView) rootView, imageViewOperationLogo,
          textViewAmount, textViewCity, textViewEndDate, textViewOperation, textViewPlate,
          textViewSector, textViewStartDate, viewSeparator);
    }
    // Turns the id left by the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
