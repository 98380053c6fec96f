/*
 * Binds the second step of the password reset screen, inflated from
 * R.layout.fragment_reset_password_second_step. bind finds seven required children: the reset
 * button, the logo, the loading block, three text inputs for the reset code, the new password and
 * its confirmation, and the instructions text. It passes them to the private constructor, so a
 * built instance never has a null field. The inflate overloads differ only in whether a parent
 * supplies LayoutParams and receives the root, and both end in bind.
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
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only through bind, and each field keeps the view found for it there.
 */
public final class FragmentResetPasswordSecondStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonResetPassword;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * The loading block is stored as its own binding, so its children are reached through
   * layoutLoading rather than through ids on this root.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  /**
   * The three TextInputLayout fields share a type and differ only in the id they were found by;
   * swapping ids in the layout would swap what these fields hold without any error.
   */
  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputResetCode;

  @NonNull
  public final BodyTextView textViewInstructions;

  private FragmentResetPasswordSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonResetPassword, @NonNull ImageView imageViewLogo,
      @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TextInputLayout textInputConfirmPassword,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputResetCode,
      @NonNull BodyTextView textViewInstructions) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.imageViewLogo = imageViewLogo;
    this.layoutLoading = layoutLoading;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputPassword = textInputPassword;
    this.textInputResetCode = textInputResetCode;
    this.textViewInstructions = textViewInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams;
    // attaching happens below on request.
    View root = inflater.inflate(R.layout.fragment_reset_password_second_step, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordSecondStepBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the failure path can report which lookup returned null.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both
    // text_input_password and text_input_reset_code are missing, id stops at
    // R.id.text_input_password, because that lookup comes first, and only that name is reported.
    missingId: {
      id = R.id.button_reset_password;
      MediumButtonView buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The loading block is an included layout with its own binding.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.text_input_confirm_password;
      TextInputLayout textInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_reset_code;
      TextInputLayout textInputResetCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputResetCode == null) {
        break missingId;
      }

      id = R.id.text_view_instructions;
      BodyTextView textViewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentResetPasswordSecondStepBinding((ConstraintLayout) rootView,
          buttonResetPassword, imageViewLogo, binding_layoutLoading, textInputConfirmPassword,
          textInputPassword, textInputResetCode, textViewInstructions);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
