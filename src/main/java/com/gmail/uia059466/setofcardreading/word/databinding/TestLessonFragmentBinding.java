/*
 * Gives typed access to the test_lesson_fragment layout, whose ConstraintLayout root holds a
 * CardStackView, four FloatingActionButtons, two Guidelines, a LinearLayout, a ProgressBar and a
 * progress TextView. inflate builds the layout and passes its root to bind. bind resolves each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. The private constructor is reached only after every lookup succeeds, so all fields hold
 * views.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class TestLessonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addCardFab;

  @NonNull
  public final CardStackView cardStackView;

  /**
   * Not looked up by ID. bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout gameLayout;

  /**
   * Both Guidelines are required by bind, so removing either from the layout makes binding fail
   * even though they only position other views.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final FloatingActionButton laterFab;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final FloatingActionButton reloadCardFab;

  @NonNull
  public final FloatingActionButton yesFab;

  private TestLessonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addCardFab, @NonNull CardStackView cardStackView,
      @NonNull ConstraintLayout gameLayout, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull FloatingActionButton laterFab,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv, @NonNull FloatingActionButton reloadCardFab,
      @NonNull FloatingActionButton yesFab) {
    this.rootView = rootView;
    this.addCardFab = addCardFab;
    this.cardStackView = cardStackView;
    this.gameLayout = gameLayout;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.laterFab = laterFab;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.reloadCardFab = reloadCardFab;
    this.yesFab = yesFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLessonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLessonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind needs. The view is
    // attached below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.test_lesson_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLessonFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks to the code after this block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.add_card_fab;
      FloatingActionButton addCardFab = ViewBindings.findChildViewById(rootView, id);
      if (addCardFab == null) {
        break missingId;
      }

      id = R.id.card_stack_view;
      // CardStackView comes from an outside library but is found and checked like any platform
      // view. A view with this ID of another class causes a ClassCastException.
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining IDs are checked.
      ConstraintLayout gameLayout = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.later_fab;
      FloatingActionButton laterFab = ViewBindings.findChildViewById(rootView, id);
      if (laterFab == null) {
        break missingId;
      }

      // The resource IDs use mixed styles (linearLayout and progressBar are camelCase, the others
      // use snake_case), so renaming in the layout must match these exact names.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.reload_card_fab;
      FloatingActionButton reloadCardFab = ViewBindings.findChildViewById(rootView, id);
      if (reloadCardFab == null) {
        break missingId;
      }

      id = R.id.yes_fab;
      FloatingActionButton yesFab = ViewBindings.findChildViewById(rootView, id);
      if (yesFab == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as gameLayout, so both fields point to the same
      // view.
      return new TestLessonFragmentBinding((ConstraintLayout) rootView, addCardFab, cardStackView,
          gameLayout, guideline3, guideline4, laterFab, linearLayout, progressBar, progressTv,
          reloadCardFab, yesFab);
    }
    // Turns the failing numeric ID into its resource name for the message. For example, a missing
    // later_fab is reported by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
