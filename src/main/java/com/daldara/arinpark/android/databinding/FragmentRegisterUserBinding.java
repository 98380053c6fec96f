/*
 * Binds the fragment_register_user layout: a ConstraintLayout root, eight directly found children
 * and one nested LayoutLoadingBinding built from the view with id layout_loading. The inflate
 * overloads create the tree and call bind. bind looks up each child by id, wraps the
 * layout_loading view in its own binding as soon as it is found, and throws on the first absent
 * child before constructing anything.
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
import com.daldara.arinpark.shared.views.LinkTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonUpdate;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Unlike the other fields, this holds a binding object rather than a view: the one
   * LayoutLoadingBinding.bind returned for the layout_loading child.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TextInputLayout textInputFirstSurname;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputNif;

  @NonNull
  public final TextInputLayout textInputSecondSurname;

  @NonNull
  public final SubtitleTextView textViewMoreData;

  @NonNull
  public final LinkTextView textViewSkipStep;

  /**
   * Private and called only from bind once all lookups have succeeded. Four TextInputLayout
   * parameters sit side by side, so a swapped argument in bind would compile and bind a field to
   * the wrong input.
   */
  private FragmentRegisterUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonUpdate, @NonNull ImageView imageViewLogo,
      @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TextInputLayout textInputFirstSurname, @NonNull TextInputLayout textInputName,
      @NonNull TextInputLayout textInputNif, @NonNull TextInputLayout textInputSecondSurname,
      @NonNull SubtitleTextView textViewMoreData, @NonNull LinkTextView textViewSkipStep) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.imageViewLogo = imageViewLogo;
    this.layoutLoading = layoutLoading;
    this.textInputFirstSurname = textInputFirstSurname;
    this.textInputName = textInputName;
    this.textInputNif = textInputNif;
    this.textInputSecondSurname = textInputSecondSurname;
    this.textViewMoreData = textViewMoreData;
    this.textViewSkipStep = textViewSkipStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only lends layout parameters. When attachToParent is
    // true the view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first child not found;
    // button_update is checked first and text_view_skip_step last.
    missingId: {
      id = R.id.button_update;
      MediumButtonView buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because it is only wrapped, not stored. The null check comes
      // first so a null never reaches LayoutLoadingBinding.bind.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. If this call throws, its exception leaves bind
      // directly, the six lookups after it never run, and the message below is not reached.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.text_input_first_surname;
      TextInputLayout textInputFirstSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstSurname == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.text_input_nif;
      TextInputLayout textInputNif = ViewBindings.findChildViewById(rootView, id);
      if (textInputNif == null) {
        break missingId;
      }

      id = R.id.text_input_second_surname;
      TextInputLayout textInputSecondSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputSecondSurname == null) {
        break missingId;
      }

      id = R.id.text_view_more_data;
      SubtitleTextView textViewMoreData = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreData == null) {
        break missingId;
      }

      id = R.id.text_view_skip_step;
      LinkTextView textViewSkipStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkipStep == null) {
        break missingId;
      }

      // Passes the wrapped binding, not the raw layout_loading view; the cast to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new FragmentRegisterUserBinding((ConstraintLayout) rootView, buttonUpdate,
          imageViewLogo, binding_layoutLoading, textInputFirstSurname, textInputName, textInputNif,
          textInputSecondSurname, textViewMoreData, textViewSkipStep);
    }
    // Resolves the failed id to its resource name for the NullPointerException text. For example,
    // the name ends in id/text_input_nif when that child is absent and every earlier one was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
