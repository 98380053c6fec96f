/*
 * Wraps the item_zone layout, a MaterialCardView root containing a RecyclerView and a TextView.
 * Either inflate overload inflates the layout and passes the card to bind, which finds both
 * children by id or throws naming the first missing one.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemZoneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerViewSectors;

  @NonNull
  public final TextView textViewName;

  private ItemZoneBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerViewSectors, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.recyclerViewSectors = recyclerViewSectors;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that it returns the card itself. A true
    // attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // recycler_view_sectors is checked first, so it is the id reported when both children are
      // absent.
      id = R.id.recycler_view_sectors;
      RecyclerView recyclerViewSectors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSectors == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_zone is not a MaterialCardView.
      return new ItemZoneBinding((MaterialCardView) rootView, recyclerViewSectors, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
