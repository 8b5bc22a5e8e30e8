/*
 * Holds typed references to the seventeen views of the setting_main_fragment_content layout, among
 * them a Switch and the text views and containers around it. The layout can be used on its own
 * through inflate, or through bind on a view already placed in a larger layout, as
 * SettingMainFragmentBinding does for its content child. bind looks up each view by id in the
 * order the fields are declared. It calls the private constructor only when all of them were
 * found, so every public field is non-null once an instance exists.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;

public final class SettingMainFragmentContentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so the root must be one,
   * including when it is the content child of another layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutRv;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final TextView feedbackUsTv;

  /**
   * Typed as Space, unlike the other img fields. The view found for img_11 must be a Space, or the
   * assignment at its lookup fails with ClassCastException.
   */
  @NonNull
  public final Space img11;

  @NonNull
  public final LinearLayout img4;

  @NonNull
  public final LinearLayout img55;

  /**
   * A plain android.widget.Switch. This class only holds the reference and sets no checked state
   * or listener on it.
   */
  @NonNull
  public final Switch isDisplayAccent;

  @NonNull
  public final TextView isDisplayAccentTitleTv;

  @NonNull
  public final LinearLayout llImg1;

  @NonNull
  public final RelativeLayout nightModeRl;

  @NonNull
  public final TextView nightModeTitleTv;

  @NonNull
  public final TextView nightModeTv;

  @NonNull
  public final RelativeLayout settingButtonRv;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView shareUsTv;

  @NonNull
  public final TextView stickerThemeTv;

  /**
   * Called only by bind, after its null checks. The arguments are stored as given.
   */
  private SettingMainFragmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutRv, @NonNull TextView aboutUs,
      @NonNull LinearLayout feedbackLl, @NonNull TextView feedbackUsTv, @NonNull Space img11,
      @NonNull LinearLayout img4, @NonNull LinearLayout img55, @NonNull Switch isDisplayAccent,
      @NonNull TextView isDisplayAccentTitleTv, @NonNull LinearLayout llImg1,
      @NonNull RelativeLayout nightModeRl, @NonNull TextView nightModeTitleTv,
      @NonNull TextView nightModeTv, @NonNull RelativeLayout settingButtonRv,
      @NonNull LinearLayout shareLl, @NonNull TextView shareUsTv,
      @NonNull TextView stickerThemeTv) {
    this.rootView = rootView;
    this.aboutRv = aboutRv;
    this.aboutUs = aboutUs;
    this.feedbackLl = feedbackLl;
    this.feedbackUsTv = feedbackUsTv;
    this.img11 = img11;
    this.img4 = img4;
    this.img55 = img55;
    this.isDisplayAccent = isDisplayAccent;
    this.isDisplayAccentTitleTv = isDisplayAccentTitleTv;
    this.llImg1 = llImg1;
    this.nightModeRl = nightModeRl;
    this.nightModeTitleTv = nightModeTitleTv;
    this.nightModeTv = nightModeTv;
    this.settingButtonRv = settingButtonRv;
    this.shareLl = shareLl;
    this.shareUsTv = shareUsTv;
    this.stickerThemeTv = stickerThemeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached anywhere, and the caller must place getRoot() in a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, because attaching is always
    // false in this call and is done separately below.
    View root = inflater.inflate(R.layout.setting_main_fragment_content, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws from bind after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SettingMainFragmentContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A failed lookup leaves this block early, so the throw below runs only for a missing view,
    // and only the first missing one in this order is reported. For example, if about_rv, about_us
    // and feedback_ll are found but feedback_us_tv is not, id holds R.id.feedback_us_tv when the
    // block is left and the later ids are never searched.
    missingId: {
      id = R.id.about_rv;
      RelativeLayout aboutRv = ViewBindings.findChildViewById(rootView, id);
      if (aboutRv == null) {
        break missingId;
      }

      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.feedback_ll;
      LinearLayout feedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLl == null) {
        break missingId;
      }

      id = R.id.feedback_us_tv;
      TextView feedbackUsTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUsTv == null) {
        break missingId;
      }

      id = R.id.img_11;
      Space img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img_4;
      LinearLayout img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_55;
      LinearLayout img55 = ViewBindings.findChildViewById(rootView, id);
      if (img55 == null) {
        break missingId;
      }

      id = R.id.is_display_accent;
      Switch isDisplayAccent = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayAccent == null) {
        break missingId;
      }

      id = R.id.is_display_accent_title_tv;
      TextView isDisplayAccentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayAccentTitleTv == null) {
        break missingId;
      }

      id = R.id.ll_img_1;
      LinearLayout llImg1 = ViewBindings.findChildViewById(rootView, id);
      if (llImg1 == null) {
        break missingId;
      }

      id = R.id.night_mode_rl;
      RelativeLayout nightModeRl = ViewBindings.findChildViewById(rootView, id);
      if (nightModeRl == null) {
        break missingId;
      }

      id = R.id.night_mode_title_tv;
      TextView nightModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nightModeTitleTv == null) {
        break missingId;
      }

      id = R.id.night_mode_tv;
      TextView nightModeTv = ViewBindings.findChildViewById(rootView, id);
      if (nightModeTv == null) {
        break missingId;
      }

      id = R.id.setting_button_rv;
      RelativeLayout settingButtonRv = ViewBindings.findChildViewById(rootView, id);
      if (settingButtonRv == null) {
        break missingId;
      }

      id = R.id.share_ll;
      LinearLayout shareLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.share_us_tv;
      TextView shareUsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareUsTv == null) {
        break missingId;
      }

      id = R.id.sticker_theme_tv;
      TextView stickerThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (stickerThemeTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views. The cast of rootView to
      // LinearLayout is the only check on the root.
      return new SettingMainFragmentContentBinding((LinearLayout) rootView, aboutRv, aboutUs,
          feedbackLl, feedbackUsTv, img11, img4, img55, isDisplayAccent, isDisplayAccentTitleTv,
          llImg1, nightModeRl, nightModeTitleTv, nightModeTv, settingButtonRv, shareLl, shareUsTv,
          stickerThemeTv);
    }
    // The id left by the failed lookup is turned into its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
