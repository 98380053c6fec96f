/*
 * Binds R.layout.item_sector: a ConstraintLayout root containing an ImageView, a BodyTextView and
 * a plain View. bind resolves image_view_next, text_view_name and view_color in that order. It
 * builds the binding through the private constructor when all three exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemSectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final BodyTextView textViewName;

  /**
   * Typed only as View, so any view class under view_color satisfies bind, and callers get no
   * narrower type.
   */
  @NonNull
  public final View viewColor;

  private ItemSectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewNext,
      @NonNull BodyTextView textViewName, @NonNull View viewColor) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textViewName = textViewName;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the inflated root as the return value. An explicit addView follows
   * only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only view_color is missing, the first two lookups succeed, id is left at
   * view_color, and the message names it.
   */
  @NonNull
  public static ItemSectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_view_next;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      BodyTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new ItemSectorBinding((ConstraintLayout) rootView, imageViewNext, textViewName,
          viewColor);
    }
    // Resolves the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
