/*
 * Binds an ExtendedFloatingActionButton, a RecyclerView and a MaterialToolbar under a LinearLayout
 * root. Callers get the binding from inflate, which inflates fragment_lesson_list and passes the
 * root to bind, or from bind on a view they inflated themselves; either way all three lookups must
 * succeed before a binding exists.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of fragment_lesson_list.xml that its users read; every listed child is required.
 */
public final class FragmentLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentLessonListBinding(@NonNull LinearLayout rootView, @NonNull ExtendedFloatingActionButton buttonAdd, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
    if (attachToParent) {
      // A null parent throws here, as does a root that already has a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run as buttonAdd, recyclerView, toolbar; if the toolbar alone is absent, the two
    // views found before it are discarded and id still holds R.id.toolbar.
    missingId: {
      id = R.id.buttonAdd;
      // Searches the views below rootView, not the root itself; a view of another class under this
      // id throws ClassCastException on assignment.
      ExtendedFloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLessonListBinding((LinearLayout) rootView, buttonAdd, recyclerView, toolbar);
    }
    // The message names the missing id in package:id/entry form, such as id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
