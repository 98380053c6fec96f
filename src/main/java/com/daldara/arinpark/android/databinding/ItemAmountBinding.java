/*
 * Binds R.layout.item_amount, whose root is a MaterialCardView holding an ImageView and a
 * BodyTextView. inflate builds the view tree and hands it to bind. bind finds image_view_next and
 * then text_view_amount, and either returns the binding or throws a NullPointerException naming
 * the id it could not find.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.google.android.material.card.MaterialCardView;

public final class ItemAmountBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card, and bind's cast fails for a root of
   * any other type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final BodyTextView textViewAmount;

  private ItemAmountBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageViewNext,
      @NonNull BodyTextView textViewAmount) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textViewAmount = textViewAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so the returned view is this layout's root.
   * With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, image_view_next is reported because it is checked first. The
   * MaterialCardView cast happens only after both lookups succeed.
   */
  @NonNull
  public static ItemAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_view_next;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.text_view_amount;
      BodyTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      return new ItemAmountBinding((MaterialCardView) rootView, imageViewNext, textViewAmount);
    }
    // id still holds whichever of the two lookups failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
