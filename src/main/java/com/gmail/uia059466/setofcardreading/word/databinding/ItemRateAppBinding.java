/*
 * Binds two Buttons, ids no_button and rate_button, under a LinearLayout root from item_rate_app.
 * Each inflate overload ends in bind, which finds no_button first and then rate_button, and throws
 * naming the first absent id, so both fields are set in every binding.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;

/**
 * Holds the views of item_rate_app.xml that its users read; every listed child is required.
 */
public final class ItemRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button rateButton;

  private ItemRateAppBinding(@NonNull LinearLayout rootView, @NonNull Button noButton, @NonNull Button rateButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root whose layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot is false, so the inflater attaches nothing.
    View root = inflater.inflate(R.layout.item_rate_app, parent, false);
    if (attachToParent) {
      // Throws if parent is null or if the root already has a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // If only rate_button is absent, the found noButton is discarded and id still holds
    // R.id.rate_button when the block is left.
    missingId: {
      id = R.id.no_button;
      // A view with this id that is not a Button throws ClassCastException on assignment.
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ItemRateAppBinding((LinearLayout) rootView, noButton, rateButton);
    }
    // getResourceName yields the form package:id/entry, such as id/rate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
