/*
 * Holds typed references to the views of R.layout.fragment_user_data: a ConstraintLayout root, a
 * MediumButtonView, a TabLayout, a ViewPager2 and a nested LayoutLoadingBinding for the included
 * loading layout. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order, then either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set only by
 * that constructor.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentUserDataBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonUpdate;

  /**
   * A nested binding built from the view found under layout_loading, so callers reach the loading
   * layout's children through it.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TabLayout tabLayoutUserData;

  @NonNull
  public final ViewPager2 viewPagerUpdateData;

  private FragmentUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonUpdate, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TabLayout tabLayoutUserData, @NonNull ViewPager2 viewPagerUpdateData) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.layoutLoading = layoutLoading;
    this.tabLayoutUserData = tabLayoutUserData;
    this.viewPagerUpdateData = viewPagerUpdateData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
   * layout's own root either way; a non-null parent still lets the inflater build LayoutParams.
   * With attachToParent true, parent must not be null or addView throws.
   */
  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final step casts rootView to ConstraintLayout, so a root of another type throws
   * ClassCastException only after every lookup succeeds. If both button_update and
   * view_pager_update_data are absent, the message names button_update because it is checked
   * first.
   */
  @NonNull
  public static FragmentUserDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_update;
      MediumButtonView buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.tab_layout_user_data;
      TabLayout tabLayoutUserData = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutUserData == null) {
        break missingId;
      }

      id = R.id.view_pager_update_data;
      ViewPager2 viewPagerUpdateData = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUpdateData == null) {
        break missingId;
      }

      return new FragmentUserDataBinding((ConstraintLayout) rootView, buttonUpdate,
          binding_layoutLoading, tabLayoutUserData, viewPagerUpdateData);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
