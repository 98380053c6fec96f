/*
 * Wraps the item_simple_record layout, a ConstraintLayout root holding two Guidelines and three
 * InfoTextView fields, as typed references. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a view that is already inflated. bind looks up each
 * child by id in field order and either builds the binding or throws naming the first id it could
 * not find, so a returned instance has every field filled.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.InfoTextView;

public final class ItemSimpleRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final InfoTextView textViewFirstField;

  @NonNull
  public final InfoTextView textViewSecondField;

  @NonNull
  public final InfoTextView textViewThirdField;

  private ItemSimpleRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull InfoTextView textViewFirstField, @NonNull InfoTextView textViewSecondField,
      @NonNull InfoTextView textViewThirdField) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.textViewFirstField = textViewFirstField;
    this.textViewSecondField = textViewSecondField;
    this.textViewThirdField = textViewThirdField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs. Attaching is done separately below, so a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_simple_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checks run in field order: if both guidelines were absent, id still holds guideline_1 at
      // the break, so only that name appears in the message.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.text_view_first_field;
      InfoTextView textViewFirstField = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstField == null) {
        break missingId;
      }

      id = R.id.text_view_second_field;
      InfoTextView textViewSecondField = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondField == null) {
        break missingId;
      }

      id = R.id.text_view_third_field;
      InfoTextView textViewThirdField = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSimpleRecordBinding((ConstraintLayout) rootView, guideline1, guideline2,
          textViewFirstField, textViewSecondField, textViewThirdField);
    }
    // Reached only by a break; the numeric id is turned into its resource name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
