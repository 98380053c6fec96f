/*
 * Holds typed references to the views of the recharge layout. These are the recharge button, a
 * saved-card check box, an amounts RecyclerView, a Material Slider with min and max labels, credit
 * and direct-recharge texts, and an included loading layout wrapped in its own binding. inflate
 * builds the layout and hands its root to bind, which checks the nine children in order. It
 * returns a binding only when all are found, and otherwise throws naming the first missing id.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.BodyTextView;
import com.daldara.arinpark.shared.views.HeaderTextView;
import com.daldara.arinpark.shared.views.MediumButtonView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.slider.Slider;

public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumButtonView buttonRecharge;

  @NonNull
  public final AppCompatCheckBox checkBoxUseSavedCard;

  /**
   * A nested binding, not a View; the included loading layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final RecyclerView recyclerViewAmounts;

  /**
   * A Material Slider, so its value, range and step are read and set on this object; the min and
   * max text views are separate views and are not tied to it here.
   */
  @NonNull
  public final Slider sliderAmount;

  @NonNull
  public final SubtitleTextView textViewCredit;

  @NonNull
  public final HeaderTextView textViewDirectRecharge;

  @NonNull
  public final BodyTextView textViewMaxAmount;

  @NonNull
  public final BodyTextView textViewMinAmount;

  /**
   * Arguments go in by position, and the two BodyTextViews share a type, so swapping
   * textViewMaxAmount and textViewMinAmount in bind would compile but store each in the other's
   * field.
   */
  private FragmentRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumButtonView buttonRecharge, @NonNull AppCompatCheckBox checkBoxUseSavedCard,
      @NonNull LayoutLoadingBinding layoutLoading, @NonNull RecyclerView recyclerViewAmounts,
      @NonNull Slider sliderAmount, @NonNull SubtitleTextView textViewCredit,
      @NonNull HeaderTextView textViewDirectRecharge, @NonNull BodyTextView textViewMaxAmount,
      @NonNull BodyTextView textViewMinAmount) {
    this.rootView = rootView;
    this.buttonRecharge = buttonRecharge;
    this.checkBoxUseSavedCard = checkBoxUseSavedCard;
    this.layoutLoading = layoutLoading;
    this.recyclerViewAmounts = recyclerViewAmounts;
    this.sliderAmount = sliderAmount;
    this.textViewCredit = textViewCredit;
    this.textViewDirectRecharge = textViewDirectRecharge;
    this.textViewMaxAmount = textViewMaxAmount;
    this.textViewMinAmount = textViewMinAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; the parent only supplies
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the failing id; with the button
      // present but check_box_use_saved_card absent, that id is the one reported.
      id = R.id.button_recharge;
      MediumButtonView buttonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecharge == null) {
        break missingId;
      }

      id = R.id.check_box_use_saved_card;
      AppCompatCheckBox checkBoxUseSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUseSavedCard == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Fetched as a plain View since layout_loading names the root of the included layout, which
      // is wrapped into a binding just below.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so the constructor receives a LayoutLoadingBinding
      // in place of the raw View.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.recycler_view_amounts;
      RecyclerView recyclerViewAmounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAmounts == null) {
        break missingId;
      }

      id = R.id.slider_amount;
      Slider sliderAmount = ViewBindings.findChildViewById(rootView, id);
      if (sliderAmount == null) {
        break missingId;
      }

      id = R.id.text_view_credit;
      SubtitleTextView textViewCredit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCredit == null) {
        break missingId;
      }

      id = R.id.text_view_direct_recharge;
      HeaderTextView textViewDirectRecharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectRecharge == null) {
        break missingId;
      }

      id = R.id.text_view_max_amount;
      BodyTextView textViewMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxAmount == null) {
        break missingId;
      }

      id = R.id.text_view_min_amount;
      BodyTextView textViewMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinAmount == null) {
        break missingId;
      }

      return new FragmentRechargeBinding((ConstraintLayout) rootView, buttonRecharge,
          checkBoxUseSavedCard, binding_layoutLoading, recyclerViewAmounts, sliderAmount,
          textViewCredit, textViewDirectRecharge, textViewMaxAmount, textViewMinAmount);
    }
    // Converts the id left by the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
