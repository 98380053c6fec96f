/*
 * Wraps the preference_category layout, whose root is itself a SectionTextView. bind performs no
 * child lookup: the root view also serves as the title, so both fields point to the same object.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.SectionTextView;

public final class PreferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final SectionTextView rootView;

  /**
   * The same object as rootView, so changes made through title show up on the root.
   */
  @NonNull
  public final SectionTextView title;

  private PreferenceCategoryBinding(@NonNull SectionTextView rootView,
      @NonNull SectionTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public SectionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that inflate returns the SectionTextView rather than the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of preference_category is not a SectionTextView.
    SectionTextView title = (SectionTextView) rootView;

    return new PreferenceCategoryBinding((SectionTextView) rootView, title);
  }
}
