/*
 * Wraps the table_historic layout, a MaterialCardView root holding three Guidelines, a
 * RecyclerView and three GridHeaderTextView headers. Both inflate overloads inflate the layout and
 * pass the card to bind, and bind can also wrap a view that is already inflated. bind resolves the
 * seven children by id in field order, guidelines first, then the RecyclerView, then the headers.
 * It returns a binding with every field set, or throws naming the first id it could not find.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.GridHeaderTextView;
import com.google.android.material.card.MaterialCardView;

public final class TableHistoricBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView recyclerViewRecords;

  @NonNull
  public final GridHeaderTextView textViewFirstHead;

  @NonNull
  public final GridHeaderTextView textViewSecondHead;

  @NonNull
  public final GridHeaderTextView textViewThirdHead;

  private TableHistoricBinding(@NonNull MaterialCardView rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull RecyclerView recyclerViewRecords, @NonNull GridHeaderTextView textViewFirstHead,
      @NonNull GridHeaderTextView textViewSecondHead,
      @NonNull GridHeaderTextView textViewThirdHead) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.recyclerViewRecords = recyclerViewRecords;
    this.textViewFirstHead = textViewFirstHead;
    this.textViewSecondHead = textViewSecondHead;
    this.textViewThirdHead = textViewThirdHead;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHistoricBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself, which bind casts to
    // MaterialCardView. Attaching is done separately and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.table_historic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHistoricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The seven lookups stop at the first failure. If guideline_3 and text_view_second_head were
      // both missing, the break comes at guideline_3, so only guideline_3 is named in the message.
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

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // A missing RecyclerView is reported only after all three guidelines have been found.
      id = R.id.recycler_view_records;
      RecyclerView recyclerViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecords == null) {
        break missingId;
      }

      id = R.id.text_view_first_head;
      GridHeaderTextView textViewFirstHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstHead == null) {
        break missingId;
      }

      id = R.id.text_view_second_head;
      GridHeaderTextView textViewSecondHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondHead == null) {
        break missingId;
      }

      id = R.id.text_view_third_head;
      GridHeaderTextView textViewThirdHead = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdHead == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The cast throws ClassCastException if
      // the layout root is not a MaterialCardView.
      return new TableHistoricBinding((MaterialCardView) rootView, guideline1, guideline2,
          guideline3, recyclerViewRecords, textViewFirstHead, textViewSecondHead, textViewThirdHead);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
