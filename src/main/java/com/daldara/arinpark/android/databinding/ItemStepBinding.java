/*
 * Wraps the item_step layout, a MaterialCardView root holding an ImageView, two BodyTextViews and
 * a SectionTextView. The inflate overloads inflate the layout and hand its root to bind, and bind
 * can also wrap a view that is already inflated. bind resolves the four children by id in field
 * order and either returns the binding or throws naming the first missing id.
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
import com.daldara.arinpark.shared.views.SectionTextView;
import com.google.android.material.card.MaterialCardView;

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final BodyTextView textViewAmount;

  @NonNull
  public final BodyTextView textViewFinalDate;

  @NonNull
  public final SectionTextView textViewTime;

  private ItemStepBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageViewNext,
      @NonNull BodyTextView textViewAmount, @NonNull BodyTextView textViewFinalDate,
      @NonNull SectionTextView textViewTime) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textViewAmount = textViewAmount;
    this.textViewFinalDate = textViewFinalDate;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself and not the parent. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // If both image_view_next and text_view_time were absent, the break happens here, so the
      // message names image_view_next only.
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

      id = R.id.text_view_final_date;
      BodyTextView textViewFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalDate == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      SectionTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_step is not a MaterialCardView.
      return new ItemStepBinding((MaterialCardView) rootView, imageViewNext, textViewAmount,
          textViewFinalDate, textViewTime);
    }
    // Only a break reaches this point, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
