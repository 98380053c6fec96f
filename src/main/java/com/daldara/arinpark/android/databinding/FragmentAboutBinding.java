/*
 * Binds the fragment_about layout, which holds an image, a subtitle line, two cards, two section
 * titles and two lists. Callers obtain an instance through inflate or bind. bind resolves eight
 * views under the root in a fixed order and calls the private constructor only when every one is
 * present, so all public fields are non-null for the binding's lifetime. The first absent view
 * stops the search and raises an exception naming its id.
 */
package com.daldara.arinpark.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldara.arinpark.android.R;
import com.daldara.arinpark.shared.views.SectionTextView;
import com.daldara.arinpark.shared.views.SubtitleTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for the view resource file fragment_about.xml.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The root view of this binding that corresponds to R.layout.fragment_about
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewArinparkAbout;

  @NonNull
  public final MaterialCardView cardViewCityAbout;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * This class sets no adapter on either list; whoever holds the binding must supply one.
   */
  @NonNull
  public final RecyclerView recyclerViewArinparkOptions;

  @NonNull
  public final RecyclerView recyclerViewCityOptions;

  @NonNull
  public final SectionTextView textViewArinparkAboutTitle;

  @NonNull
  public final SectionTextView textViewCityAboutTitle;

  @NonNull
  public final SubtitleTextView textViewVersion;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references it receives without checking them.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewArinparkAbout, @NonNull MaterialCardView cardViewCityAbout,
      @NonNull ImageView imageViewLogo, @NonNull RecyclerView recyclerViewArinparkOptions,
      @NonNull RecyclerView recyclerViewCityOptions,
      @NonNull SectionTextView textViewArinparkAboutTitle,
      @NonNull SectionTextView textViewCityAboutTitle, @NonNull SubtitleTextView textViewVersion) {
    this.rootView = rootView;
    this.cardViewArinparkAbout = cardViewArinparkAbout;
    this.cardViewCityAbout = cardViewCityAbout;
    this.imageViewLogo = imageViewLogo;
    this.recyclerViewArinparkOptions = recyclerViewArinparkOptions;
    this.recyclerViewCityOptions = recyclerViewCityOptions;
    this.textViewArinparkAboutTitle = textViewArinparkAboutTitle;
    this.textViewCityAboutTitle = textViewCityAboutTitle;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root can be bound before it joins a parent. When
    // attaching, addView runs before bind, so a failed bind leaves the root already inside parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a break skips the rest. For example, if
    // image_view_logo is absent, the two card lookups have passed and id equals
    // R.id.image_view_logo when the message is built.
    missingId: {
      id = R.id.card_view_arinpark_about;
      MaterialCardView cardViewArinparkAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArinparkAbout == null) {
        break missingId;
      }

      id = R.id.card_view_city_about;
      MaterialCardView cardViewCityAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCityAbout == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view_arinpark_options;
      RecyclerView recyclerViewArinparkOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArinparkOptions == null) {
        break missingId;
      }

      id = R.id.recycler_view_city_options;
      RecyclerView recyclerViewCityOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCityOptions == null) {
        break missingId;
      }

      id = R.id.text_view_arinpark_about_title;
      // The lookup does not check the view's class, so a layout that declares something other than
      // SectionTextView under this id fails with ClassCastException at this assignment.
      SectionTextView textViewArinparkAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewArinparkAboutTitle == null) {
        break missingId;
      }

      id = R.id.text_view_city_about_title;
      SectionTextView textViewCityAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCityAboutTitle == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      SubtitleTextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, cardViewArinparkAbout,
          cardViewCityAbout, imageViewLogo, recyclerViewArinparkOptions, recyclerViewCityOptions,
          textViewArinparkAboutTitle, textViewCityAboutTitle, textViewVersion);
    }
    // The label missingId and this local string can share a name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
