/*
 * Wraps the item_vehicle layout, a ConstraintLayout root holding a MediumButtonView, two
 * ImageViews and a SectionTextView. The inflate overloads inflate the layout and hand its root to
 * bind, and bind can also wrap an existing view. bind resolves the four children by id in field
 * order, so a returned binding has all of them. Otherwise it throws a NullPointerException whose
 * message carries the resource name of the first id it could not find.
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
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SectionTextView;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonDelete;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewSelected;

  @NonNull
  public final SectionTextView textViewPlate;

  private ItemVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonDelete, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewSelected, @NonNull SectionTextView textViewPlate) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageViewDelete = imageViewDelete;
    this.imageViewSelected = imageViewSelected;
    this.textViewPlate = textViewPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent. The
    // addView below then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // If button_delete and image_view_selected were both missing, the block breaks here with id
      // still set to button_delete.
      id = R.id.button_delete;
      MediumButtonView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image_view_delete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.image_view_selected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      SectionTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item_vehicle root is not a ConstraintLayout.
      return new ItemVehicleBinding((ConstraintLayout) rootView, buttonDelete, imageViewDelete,
          imageViewSelected, textViewPlate);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
