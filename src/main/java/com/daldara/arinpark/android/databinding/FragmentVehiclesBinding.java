/*
 * Wraps the view tree of R.layout.fragment_vehicles in final, typed fields, so callers reach the
 * add button, the foreign-plate checkbox, the vehicle list, the new-plate input and the text views
 * without repeated lookups. Control flows from either inflate overload into bind. bind resolves
 * nine ids in declaration order and wraps the included loading layout in its own binding before
 * calling the private constructor. The constructor does no checks of its own; the @NonNull fields
 * hold only because bind found each view first.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SectionTextView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles to R.layout.fragment_vehicles. All eight child views plus the included loading
 * layout are required; bind fails on the first one absent.
 */
public final class FragmentVehiclesBinding implements ViewBinding {
  /**
   * Private root of the inflated tree; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonAdd;

  @NonNull
  public final AppCompatCheckBox checkBoxForeignPlate;

  /**
   * Holds a LayoutLoadingBinding rather than a View, so callers reach the loading layout's own
   * children through it.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView recyclerViewVehicles;

  /**
   * A TextInputLayout wrapper; the entered text is read through its getEditText, which can return
   * null when no field is attached.
   */
  @NonNull
  public final TextInputLayout textInputNewPlate;

  @NonNull
  public final SectionTextView textViewForeignPlate;

  @NonNull
  public final BodyTextView textViewInfo;

  @NonNull
  public final SectionTextView textViewPlate;

  @NonNull
  public final SubtitleTextView textViewSelectedPlate;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument is non-null
   * when it is stored.
   */
  private FragmentVehiclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonAdd, @NonNull AppCompatCheckBox checkBoxForeignPlate,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull RecyclerView recyclerViewVehicles,
      @NonNull TextInputLayout textInputNewPlate, @NonNull SectionTextView textViewForeignPlate,
      @NonNull BodyTextView textViewInfo, @NonNull SectionTextView textViewPlate,
      @NonNull SubtitleTextView textViewSelectedPlate) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.checkBoxForeignPlate = checkBoxForeignPlate;
    this.layoutLoading = layoutLoading;
    this.recyclerViewVehicles = recyclerViewVehicles;
    this.textInputNewPlate = textInputNewPlate;
    this.textViewForeignPlate = textViewForeignPlate;
    this.textViewInfo = textViewInfo;
    this.textViewPlate = textViewPlate;
    this.textViewSelectedPlate = textViewSelectedPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the inflater returns this layout's own root,
   * which bind needs; attaching is then done by hand. A null parent with attachToParent true fails
   * at addView.
   */
  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order from button_add to text_view_selected_plate. For example, if
   * check_box_foreign_plate and text_view_info are both absent, the exception names
   * check_box_foreign_plate. The ConstraintLayout cast comes last, so a root of another type shows
   * up as a ClassCastException only when all children exist.
   */
  @NonNull
  public static FragmentVehiclesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_add;
      MediumButtonView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.check_box_foreign_plate;
      AppCompatCheckBox checkBoxForeignPlate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxForeignPlate == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The include must carry android:id layout_loading. LayoutLoadingBinding.bind, which only
      // checks its root, is called only after this lookup succeeds.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Any exception from LayoutLoadingBinding.bind propagates from here, before the remaining
      // six ids are checked.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.recycler_view_vehicles;
      RecyclerView recyclerViewVehicles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVehicles == null) {
        break missingId;
      }

      id = R.id.text_input_new_plate;
      TextInputLayout textInputNewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPlate == null) {
        break missingId;
      }

      id = R.id.text_view_foreign_plate;
      SectionTextView textViewForeignPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewForeignPlate == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      BodyTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.text_view_plate;
      SectionTextView textViewPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlate == null) {
        break missingId;
      }

      id = R.id.text_view_selected_plate;
      SubtitleTextView textViewSelectedPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedPlate == null) {
        break missingId;
      }

      return new FragmentVehiclesBinding((ConstraintLayout) rootView, buttonAdd,
          checkBoxForeignPlate, binding_layoutLoading, recyclerViewVehicles, textInputNewPlate,
          textViewForeignPlate, textViewInfo, textViewPlate, textViewSelectedPlate);
    }
    // id holds the lookup that failed, because each step assigns id before searching;
    // getResourceName converts it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
