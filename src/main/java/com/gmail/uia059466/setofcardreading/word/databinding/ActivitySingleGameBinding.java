/*
 * Wraps a FrameLayout root and binds no child views, so bind only rejects null and casts. Each
 * inflate overload ends in bind.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gmail.uia059466.setofcardreading.word.R;

/**
 * Holds the views of activity_single_game.xml that its users read; every listed child is required.
 */
public final class ActivitySingleGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySingleGameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params built from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent serves only to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_single_game, parent, false);
    if (attachToParent) {
      // Throws if parent is null on this branch, or if the root already has a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleGameBinding bind(@NonNull View rootView) {
    // With no lookups to touch rootView, this check is what stops a null root from passing the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the layout's root is not a FrameLayout.
    return new ActivitySingleGameBinding((FrameLayout) rootView);
  }
}
