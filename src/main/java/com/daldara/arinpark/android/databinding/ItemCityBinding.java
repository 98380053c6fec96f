/*
 * Gives typed access to R.layout.item_city: a ConstraintLayout root with an ImageView and a
 * TitleTextView. Both inflate overloads funnel into bind, which looks up image_view_photo and then
 * text_view_name. The binding is built only when both exist; otherwise a NullPointerException
 * names the first absent id.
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
import com.daldara.arinpark.shared.views.TitleTextView;

public final class ItemCityBinding implements ViewBinding {
  /**
   * Private and final, so the root is read through getRoot and cannot be replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TitleTextView textViewName;

  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewPhoto,
      @NonNull TitleTextView textViewName) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent lets the inflater build LayoutParams for the root, while attaching happens
   * separately through addView. That requires a non-null parent.
   */
  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first absent id. If both children
   * are found but rootView is not a ConstraintLayout, it throws ClassCastException instead.
   */
  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_view_photo;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TitleTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemCityBinding((ConstraintLayout) rootView, imageViewPhoto, textViewName);
    }
    // Reached only by break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
