/*
 * Binds the setting_main_fragment layout: a LinearLayout root holding a toolbar and a content
 * child that gets its own SettingMainFragmentContentBinding. bind first finds the content view and
 * binds it, then finds the toolbar, and builds the object only when both exist. Either inflate
 * method creates the layout and hands it to bind.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class SettingMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by SettingMainFragmentContentBinding.bind on the content child, so its fields give
   * access to the nested setting views.
   */
  @NonNull
  public final SettingMainFragmentContentBinding content;

  /**
   * The same object as rootView and getRoot(), since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private SettingMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SettingMainFragmentContentBinding content,
      @NonNull LinearLayout settingContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.settingContainer = settingContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off. If attachToParent is true, the parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.setting_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. A view missing inside content therefore
      // throws from there with that layout's id, and the toolbar is never checked.
      SettingMainFragmentContentBinding binding_content = SettingMainFragmentContentBinding.bind(content);

      // No lookup is needed for this field, because the root is the container. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout settingContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingMainFragmentBinding((LinearLayout) rootView, binding_content,
          settingContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
