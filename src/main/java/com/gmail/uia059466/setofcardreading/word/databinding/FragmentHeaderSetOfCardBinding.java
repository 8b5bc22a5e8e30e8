/*
 * Binds eight views under a LinearLayout root: two buttons, two EditTexts, two Switches, a
 * RelativeLayout and a TextView, each held in a final field named after its id. inflate hands the
 * root to bind, which looks the ids up in a fixed order and stops at the first absent one, so
 * restoring one missing id can reveal the next on a later run.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;

/**
 * Holds the views of fragment_header_set_of_card.xml that its users read; every listed child is required.
 */
public final class FragmentHeaderSetOfCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids: buttonCancel has id buttonCancel, buttonMainAction has id
   * button_main_action, and the rest map the same way.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonMainAction;

  @NonNull
  public final EditText descriptionEt;

  /**
   * mixCardsSw and notRepeatGameSw are the platform android.widget.Switch class.
   */
  @NonNull
  public final Switch mixCardsSw;

  @NonNull
  public final Switch notRepeatGameSw;

  @NonNull
  public final RelativeLayout numcardgameRv;

  @NonNull
  public final TextView numcardgameTv;

  @NonNull
  public final EditText titleEt;

  /**
   * The constructor is private and is called only from bind, so every field comes from a
   * successful lookup.
   */
  private FragmentHeaderSetOfCardBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel, @NonNull Button buttonMainAction, @NonNull EditText descriptionEt, @NonNull Switch mixCardsSw, @NonNull Switch notRepeatGameSw, @NonNull RelativeLayout numcardgameRv, @NonNull TextView numcardgameTv, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonMainAction = buttonMainAction;
    this.descriptionEt = descriptionEt;
    this.mixCardsSw = mixCardsSw;
    this.notRepeatGameSw = notRepeatGameSw;
    this.numcardgameRv = numcardgameRv;
    this.numcardgameTv = numcardgameTv;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderSetOfCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderSetOfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only builds layout params and attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_header_set_of_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the root must not yet have another parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderSetOfCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Worked case: if mix_cards_sw and title_et are both absent, the break at the fourth lookup
    // leaves id at R.id.mix_cards_sw, the three views found before it are discarded and title_et
    // is never checked.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_main_action;
      Button buttonMainAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonMainAction == null) {
        break missingId;
      }

      id = R.id.description_et;
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.mix_cards_sw;
      // If the view with this id is not a Switch, the assignment throws ClassCastException instead
      // of breaking out.
      Switch mixCardsSw = ViewBindings.findChildViewById(rootView, id);
      if (mixCardsSw == null) {
        break missingId;
      }

      id = R.id.not_repeat_game_sw;
      Switch notRepeatGameSw = ViewBindings.findChildViewById(rootView, id);
      if (notRepeatGameSw == null) {
        break missingId;
      }

      id = R.id.numcardgame_rv;
      RelativeLayout numcardgameRv = ViewBindings.findChildViewById(rootView, id);
      if (numcardgameRv == null) {
        break missingId;
      }

      id = R.id.numcardgame_tv;
      TextView numcardgameTv = ViewBindings.findChildViewById(rootView, id);
      if (numcardgameTv == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups succeed; another root type
      // throws ClassCastException.
      return new FragmentHeaderSetOfCardBinding((LinearLayout) rootView, buttonCancel, buttonMainAction, descriptionEt, mixCardsSw, notRepeatGameSw, numcardgameRv, numcardgameTv, titleEt);
    }
    // getResourceName gives package:id/entry, so the message ends in, for example,
    // id/mix_cards_sw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
