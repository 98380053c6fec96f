/*
 * Binds the login screen: logo, greeting text, email and password fields, login and FAQ buttons,
 * two link texts, and an included loading layout. inflate builds R.layout.fragment_login and
 * passes its root to bind. bind looks up the nine children in the same order as the fields and
 * turns the included loading view into a nested LayoutLoadingBinding. It then hands all of them to
 * the private constructor. The final fields keep these references, so callers read them directly
 * after one bind.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFaq;

  @NonNull
  public final MediumButtonView buttonLogin;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final LinkTextView textViewNoAccount;

  @NonNull
  public final LinkTextView textViewResetPassword;

  @NonNull
  public final SubtitleTextView textViewWellcome;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFaq, @NonNull MediumButtonView buttonLogin,
      @NonNull ImageView imageViewLogo, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPassword,
      @NonNull LinkTextView textViewNoAccount, @NonNull LinkTextView textViewResetPassword,
      @NonNull SubtitleTextView textViewWellcome) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.buttonLogin = buttonLogin;
    this.imageViewLogo = imageViewLogo;
    this.layoutLoading = layoutLoading;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.textViewNoAccount = textViewNoAccount;
    this.textViewResetPassword = textViewResetPassword;
    this.textViewWellcome = textViewWellcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build matching layout params
    // without attaching. The attach happens only when attachToParent is true, and with a null
    // parent addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still on that view, so only the first gap is reported.
    // For example, if the first eight views exist but text_view_wellcome does not, the message
    // names text_view_wellcome after eight successful lookups.
    missingId: {
      id = R.id.btn_faq;
      MaterialButton btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.button_login;
      MediumButtonView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because this is an included layout.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Reached only once the include is found. Any exception from this nested bind leaves bind
      // uncaught and is not turned into the missing-view message.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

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

      id = R.id.text_view_no_account;
      LinkTextView textViewNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoAccount == null) {
        break missingId;
      }

      id = R.id.text_view_reset_password;
      LinkTextView textViewResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewResetPassword == null) {
        break missingId;
      }

      id = R.id.text_view_wellcome;
      SubtitleTextView textViewWellcome = ViewBindings.findChildViewById(rootView, id);
      if (textViewWellcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The argument
      // order must match the constructor, where the two TextInputLayout and two LinkTextView
      // parameters share a type and could be swapped without a compile error.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnFaq, buttonLogin,
          imageViewLogo, binding_layoutLoading, textInputEmail, textInputPassword, textViewNoAccount,
          textViewResetPassword, textViewWellcome);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
