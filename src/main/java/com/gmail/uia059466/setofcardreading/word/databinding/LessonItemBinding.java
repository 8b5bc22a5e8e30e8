/*
 * Binds two TextViews, an ImageView and a FrameLayout under a LinearLayout root from lesson_item,
 * keeping each in a final field. inflate inflates the root without attaching, adds it to the
 * parent on request and passes it to bind, which looks up lesson_description_tv, lesson_name_tv,
 * lesson_star_img and star_container in that order. The first absent id ends the lookups and is
 * named in the exception, so a returned binding has all four views.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;

/**
 * Holds the views of lesson_item.xml that its users read; every listed child is required.
 */
public final class LessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonDescriptionTv;

  @NonNull
  public final TextView lessonNameTv;

  @NonNull
  public final ImageView lessonStarImg;

  @NonNull
  public final FrameLayout starContainer;

  /**
   * The constructor is private and is called only from bind after all four lookups succeed.
   */
  private LessonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonDescriptionTv, @NonNull TextView lessonNameTv, @NonNull ImageView lessonStarImg, @NonNull FrameLayout starContainer) {
    this.rootView = rootView;
    this.lessonDescriptionTv = lessonDescriptionTv;
    this.lessonNameTv = lessonNameTv;
    this.lessonStarImg = lessonStarImg;
    this.starContainer = starContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its layout attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater never adds the root; parent only builds its layout
    // params.
    View root = inflater.inflate(R.layout.lesson_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and a root that already has a parent throws, so pass false
      // when a RecyclerView will add the row.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Worked case: if lesson_star_img is absent, the two TextViews found before it are discarded,
    // star_container is never checked, and id holds R.id.lesson_star_img when the block is left.
    missingId: {
      id = R.id.lesson_description_tv;
      // findChildViewById searches below rootView, not the root itself; a view of another class
      // under this id throws ClassCastException on assignment.
      TextView lessonDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonDescriptionTv == null) {
        break missingId;
      }

      id = R.id.lesson_name_tv;
      TextView lessonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameTv == null) {
        break missingId;
      }

      id = R.id.lesson_star_img;
      ImageView lessonStarImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonStarImg == null) {
        break missingId;
      }

      id = R.id.star_container;
      FrameLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last; another root type throws ClassCastException.
      return new LessonItemBinding((LinearLayout) rootView, lessonDescriptionTv, lessonNameTv, lessonStarImg, starContainer);
    }
    // The message ends in the missing entry, such as id/lesson_star_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
