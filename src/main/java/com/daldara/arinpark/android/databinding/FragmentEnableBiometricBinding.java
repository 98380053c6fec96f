/*
 * Holds typed references to the four required views of fragment_enable_biometric: a
 * MediumButtonView, two ImageViews and a SubtitleTextView. The inflate methods build the tree and
 * hand its root to bind. bind looks the children up by id in field order and constructs the
 * binding, or throws a NullPointerException naming the first id it cannot find.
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
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SubtitleTextView;

public final class FragmentEnableBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonAccept;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewFingerprint;

  @NonNull
  public final SubtitleTextView textViewInfo;

  private FragmentEnableBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonAccept, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewFingerprint, @NonNull SubtitleTextView textViewInfo) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.imageViewClose = imageViewClose;
    this.imageViewFingerprint = imageViewFingerprint;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the layout is inflated unattached so
   * bind receives the layout's own root, which is then added to parent by hand.
   */
  @NonNull
  public static FragmentEnableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enable_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if image_view_fingerprint is absent, buttonAccept and imageViewClose are found,
   * the third lookup returns null, and the exception carries the resource name of
   * image_view_fingerprint without text_view_info ever being checked.
   */
  @NonNull
  public static FragmentEnableBiometricBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.button_accept;
      MediumButtonView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.image_view_fingerprint;
      ImageView imageViewFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerprint == null) {
        break missingId;
      }

      id = R.id.text_view_info;
      SubtitleTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails
      // with a ClassCastException only after all four children were found.
      return new FragmentEnableBiometricBinding((ConstraintLayout) rootView, buttonAccept,
          imageViewClose, imageViewFingerprint, textViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
