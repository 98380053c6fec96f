/*
 * Typed holder for R.layout.item_option: a ConstraintLayout root with an ImageView and a
 * BodyTextView. inflate returns the result of bind. bind checks image_view_next and then
 * text_view_option, and throws a NullPointerException naming the first id that is absent.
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

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching within this rootView only, so the same id used in another layout does not
   * clash.
   */
  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final BodyTextView textViewOption;

  private ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewNext,
      @NonNull BodyTextView textViewOption) {
    this.rootView = rootView;
    this.imageViewNext = imageViewNext;
    this.textViewOption = textViewOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for LayoutParams but with attachToRoot false. The view is added
   * to parent only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only after both lookups return non-null, and casts rootView to
   * ConstraintLayout at that point.
   */
  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.image_view_next;
      ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.text_view_option;
      BodyTextView textViewOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewOption == null) {
        break missingId;
      }

      return new ItemOptionBinding((ConstraintLayout) rootView, imageViewNext, textViewOption);
    }
    // id is the lookup that triggered the break; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
