/*
 * Holds typed references to the views of the personal data layout: a change-password check box and
 * seven Material TextInputLayout fields for name, both surnames, email, phone, password and
 * password confirmation. inflate builds the layout and passes its root to bind. bind finds the
 * eight children by id in a fixed order and returns a binding only if all are present, otherwise
 * throwing with the first missing id.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPersonalDataBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, so other root types throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxChangePassword;

  /**
   * Each TextInputLayout is the Material wrapper, not the text field itself: the entered text is
   * read through getEditText(), while errors and hints are set on the wrapper.
   */
  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstSurname;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputSecondSurname;

  /**
   * Seven parameters share the TextInputLayout type and are matched only by position, so
   * reordering the arguments in bind would compile yet attach, say, the email view to
   * textInputPhone.
   */
  private FragmentPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxChangePassword,
      @NonNull TextInputLayout textInputConfirmPassword, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputFirstSurname, @NonNull TextInputLayout textInputName,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputSecondSurname) {
    this.rootView = rootView;
    this.checkBoxChangePassword = checkBoxChangePassword;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputEmail = textInputEmail;
    this.textInputFirstSurname = textInputFirstSurname;
    this.textInputName = textInputName;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.textInputSecondSurname = textInputSecondSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; the parent only shapes its layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves it at the failing id; with the check
      // box and confirm-password field present but email missing, the message names
      // text_input_email.
      id = R.id.check_box_change_password;
      AppCompatCheckBox checkBoxChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChangePassword == null) {
        break missingId;
      }

      id = R.id.text_input_confirm_password;
      TextInputLayout textInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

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

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_input_second_surname;
      TextInputLayout textInputSecondSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputSecondSurname == null) {
        break missingId;
      }

      return new FragmentPersonalDataBinding((ConstraintLayout) rootView, checkBoxChangePassword,
          textInputConfirmPassword, textInputEmail, textInputFirstSurname, textInputName,
          textInputPassword, textInputPhone, textInputSecondSurname);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
