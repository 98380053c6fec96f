/*
 * Exposes the four views of R.layout.item_faq, including its ConstraintLayout Barrier helper, as
 * final fields on an immutable object. Inflation delegates to bind, which resolves barrier,
 * image_view_faq, text_view_title and text_view_value in that order. It stops at the first id not
 * found and throws a NullPointerException carrying that id's resource name. When all four are
 * present, it casts the root to ConstraintLayout and calls the private constructor.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.SectionTextView;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass, so it is looked up like the others: a layout without the barrier
   * id fails bind just as a missing text view would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageViewFaq;

  @NonNull
  public final SectionTextView textViewTitle;

  @NonNull
  public final BodyTextView textViewValue;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imageViewFaq, @NonNull SectionTextView textViewTitle,
      @NonNull BodyTextView textViewValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageViewFaq = imageViewFaq;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. addView runs afterwards only when attachToParent
   * is true, and then a null parent throws.
   */
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking text_view_title and text_view_value throws with text_view_title.
   * The barrier and image_view_faq lookups succeed, and the block breaks at the third check.
   */
  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image_view_faq;
      ImageView imageViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaq == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      SectionTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_value;
      BodyTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new ItemFaqBinding((ConstraintLayout) rootView, barrier, imageViewFaq, textViewTitle,
          textViewValue);
    }
    // The message comes from getResourceName, so it shows the id's resource name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
