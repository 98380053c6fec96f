/*
 * Binds the edit_text_preference layout, whose FrameLayout root holds a text input field. bind
 * requires a descendant carrying the platform id android.R.id.edit rather than an app id. It also
 * exposes the root a second time as layoutPlate, so getRoot and layoutPlate return the same
 * object.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the view resource file edit_text_preference.xml.
 */
public final class EditTextPreferenceBinding implements ViewBinding {
  /**
   * The root view of this binding that corresponds to R.layout.edit_text_preference
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText edit;

  /**
   * Same instance as rootView, so changes made through either reference show in the other.
   */
  @NonNull
  public final FrameLayout layoutPlate;

  private EditTextPreferenceBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText edit, @NonNull FrameLayout layoutPlate) {
    this.rootView = rootView;
    this.edit = edit;
    this.layoutPlate = layoutPlate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_text_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses android.R.id.edit, so the layout must tag the field with the framework id;
      // an app-level id named edit would not match.
      id = android.R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is reused; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout layoutPlate = (FrameLayout) rootView;

      return new EditTextPreferenceBinding((FrameLayout) rootView, edit, layoutPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
