/*
 * Binds the fragment_recharge_web_view layout: a FrameLayout root with four required children, a
 * ConstraintLayout, a ProgressBar, a TextView and a WebView, each exposed as a public final field.
 * Either inflate overload inflates the tree and passes it to bind, which finds each child by id
 * and throws on the first absent one before any instance exists.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;

public final class FragmentRechargeWebViewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPaymentProgress;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewPaymentProgress;

  @NonNull
  public final WebView webViewTpv;

  private FragmentRechargeWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutPaymentProgress, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView textViewPaymentProgress, @NonNull WebView webViewTpv) {
    this.rootView = rootView;
    this.layoutPaymentProgress = layoutPaymentProgress;
    this.progressBarLoading = progressBarLoading;
    this.textViewPaymentProgress = textViewPaymentProgress;
    this.webViewTpv = webViewTpv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters. The
    // one-argument overload passes a null parent and false, so it gets neither parent layout
    // parameters nor attachment.
    View root = inflater.inflate(R.layout.fragment_recharge_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeWebViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is set ahead of each lookup, so after a break it holds the first child not found. The
    // four lookups run in field order, layout_payment_progress first and web_view_tpv last.
    missingId: {
      id = R.id.layout_payment_progress;
      ConstraintLayout layoutPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_view_payment_progress;
      TextView textViewPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentProgress == null) {
        break missingId;
      }

      id = R.id.web_view_tpv;
      WebView webViewTpv = ViewBindings.findChildViewById(rootView, id);
      if (webViewTpv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentRechargeWebViewBinding((FrameLayout) rootView, layoutPaymentProgress,
          progressBarLoading, textViewPaymentProgress, webViewTpv);
    }
    // The numeric id is turned into its resource name so the NullPointerException message reads as
    // a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
