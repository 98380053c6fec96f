/*
 * Holds typed references to the views of the fragment_confirm_parking layout, so callers reach
 * them as fields instead of repeated id lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind finds each required child by id in a fixed order, wraps the included
 * loading layout in its own LayoutLoadingBinding, and builds the object through the private
 * constructor. If any child is absent, bind stops at the first missing one and throws a
 * NullPointerException that carries that id's resource name. All fields are final, so a binding
 * keeps pointing at the one tree it was bound to.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.TabTextView;
import com.daldara.arinpark.shared.views.TitleTextView;

public final class FragmentConfirmParkingBinding implements ViewBinding {
  /**
   * Same object that bind received; bind casts it to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once construction completes, because bind only reaches the
   * constructor after all lookups have found their views.
   */
  @NonNull
  public final MediumButtonView buttonConfirm;

  @NonNull
  public final ImageView imageViewEndDate;

  @NonNull
  public final ImageView imageViewInitDate;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView imageViewPlate;

  @NonNull
  public final ImageView imageViewQuantity;

  @NonNull
  public final ImageView imageViewTime;

  /**
   * Binding for the included loading layout rather than a raw view; the included layout's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TitleTextView textViewCityName;

  /**
   * Each TabTextView label here (end date, init date, plate, quantity, sector, time) has a
   * BodyTextView partner whose field name adds the suffix Value.
   */
  @NonNull
  public final TabTextView textViewEndDate;

  @NonNull
  public final BodyTextView textViewEndDateValue;

  @NonNull
  public final TabTextView textViewInitDate;

  @NonNull
  public final BodyTextView textViewInitDateValue;

  @NonNull
  public final TabTextView textViewPlate;

  @NonNull
  public final BodyTextView textViewPlateValue;

  @NonNull
  public final TabTextView textViewQuantity;

  @NonNull
  public final BodyTextView textViewQuantityValue;

  @NonNull
  public final TabTextView textViewSector;

  @NonNull
  public final BodyTextView textViewSectorValue;

  @NonNull
  public final TabTextView textViewTime;

  @NonNull
  public final BodyTextView textViewTimeValue;

  /**
   * Plain View, so only base View methods are available on it without a cast; bind still requires
   * it to be present.
   */
  @NonNull
  public final View viewSectorColor;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; this only stores the references.
   */
  private FragmentConfirmParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonConfirm, @NonNull ImageView imageViewEndDate,
      @NonNull ImageView imageViewInitDate, @NonNull ImageView imageViewPhoto,
      @NonNull ImageView imageViewPlate, @NonNull ImageView imageViewQuantity,
      @NonNull ImageView imageViewTime, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TitleTextView textViewCityName, @NonNull TabTextView textViewEndDate,
      @NonNull BodyTextView textViewEndDateValue, @NonNull TabTextView textViewInitDate,
      @NonNull BodyTextView textViewInitDateValue, @NonNull TabTextView textViewPlate,
      @NonNull BodyTextView textViewPlateValue, @NonNull TabTextView textViewQuantity,
      @NonNull BodyTextView textViewQuantityValue, @NonNull TabTextView textViewSector,
      @NonNull BodyTextView textViewSectorValue, @NonNull TabTextView textViewTime,
      @NonNull BodyTextView textViewTimeValue, @NonNull View viewSectorColor) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.imageViewEndDate = imageViewEndDate;
    this.imageViewInitDate = imageViewInitDate;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewPlate = imageViewPlate;
    this.imageViewQuantity = imageViewQuantity;
    this.imageViewTime = imageViewTime;
    this.layoutLoading = layoutLoading;
    this.textViewCityName = textViewCityName;
    this.textViewEndDate = textViewEndDate;
    this.textViewEndDateValue = textViewEndDateValue;
    this.textViewInitDate = textViewInitDate;
    this.textViewInitDateValue = textViewInitDateValue;
    this.textViewPlate = textViewPlate;
    this.textViewPlateValue = textViewPlateValue;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityValue = textViewQuantityValue;
    this.textViewSector = textViewSector;
    this.textViewSectorValue = textViewSectorValue;
    this.textViewTime = textViewTime;
    this.textViewTimeValue = textViewTimeValue;
    this.viewSectorColor = viewSectorColor;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout, which is the view the
   * ViewBinding interface exposes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; with a null parent the inflater has no container
   * to build the root's layout params from, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentConfirmParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * it is dereferenced for addView.
   */
  @NonNull
  public static FragmentConfirmParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent, which
    // bind needs; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_confirm_parking, parent, false);
    // Attaching by hand after inflation keeps the root in hand for bind while still adding it to
    // parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all required children of rootView in field order and either returns a complete
   * binding or throws. For example, if image_view_plate is absent, the first four lookups succeed,
   * id holds R.id.image_view_plate at the break, and no later id is checked.
   */
  @NonNull
  public static FragmentConfirmParkingBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById returns null when no view under rootView carries the id; the result
      // takes the type of the variable, so a view with the right id but the wrong class fails with
      // a ClassCastException instead of a null.
      MediumButtonView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.image_view_end_date;
      ImageView imageViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEndDate == null) {
        break missingId;
      }

      id = R.id.image_view_init_date;
      ImageView imageViewInitDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitDate == null) {
        break missingId;
      }

      id = R.id.image_view_photo;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.image_view_plate;
      ImageView imageViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlate == null) {
        break missingId;
      }

      id = R.id.image_view_quantity;
      ImageView imageViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuantity == null) {
        break missingId;
      }

      id = R.id.image_view_time;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // come from the nested binding built next.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Binding the included layout here means any exception from LayoutLoadingBinding.bind is
      // thrown before the remaining lookups run.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.text_view_city_name;
      TitleTextView textViewCityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCityName == null) {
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

      id = R.id.text_view_init_date;
      TabTextView textViewInitDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitDate == null) {
        break missingId;
      }

      id = R.id.text_view_init_date_value;
      BodyTextView textViewInitDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewInitDateValue == null) {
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

      id = R.id.text_view_quantity;
      TabTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.text_view_quantity_value;
      BodyTextView textViewQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityValue == null) {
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

      id = R.id.text_view_time;
      TabTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_time_value;
      BodyTextView textViewTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeValue == null) {
        break missingId;
      }

      id = R.id.view_sector_color;
      View viewSectorColor = ViewBindings.findChildViewById(rootView, id);
      if (viewSectorColor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to ConstraintLayout is where a root of
      // another type fails.
      return new FragmentConfirmParkingBinding((ConstraintLayout) rootView, buttonConfirm,
          imageViewEndDate, imageViewInitDate, imageViewPhoto, imageViewPlate, imageViewQuantity,
          imageViewTime, binding_layoutLoading, textViewCityName, textViewEndDate, textViewEndDateValue
          , textViewInitDate, textViewInitDateValue, textViewPlate, textViewPlateValue,
          textViewQuantity, textViewQuantityValue, textViewSector, textViewSectorValue, textViewTime,
          textViewTimeValue, viewSectorColor);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through both inflate methods to their callers without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
