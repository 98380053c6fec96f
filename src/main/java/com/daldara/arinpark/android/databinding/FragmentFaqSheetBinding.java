/*
 * Wraps the fragment_faq_sheet layout, whose root is a NestedScrollView and which exposes no child
 * views, so bind only checks the root and casts it.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.daldara.arinpark.android.R;

public final class FragmentFaqSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentFaqSheetBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqSheetBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs that would dereference rootView
    // first; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than NestedScrollView fails with a ClassCastException.
    return new FragmentFaqSheetBinding((NestedScrollView) rootView);
  }
}
