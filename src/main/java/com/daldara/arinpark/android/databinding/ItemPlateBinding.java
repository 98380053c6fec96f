/*
 * Gives callers direct references to the ImageView and BodyTextView of R.layout.item_plate, under
 * a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind looks
 * up image_view_next and then text_view_plate, and throws a NullPointerException naming whichever
 * one it fails to find first.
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

public final class ItemPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final BodyTextView textViewPlate;

  private ItemPlateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewNext,
      @NonNull BodyTextView textViewPlate) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textViewPlate = textViewPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns an unattached root unless attachToParent is true; in that case parent must be non-null
   * for addView.
   */
  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic result of findChildViewById is cast to the declared type on assignment. A view
   * under text_view_plate that is not a BodyTextView therefore throws ClassCastException rather
   * than reaching the null check.
   */
  @NonNull
  public static ItemPlateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_view_next;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      BodyTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      return new ItemPlateBinding((ConstraintLayout) rootView, imageViewNext, textViewPlate);
    }
    // Only a null lookup leads here, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
