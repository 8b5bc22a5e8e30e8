/*
 * Holds typed references to the views of the setting_about_content layout, so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the
 * inflate methods, which pass the new view to bind, or hands an already inflated view to bind
 * directly. bind looks up all seventeen child views by id in a fixed order. The private
 * constructor receives them only after every one was found, so each public field is non-null for
 * the life of the object. A missing view ends binding with a NullPointerException that names its
 * id.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class SettingAboutContentBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts the passed view to LinearLayout, so
   * a root of another type fails with ClassCastException once the lookups are done.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout img0;

  @NonNull
  public final LinearLayout img1;

  @NonNull
  public final LinearLayout img2;

  @NonNull
  public final LinearLayout img3;

  @NonNull
  public final LinearLayout img5;

  @NonNull
  public final RelativeLayout nameAppRv;

  @NonNull
  public final TextView nameAppVersionTv;

  @NonNull
  public final TextView partFastGameTitleTv;

  @NonNull
  public final RelativeLayout privacyRv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final RelativeLayout termsOfUseRv;

  @NonNull
  public final TextView termsOfUseTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView websiteDescriptionTv;

  @NonNull
  public final RelativeLayout websiteRv;

  @NonNull
  public final TextView websiteTv;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * against null. The constructor itself stores the views without further checks.
   */
  private SettingAboutContentBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull LinearLayout img0, @NonNull LinearLayout img1, @NonNull LinearLayout img2,
      @NonNull LinearLayout img3, @NonNull LinearLayout img5, @NonNull RelativeLayout nameAppRv,
      @NonNull TextView nameAppVersionTv, @NonNull TextView partFastGameTitleTv,
      @NonNull RelativeLayout privacyRv, @NonNull TextView privacyTv,
      @NonNull RelativeLayout termsOfUseRv, @NonNull TextView termsOfUseTv,
      @NonNull MaterialToolbar toolbar, @NonNull TextView websiteDescriptionTv,
      @NonNull RelativeLayout websiteRv, @NonNull TextView websiteTv) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.img0 = img0;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img5 = img5;
    this.nameAppRv = nameAppRv;
    this.nameAppVersionTv = nameAppVersionTv;
    this.partFastGameTitleTv = partFastGameTitleTv;
    this.privacyRv = privacyRv;
    this.privacyTv = privacyTv;
    this.termsOfUseRv = termsOfUseRv;
    this.termsOfUseTv = termsOfUseTv;
    this.toolbar = toolbar;
    this.websiteDescriptionTv = websiteDescriptionTv;
    this.websiteRv = websiteRv;
    this.websiteTv = websiteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, which is the object a caller attaches or
    // displays as this screen.
    return rootView;
  }

  @NonNull
  public static SettingAboutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root get no container to apply to
    // and nothing is attached. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the parent only supplies layout
    // parameters for the root. Attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.setting_about_content, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child view is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SettingAboutContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below only when a view is missing. The first missing view in this order is the one
    // reported. For example, if about_us is found but img_0 is not, id still holds R.id.img_0 when
    // the block is left and no later id is searched.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.img_0;
      LinearLayout img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img_1;
      LinearLayout img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      LinearLayout img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      LinearLayout img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_5;
      LinearLayout img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.name_app_rv;
      RelativeLayout nameAppRv = ViewBindings.findChildViewById(rootView, id);
      if (nameAppRv == null) {
        break missingId;
      }

      id = R.id.name_app_version_tv;
      TextView nameAppVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (nameAppVersionTv == null) {
        break missingId;
      }

      id = R.id.part_fast_game_title_tv;
      TextView partFastGameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (partFastGameTitleTv == null) {
        break missingId;
      }

      id = R.id.privacy_rv;
      RelativeLayout privacyRv = ViewBindings.findChildViewById(rootView, id);
      if (privacyRv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.terms_of_use_rv;
      RelativeLayout termsOfUseRv = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseRv == null) {
        break missingId;
      }

      id = R.id.terms_of_use_tv;
      TextView termsOfUseTv = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.website_description_tv;
      TextView websiteDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (websiteDescriptionTv == null) {
        break missingId;
      }

      id = R.id.website_rv;
      RelativeLayout websiteRv = ViewBindings.findChildViewById(rootView, id);
      if (websiteRv == null) {
        break missingId;
      }

      id = R.id.website_tv;
      TextView websiteTv = ViewBindings.findChildViewById(rootView, id);
      if (websiteTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView to LinearLayout is
      // the only check made on the root itself.
      return new SettingAboutContentBinding((LinearLayout) rootView, aboutUs, img0, img1, img2,
          img3, img5, nameAppRv, nameAppVersionTv, partFastGameTitleTv, privacyRv, privacyTv,
          termsOfUseRv, termsOfUseTv, toolbar, websiteDescriptionTv, websiteRv, websiteTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
