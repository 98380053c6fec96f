/*
 * Binds the fragment_recharge_detail layout: a ScrollView root plus six required children, namely
 * an ImageView, three BodyTextView fields, a HeaderTextView and a plain View. Both inflate
 * overloads build the tree and hand it to bind. bind looks up each child by id, stops at the first
 * one absent, and only then calls the private constructor; it can also be called on a tree
 * inflated elsewhere.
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

public final class FragmentRechargeDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the interface's View return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewOperationLogo;

  @NonNull
  public final BodyTextView textViewAmount;

  @NonNull
  public final BodyTextView textViewDate;

  @NonNull
  public final BodyTextView textViewNumber;

  @NonNull
  public final HeaderTextView textViewOperation;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   * Three parameters share the BodyTextView type, so swapping two of them in bind still compiles
   * but wires the wrong view to a field.
   */
  private FragmentRechargeDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewOperationLogo, @NonNull BodyTextView textViewAmount,
      @NonNull BodyTextView textViewDate, @NonNull BodyTextView textViewNumber,
      @NonNull HeaderTextView textViewOperation, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageViewOperationLogo = imageViewOperationLogo;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewNumber = textViewNumber;
    this.textViewOperation = textViewOperation;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. The add is
    // done below on request, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recharge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the child that failed. If
    // text_view_amount and text_view_date are both absent, the search stops at text_view_amount
    // and only that name is reported.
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

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even after all six children
      // were found.
      return new FragmentRechargeDetailBinding((ScrollView) rootView, imageViewOperationLogo,
          textViewAmount, textViewDate, textViewNumber, textViewOperation, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
