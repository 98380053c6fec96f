/*
 * Binds R.layout.item_grouped_record, a ConstraintLayout that includes a table layout and a
 * SectionTextView heading. bind finds the included view under layout_table, wraps it with
 * TableHistoricBinding.bind, and then finds text_view_group. A missing id ends in a
 * NullPointerException naming it.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.SectionTextView;

public final class ItemGroupedRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the table's own child views are reached as layoutTable fields instead of
   * through further lookups.
   */
  @NonNull
  public final TableHistoricBinding layoutTable;

  @NonNull
  public final SectionTextView textViewGroup;

  private ItemGroupedRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableHistoricBinding layoutTable, @NonNull SectionTextView textViewGroup) {
    this.rootView = rootView;
    this.layoutTable = layoutTable;
    this.textViewGroup = textViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grouped_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupedRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_table;
      View layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }
      // Runs before text_view_group is checked, so an exception thrown by
      // TableHistoricBinding.bind is raised even if text_view_group is also missing.
      TableHistoricBinding binding_layoutTable = TableHistoricBinding.bind(layoutTable);

      id = R.id.text_view_group;
      SectionTextView textViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroup == null) {
        break missingId;
      }

      return new ItemGroupedRecordBinding((ConstraintLayout) rootView, binding_layoutTable,
          textViewGroup);
    }
    // id still holds whichever of layout_table or text_view_group failed, since each lookup
    // assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
