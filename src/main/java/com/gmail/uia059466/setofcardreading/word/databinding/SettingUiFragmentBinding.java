/*
 * Gives typed access to the setting_ui_fragment layout, whose LinearLayout root holds a
 * MaterialToolbar and a child with ID content. That child is wrapped in its own
 * SettingUiContentBinding. As in the content binding, inflate builds the layout and passes its
 * root to bind. bind checks the required views in order and throws a NullPointerException naming
 * the first missing ID.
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

public final class SettingUiFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, built by passing the view with ID content to SettingUiContentBinding.bind.
   */
  @NonNull
  public final SettingUiContentBinding content;

  /**
   * The same object as rootView, because bind reuses the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private SettingUiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SettingUiContentBinding content, @NonNull LinearLayout settingContainer,
      @NonNull MaterialToolbar toolbar) {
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
  public static SettingUiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_ui_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUiFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // If a view inside content is missing, the nested bind throws its own exception here, before
      // the toolbar is ever checked.
      SettingUiContentBinding binding_content = SettingUiContentBinding.bind(content);

      // Comes from a cast of the root rather than a lookup, so this step cannot break out of the
      // block.
      LinearLayout settingContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingUiFragmentBinding((LinearLayout) rootView, binding_content,
          settingContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
