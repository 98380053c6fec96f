/*
 * Wraps the first step of the password reset screen around
 * R.layout.fragment_reset_password_first_step. The inflate overloads build the view tree and then
 * call bind. bind finds each required child by id and hands the views to the private constructor.
 * A finished instance therefore holds non-null references to the send-code button, the logo, the
 * loading block's binding, the email input and the instructions text. A caller can also inflate
 * the layout some other way and pass its root to bind, which is the only place the children are
 * checked.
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
 * All fields are final and the constructor is private, so each instance comes from bind and never
 * changes which views it points at.
 */
public final class FragmentResetPasswordFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonSendResetCode;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * This field is a binding for an included layout rather than a View; the loading block's
   * children are reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final BodyTextView textViewInstructions;

  private FragmentResetPasswordFirstStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonSendResetCode, @NonNull ImageView imageViewLogo,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull TextInputLayout textInputEmail,
      @NonNull BodyTextView textViewInstructions) {
    this.rootView = rootView;
    this.buttonSendResetCode = buttonSendResetCode;
    this.imageViewLogo = imageViewLogo;
    this.layoutLoading = layoutLoading;
    this.textInputEmail = textInputEmail;
    this.textViewInstructions = textViewInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent without attaching the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_reset_password_first_step, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordFirstStepBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id, searches, and breaks out on null. The first missing view ends the
    // search, so later ids are never checked. For example, if image_view_logo is absent, the
    // button is found, id becomes R.id.image_view_logo, the lookup returns null, and control jumps
    // to the error below.
    missingId: {
      id = R.id.button_send_reset_code;
      MediumButtonView buttonSendResetCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendResetCode == null) {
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
      // The included layout gets its own binding.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_view_instructions;
      BodyTextView textViewInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructions == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, but only after every child was found.
      return new FragmentResetPasswordFirstStepBinding((ConstraintLayout) rootView,
          buttonSendResetCode, imageViewLogo, binding_layoutLoading, textInputEmail,
          textViewInstructions);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
