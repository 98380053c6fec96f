/*
 * Binds the fragment_refund_detail layout: a ScrollView root with eight required children, namely
 * an ImageView, five BodyTextView fields, a HeaderTextView and a plain View. It holds the same
 * children as the recharge detail binding plus textViewCity and textViewSector. The inflate
 * overloads produce the tree and pass it to bind, which resolves every child by id and throws
 * before construction if any is absent.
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

public final class FragmentRefundDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewOperationLogo;

  @NonNull
  public final BodyTextView textViewAmount;

  @NonNull
  public final BodyTextView textViewCity;

  @NonNull
  public final BodyTextView textViewDate;

  @NonNull
  public final BodyTextView textViewNumber;

  @NonNull
  public final HeaderTextView textViewOperation;

  @NonNull
  public final BodyTextView textViewSector;

  @NonNull
  public final View viewSeparator;

  /**
   * Only bind calls this, after each argument has passed its null check. Five parameters are
   * BodyTextView, so the argument order in bind must follow this list exactly; a swap compiles and
   * silently points a field at another view.
   */
  private FragmentRefundDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewOperationLogo, @NonNull BodyTextView textViewAmount,
      @NonNull BodyTextView textViewCity, @NonNull BodyTextView textViewDate,
      @NonNull BodyTextView textViewNumber, @NonNull HeaderTextView textViewOperation,
      @NonNull BodyTextView textViewSector, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageViewOperationLogo = imageViewOperationLogo;
    this.textViewAmount = textViewAmount;
    this.textViewCity = textViewCity;
    this.textViewDate = textViewDate;
    this.textViewNumber = textViewNumber;
    this.textViewOperation = textViewOperation;
    this.textViewSector = textViewSector;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // to parent afterwards, and a null parent in that case fails on addView.
    View root = inflater.inflate(R.layout.fragment_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The eight lookups run in the order written, and the first null ends the block with id still
    // holding that child's id. With text_view_city and text_view_sector both absent, the message
    // names text_view_city only, since it is checked first.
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

      id = R.id.text_view_sector;
      BodyTextView textViewSector = ViewBindings.findChildViewById(rootView, id);
      if (textViewSector == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast to ScrollView throws ClassCastException
      // for any other root type.
      return new FragmentRefundDetailBinding((ScrollView) rootView, imageViewOperationLogo,
          textViewAmount, textViewCity, textViewDate, textViewNumber, textViewOperation,
          textViewSector, viewSeparator);
    }
    // getResourceName maps the integer id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
