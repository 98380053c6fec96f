/*
 * Holds typed references to the views of the fragment_fine_detail layout, among them a
 * MediumButtonView, eleven BodyTextView fields, one HeaderTextView and the included loading
 * layout. Both inflate methods create the tree and hand its root to bind. bind looks up each
 * required child by id in field order, wraps the loading layout in its own LayoutLoadingBinding
 * and calls the private constructor. The first child that cannot be found stops bind with a
 * NullPointerException carrying that id's resource name, so no partly filled binding is returned.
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
import com.daldara.arinpark.shared.views.HeaderTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;

public final class FragmentFineDetailBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonPay;

  @NonNull
  public final ImageView imageViewOperationLogo;

  /**
   * Nested binding for the included loading layout; the included layout's own views are reached
   * through this object, not as fields here.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  /**
   * Eleven fields share the BodyTextView type and only their ids tell them apart, so two ids
   * swapped in the layout would still bind without error but put each field on the other view.
   */
  @NonNull
  public final BodyTextView textViewAmount;

  @NonNull
  public final BodyTextView textViewArticle;

  @NonNull
  public final BodyTextView textViewCarBrand;

  @NonNull
  public final BodyTextView textViewCarColor;

  @NonNull
  public final BodyTextView textViewCity;

  @NonNull
  public final BodyTextView textViewDate;

  @NonNull
  public final BodyTextView textViewNumber;

  /**
   * Typed HeaderTextView, unlike the other text fields, so the view with id text_view_operation
   * must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final HeaderTextView textViewOperation;

  @NonNull
  public final BodyTextView textViewPlace;

  @NonNull
  public final BodyTextView textViewPlate;

  @NonNull
  public final BodyTextView textViewSector;

  @NonNull
  public final BodyTextView textViewStatus;

  /**
   * Plain View with no typed content; bind still requires it, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, reached only from bind after every argument was found; it stores the references and
   * does no checks of its own.
   */
  private FragmentFineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonPay, @NonNull ImageView imageViewOperationLogo,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull BodyTextView textViewAmount,
      @NonNull BodyTextView textViewArticle, @NonNull BodyTextView textViewCarBrand,
      @NonNull BodyTextView textViewCarColor, @NonNull BodyTextView textViewCity,
      @NonNull BodyTextView textViewDate, @NonNull BodyTextView textViewNumber,
      @NonNull HeaderTextView textViewOperation, @NonNull BodyTextView textViewPlace,
      @NonNull BodyTextView textViewPlate, @NonNull BodyTextView textViewSector,
      @NonNull BodyTextView textViewStatus, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.imageViewOperationLogo = imageViewOperationLogo;
    this.layoutLoading = layoutLoading;
    this.textViewAmount = textViewAmount;
    this.textViewArticle = textViewArticle;
    this.textViewCarBrand = textViewCarBrand;
    this.textViewCarColor = textViewCarColor;
    this.textViewCity = textViewCity;
    this.textViewDate = textViewDate;
    this.textViewNumber = textViewNumber;
    this.textViewOperation = textViewOperation;
    this.textViewPlace = textViewPlace;
    this.textViewPlate = textViewPlate;
    this.textViewSector = textViewSector;
    this.textViewStatus = textViewStatus;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentFineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs; parent, if given, still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_fine_detail, parent, false);
    // A true attachToParent with a null parent fails here when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Trace: if text_view_city is missing, the seven earlier lookups and the loading binding
   * succeed, the next lookup returns null, id holds R.id.text_view_city at the break, and later
   * ids such as text_view_date are never checked.
   */
  @NonNull
  public static FragmentFineDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.button_pay;
      MediumButtonView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.image_view_operation_logo;
      ImageView imageViewOperationLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOperationLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // bound by LayoutLoadingBinding just below.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs before the text views are looked up, so anything LayoutLoadingBinding.bind throws
      // surfaces ahead of any later missing id here.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.text_view_amount;
      BodyTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.text_view_article;
      BodyTextView textViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (textViewArticle == null) {
        break missingId;
      }

      id = R.id.text_view_car_brand;
      BodyTextView textViewCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarBrand == null) {
        break missingId;
      }

      id = R.id.text_view_car_color;
      BodyTextView textViewCarColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarColor == null) {
        break missingId;
      }

      id = R.id.text_view_city;
      BodyTextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      BodyTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_number;
      BodyTextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.text_view_operation;
      HeaderTextView textViewOperation = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperation == null) {
        break missingId;
      }

      id = R.id.text_view_place;
      BodyTextView textViewPlace = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlace == null) {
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

      id = R.id.text_view_status;
      BodyTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast happens last, after
      // all children were found.
      return new FragmentFineDetailBinding((ConstraintLayout) rootView, buttonPay,
          imageViewOperationLogo, binding_layoutLoading, textViewAmount, textViewArticle,
          textViewCarBrand, textViewCarColor, textViewCity, textViewDate, textViewNumber,
          textViewOperation, textViewPlace, textViewPlate, textViewSector, textViewStatus,
          viewSeparator);
    }
    // id still holds the value set just before the failed lookup; getResourceName maps it to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
