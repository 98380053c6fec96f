/*
 * Binds the history screen: a report button, a tab strip and a pager, plus an included loading
 * layout. inflate turns R.layout.fragment_history into a view tree and passes its root to bind.
 * bind looks up each child in field order and wraps the included loading view in its own
 * LayoutLoadingBinding. It then hands everything to the private constructor, whose final fields
 * keep those references for the binding's life.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonGenerateReport;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TabLayout tabLayoutHistoric;

  @NonNull
  public final ViewPager2 viewPagerHistoric;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonGenerateReport, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TabLayout tabLayoutHistoric, @NonNull ViewPager2 viewPagerHistoric) {
    this.rootView = rootView;
    this.buttonGenerateReport = buttonGenerateReport;
    this.layoutLoading = layoutLoading;
    this.tabLayoutHistoric = tabLayoutHistoric;
    this.viewPagerHistoric = viewPagerHistoric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The root is
    // added to parent below only when attachToParent is true, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run button, loading include, tabs, pager. The first null leaves id on that view
    // and skips every later lookup.
    missingId: {
      id = R.id.button_generate_report;
      MediumButtonView buttonGenerateReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerateReport == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Typed as a plain View because this is an included layout.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only after the include was found. Its result, not the raw view, goes to the
      // constructor, and any exception it throws passes straight out of bind.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.tab_layout_historic;
      TabLayout tabLayoutHistoric = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHistoric == null) {
        break missingId;
      }

      id = R.id.view_pager_historic;
      ViewPager2 viewPagerHistoric = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHistoric == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((ConstraintLayout) rootView, buttonGenerateReport,
          binding_layoutLoading, tabLayoutHistoric, viewPagerHistoric);
    }
    // Turns the id left by the failed lookup into its full resource name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
