/*
 * Binds the fragment_register_main layout: a ConstraintLayout root and seventeen required
 * children. Among them are two buttons, three AppCompatCheckBox fields, five TextInputLayout
 * fields, a ProgressBar and several custom text views. Callers go through either inflate overload
 * or call bind on an existing tree. bind resolves every child by id in a fixed order and throws on
 * the first one absent, so a returned binding always has all seventeen fields set.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.LinkTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SectionTextView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterMainBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnFaq is a MaterialButton, while buttonRegister below is a MediumButtonView, so the two
   * expose different APIs.
   */
  @NonNull
  public final MaterialButton btnFaq;

  @NonNull
  public final MediumButtonView buttonRegister;

  /**
   * The three check boxes share one type, so nothing but the id lookup in bind tells them apart.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxAcceptPrivacyPolicy;

  @NonNull
  public final AppCompatCheckBox checkBoxAcceptTermsOfUse;

  @NonNull
  public final AppCompatCheckBox checkBoxForeignPlate;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * A plain ProgressBar, looked up like every other child; this class never changes its state.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Each TextInputLayout is the Material container, not the text field itself. The entered text is
   * read through its getEditText(), which returns null when no EditText is inside.
   */
  @NonNull
  public final TextInputLayout textInputConfirmPassword;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputPlate;

  @NonNull
  public final SectionTextView textViewForeignPlate;

  /**
   * Three LinkTextView fields of the same type, distinguished only by the ids bound to them.
   */
  @NonNull
  public final LinkTextView textViewHasAccount;

  @NonNull
  public final LinkTextView textViewPrivacyPolicy;

  @NonNull
  public final LinkTextView textViewTermsOfUse;

  @NonNull
  public final SubtitleTextView textViewWellcome;

  /**
   * Private and reached only from bind. The eighteen parameters repeat several types: three
   * AppCompatCheckBox, five TextInputLayout and three LinkTextView. A reordered argument in bind
   * therefore still compiles but assigns the wrong view, so keep the two lists in step.
   */
  private FragmentRegisterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFaq, @NonNull MediumButtonView buttonRegister,
      @NonNull AppCompatCheckBox checkBoxAcceptPrivacyPolicy,
      @NonNull AppCompatCheckBox checkBoxAcceptTermsOfUse,
      @NonNull AppCompatCheckBox checkBoxForeignPlate, @NonNull ImageView imageViewLogo,
      @NonNull ProgressBar progressBarLoading,
      @NonNull TextInputLayout textInputConfirmPassword, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputPassword, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputPlate, @NonNull SectionTextView textViewForeignPlate,
      @NonNull LinkTextView textViewHasAccount, @NonNull LinkTextView textViewPrivacyPolicy,
      @NonNull LinkTextView textViewTermsOfUse, @NonNull SubtitleTextView textViewWellcome) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.buttonRegister = buttonRegister;
    this.checkBoxAcceptPrivacyPolicy = checkBoxAcceptPrivacyPolicy;
    this.checkBoxAcceptTermsOfUse = checkBoxAcceptTermsOfUse;
    this.checkBoxForeignPlate = checkBoxForeignPlate;
    this.imageViewLogo = imageViewLogo;
    this.progressBarLoading = progressBarLoading;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.textInputPlate = textInputPlate;
    this.textViewForeignPlate = textViewForeignPlate;
    this.textViewHasAccount = textViewHasAccount;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewWellcome = textViewWellcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens on the next lines when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_register_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the child being looked up, so a break reports the first failure in this
    // order, btn_faq first and text_view_wellcome last. If check_box_foreign_plate and
    // text_input_email are both absent, only check_box_foreign_plate appears in the message.
    missingId: {
      id = R.id.btn_faq;
      MaterialButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.button_register;
      MediumButtonView buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.check_box_accept_privacy_policy;
      AppCompatCheckBox checkBoxAcceptPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAcceptPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.check_box_accept_terms_of_use;
      AppCompatCheckBox checkBoxAcceptTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAcceptTermsOfUse == null) {
        break missingId;
      }

      id = R.id.check_box_foreign_plate;
      AppCompatCheckBox checkBoxForeignPlate = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxForeignPlate == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The five TextInputLayout lookups run consecutively. A view of another type under one of
      // these ids would fail at the assignment with ClassCastException rather than break out.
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

      id = R.id.text_input_plate;
      TextInputLayout textInputPlate = ViewBindings.findChildViewById(rootView, id);
      if (textInputPlate == null) {
        break missingId;
      }

      id = R.id.text_view_foreign_plate;
      SectionTextView textViewForeignPlate = ViewBindings.findChildViewById(rootView, id);
      if (textViewForeignPlate == null) {
        break missingId;
      }

      id = R.id.text_view_has_account;
      LinkTextView textViewHasAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewHasAccount == null) {
        break missingId;
      }

      id = R.id.text_view_privacy_policy;
      LinkTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_view_terms_of_use;
      LinkTextView textViewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsOfUse == null) {
        break missingId;
      }

      id = R.id.text_view_wellcome;
      SubtitleTextView textViewWellcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWellcome == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRegisterMainBinding((ConstraintLayout) rootView, btnFaq, buttonRegister,
          checkBoxAcceptPrivacyPolicy, checkBoxAcceptTermsOfUse, checkBoxForeignPlate, imageViewLogo,
          progressBarLoading, textInputConfirmPassword, textInputEmail, textInputPassword,
          textInputPhone, textInputPlate, textViewForeignPlate, textViewHasAccount,
          textViewPrivacyPolicy, textViewTermsOfUse, textViewWellcome);
    }
    // Converts the failed id into its full resource name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
