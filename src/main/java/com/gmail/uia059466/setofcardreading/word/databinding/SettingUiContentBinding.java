/*
 * Gives typed access to every view in the setting_ui_content layout: a LinearLayout root holding
 * Switches, their title TextViews, three RelativeLayout rows with title and value TextViews, and
 * eight Space views. An instance can be created in two ways: inflate builds the layout and then
 * calls bind, or bind is given a view tree that already exists. bind looks up each required child
 * by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. Because the constructor is private and only bind calls
 * it, every field of a returned instance holds a view. SettingUiFragmentBinding calls bind on its
 * nested content view.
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

public final class SettingUiContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardCounterTitleTv;

  @NonNull
  public final Switch isDisplayAddButtonSw;

  @NonNull
  public final TextView isDisplayAddButtonTitleTv;

  @NonNull
  public final Switch isDisplayCardcounterSw;

  @NonNull
  public final Switch isDisplayRepeatSw;

  @NonNull
  public final TextView isDisplayRepeatTv;

  @NonNull
  public final Switch isMarkErrorSw;

  @NonNull
  public final TextView markErrorTitleTv;

  @NonNull
  public final Switch noRepeatCardInGameSw;

  @NonNull
  public final TextView noRepeatCardInGameTv;

  /**
   * This row and the two other RelativeLayout rows are looked up directly from the root, just like
   * their title and value TextViews, not from inside the row.
   */
  @NonNull
  public final RelativeLayout numberaddRv;

  @NonNull
  public final TextView numberaddTitleTv;

  @NonNull
  public final TextView numberaddTv;

  @NonNull
  public final RelativeLayout numcardgameRv;

  @NonNull
  public final TextView numcardgameTitleTv;

  @NonNull
  public final TextView numcardgameTv;

  /**
   * The eight Space views are required like every other view here, so deleting one from the layout
   * makes bind throw even though nothing reads them.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space space5;

  @NonNull
  public final Space space6;

  @NonNull
  public final Space space7;

  @NonNull
  public final Space space8;

  @NonNull
  public final RelativeLayout swipecardRv;

  @NonNull
  public final TextView swipecardTitleTv;

  @NonNull
  public final TextView swipecardTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameters follow the same order as the fields and as the bind lookups, so any change must
   * keep all three in step.
   */
  private SettingUiContentBinding(@NonNull LinearLayout rootView, @NonNull TextView cardCounterTitleTv,
      @NonNull Switch isDisplayAddButtonSw, @NonNull TextView isDisplayAddButtonTitleTv,
      @NonNull Switch isDisplayCardcounterSw, @NonNull Switch isDisplayRepeatSw,
      @NonNull TextView isDisplayRepeatTv, @NonNull Switch isMarkErrorSw,
      @NonNull TextView markErrorTitleTv, @NonNull Switch noRepeatCardInGameSw,
      @NonNull TextView noRepeatCardInGameTv, @NonNull RelativeLayout numberaddRv,
      @NonNull TextView numberaddTitleTv, @NonNull TextView numberaddTv,
      @NonNull RelativeLayout numcardgameRv, @NonNull TextView numcardgameTitleTv,
      @NonNull TextView numcardgameTv, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space space4, @NonNull Space space5, @NonNull Space space6,
      @NonNull Space space7, @NonNull Space space8, @NonNull RelativeLayout swipecardRv,
      @NonNull TextView swipecardTitleTv, @NonNull TextView swipecardTv) {
    this.rootView = rootView;
    this.cardCounterTitleTv = cardCounterTitleTv;
    this.isDisplayAddButtonSw = isDisplayAddButtonSw;
    this.isDisplayAddButtonTitleTv = isDisplayAddButtonTitleTv;
    this.isDisplayCardcounterSw = isDisplayCardcounterSw;
    this.isDisplayRepeatSw = isDisplayRepeatSw;
    this.isDisplayRepeatTv = isDisplayRepeatTv;
    this.isMarkErrorSw = isMarkErrorSw;
    this.markErrorTitleTv = markErrorTitleTv;
    this.noRepeatCardInGameSw = noRepeatCardInGameSw;
    this.noRepeatCardInGameTv = noRepeatCardInGameTv;
    this.numberaddRv = numberaddRv;
    this.numberaddTitleTv = numberaddTitleTv;
    this.numberaddTv = numberaddTv;
    this.numcardgameRv = numcardgameRv;
    this.numcardgameTitleTv = numcardgameTitleTv;
    this.numcardgameTv = numcardgameTv;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.space6 = space6;
    this.space7 = space7;
    this.space8 = space8;
    this.swipecardRv = swipecardRv;
    this.swipecardTitleTv = swipecardTitleTv;
    this.swipecardTv = swipecardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingUiContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind receives the view it expects. parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.setting_ui_content, parent, false);
    // When attaching is requested, the view is added by hand instead, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUiContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the throw. A successful run leaves the method from inside the block.
    missingId: {
      id = R.id.card_counter_title_tv;
      // findChildViewById returns null when no matching view is found. Its result is cast to the
      // declared type, so a view with this ID but a different class fails with ClassCastException.
      TextView cardCounterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardCounterTitleTv == null) {
        break missingId;
      }

      id = R.id.is_display_add_button_sw;
      Switch isDisplayAddButtonSw = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayAddButtonSw == null) {
        break missingId;
      }

      id = R.id.is_display_add_button_title_tv;
      TextView isDisplayAddButtonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayAddButtonTitleTv == null) {
        break missingId;
      }

      id = R.id.is_display_cardcounter_sw;
      Switch isDisplayCardcounterSw = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayCardcounterSw == null) {
        break missingId;
      }

      id = R.id.is_display_repeat_sw;
      Switch isDisplayRepeatSw = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayRepeatSw == null) {
        break missingId;
      }

      id = R.id.is_display_repeat_tv;
      TextView isDisplayRepeatTv = ViewBindings.findChildViewById(rootView, id);
      if (isDisplayRepeatTv == null) {
        break missingId;
      }

      id = R.id.is_mark_error_sw;
      Switch isMarkErrorSw = ViewBindings.findChildViewById(rootView, id);
      if (isMarkErrorSw == null) {
        break missingId;
      }

      id = R.id.mark_error_title_tv;
      TextView markErrorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markErrorTitleTv == null) {
        break missingId;
      }

      id = R.id.no_repeat_card_in_game_sw;
      Switch noRepeatCardInGameSw = ViewBindings.findChildViewById(rootView, id);
      if (noRepeatCardInGameSw == null) {
        break missingId;
      }

      id = R.id.no_repeat_card_in_game_tv;
      TextView noRepeatCardInGameTv = ViewBindings.findChildViewById(rootView, id);
      if (noRepeatCardInGameTv == null) {
        break missingId;
      }

      id = R.id.numberadd_rv;
      RelativeLayout numberaddRv = ViewBindings.findChildViewById(rootView, id);
      if (numberaddRv == null) {
        break missingId;
      }

      id = R.id.numberadd_title_tv;
      TextView numberaddTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numberaddTitleTv == null) {
        break missingId;
      }

      id = R.id.numberadd_tv;
      TextView numberaddTv = ViewBindings.findChildViewById(rootView, id);
      if (numberaddTv == null) {
        break missingId;
      }

      id = R.id.numcardgame_rv;
      RelativeLayout numcardgameRv = ViewBindings.findChildViewById(rootView, id);
      if (numcardgameRv == null) {
        break missingId;
      }

      id = R.id.numcardgame_title_tv;
      TextView numcardgameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numcardgameTitleTv == null) {
        break missingId;
      }

      id = R.id.numcardgame_tv;
      TextView numcardgameTv = ViewBindings.findChildViewById(rootView, id);
      if (numcardgameTv == null) {
        break missingId;
      }

      // From here the eight spacers are checked in order space_1 to space_8. If space_3 is absent,
      // id holds R.id.space_3 when the break happens, and that is the name reported.
      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_5;
      Space space5 = ViewBindings.findChildViewById(rootView, id);
      if (space5 == null) {
        break missingId;
      }

      id = R.id.space_6;
      Space space6 = ViewBindings.findChildViewById(rootView, id);
      if (space6 == null) {
        break missingId;
      }

      id = R.id.space_7;
      Space space7 = ViewBindings.findChildViewById(rootView, id);
      if (space7 == null) {
        break missingId;
      }

      id = R.id.space_8;
      Space space8 = ViewBindings.findChildViewById(rootView, id);
      if (space8 == null) {
        break missingId;
      }

      id = R.id.swipecard_rv;
      RelativeLayout swipecardRv = ViewBindings.findChildViewById(rootView, id);
      if (swipecardRv == null) {
        break missingId;
      }

      id = R.id.swipecard_title_tv;
      TextView swipecardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (swipecardTitleTv == null) {
        break missingId;
      }

      id = R.id.swipecard_tv;
      TextView swipecardTv = ViewBindings.findChildViewById(rootView, id);
      if (swipecardTv == null) {
        break missingId;
      }

      // Built only after all 27 child lookups have succeeded. The root is cast here and is never
      // searched by ID.
      return new SettingUiContentBinding((LinearLayout) rootView, cardCounterTitleTv,
          isDisplayAddButtonSw, isDisplayAddButtonTitleTv, isDisplayCardcounterSw, isDisplayRepeatSw,
          isDisplayRepeatTv, isMarkErrorSw, markErrorTitleTv, noRepeatCardInGameSw,
          noRepeatCardInGameTv, numberaddRv, numberaddTitleTv, numberaddTv, numcardgameRv,
          numcardgameTitleTv, numcardgameTv, space1, space2, space3, space4, space5, space6, space7,
          space8, swipecardRv, swipecardTitleTv, swipecardTv);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which
    // layout entry is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
