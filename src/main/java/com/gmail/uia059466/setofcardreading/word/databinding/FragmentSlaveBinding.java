/*
 * Binds the BottomNavigationView with id nav_view under a LinearLayout root. inflate inflates
 * fragment_slave without attaching, adds the root to the parent on request and passes it to bind,
 * which throws naming nav_view when that view is absent, so every binding holds a navigation view.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of fragment_slave.xml that its users read; every listed child is required.
 */
public final class FragmentSlaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  private FragmentSlaveBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and its layout attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent serves only to build layout params.
    View root = inflater.inflate(R.layout.fragment_slave, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The block has one break, so the code after it runs only when nav_view was not found.
    missingId: {
      id = R.id.nav_view;
      // A view under nav_view that is not a BottomNavigationView throws ClassCastException here.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSlaveBinding((LinearLayout) rootView, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
