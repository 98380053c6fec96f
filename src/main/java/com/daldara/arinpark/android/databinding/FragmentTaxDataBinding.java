/*
 * Binds the tax data form from R.layout.fragment_tax_data. The form consists of seven required
 * TextInputLayout fields: city, floor, nif, number, postal code, province and street. bind finds
 * each by id and passes all of them to the private constructor, and the inflate overloads build
 * the tree and delegate to bind. The class only holds references; it does not read or validate the
 * text in the inputs.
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

import com.daldara.arinpark.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field has the same type, so a field is told apart only by the id bind used to find it.
 */
public final class FragmentTaxDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputFloor;

  @NonNull
  public final TextInputLayout textInputNif;

  @NonNull
  public final TextInputLayout textInputNumber;

  @NonNull
  public final TextInputLayout textInputPostalCode;

  @NonNull
  public final TextInputLayout textInputProvince;

  @NonNull
  public final TextInputLayout textInputStreet;

  /**
   * The constructor takes the inputs in the same order bind finds them, and only bind calls it.
   */
  private FragmentTaxDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout textInputCity, @NonNull TextInputLayout textInputFloor,
      @NonNull TextInputLayout textInputNif, @NonNull TextInputLayout textInputNumber,
      @NonNull TextInputLayout textInputPostalCode, @NonNull TextInputLayout textInputProvince,
      @NonNull TextInputLayout textInputStreet) {
    this.rootView = rootView;
    this.textInputCity = textInputCity;
    this.textInputFloor = textInputFloor;
    this.textInputNif = textInputNif;
    this.textInputNumber = textInputNumber;
    this.textInputPostalCode = textInputPostalCode;
    this.textInputProvince = textInputProvince;
    this.textInputStreet = textInputStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from that parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.fragment_tax_data, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxDataBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so the code after it can still read the id that
    // failed.
    int id;
    // The seven lookups run in alphabetical order of their ids and stop at the first null. For
    // example, if text_input_nif and text_input_street are both missing, city and floor are found,
    // id becomes R.id.text_input_nif, that lookup returns null, and only nif is reported.
    missingId: {
      id = R.id.text_input_city;
      TextInputLayout textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      id = R.id.text_input_floor;
      TextInputLayout textInputFloor = ViewBindings.findChildViewById(rootView, id);
      if (textInputFloor == null) {
        break missingId;
      }

      id = R.id.text_input_nif;
      TextInputLayout textInputNif = ViewBindings.findChildViewById(rootView, id);
      if (textInputNif == null) {
        break missingId;
      }

      id = R.id.text_input_number;
      TextInputLayout textInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputNumber == null) {
        break missingId;
      }

      id = R.id.text_input_postal_code;
      TextInputLayout textInputPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputPostalCode == null) {
        break missingId;
      }

      id = R.id.text_input_province;
      TextInputLayout textInputProvince = ViewBindings.findChildViewById(rootView, id);
      if (textInputProvince == null) {
        break missingId;
      }

      id = R.id.text_input_street;
      TextInputLayout textInputStreet = ViewBindings.findChildViewById(rootView, id);
      if (textInputStreet == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; it runs only after all seven inputs were found,
      // and any other root type throws ClassCastException.
      return new FragmentTaxDataBinding((ConstraintLayout) rootView, textInputCity, textInputFloor,
          textInputNif, textInputNumber, textInputPostalCode, textInputProvince, textInputStreet);
    }
    // getResourceName gives the package:id/name string, so the message shows which input id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
