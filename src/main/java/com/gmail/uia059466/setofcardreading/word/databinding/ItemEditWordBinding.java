/*
 * Binds a FrameLayout, id delete_fl, and a TextView, id name_tv, under a LinearLayout root from
 * item_edit_word. inflate creates the root detached, adds it to the parent only on request and
 * passes it to bind, which looks up delete_fl before name_tv and throws naming the first absent
 * id.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;

/**
 * Holds the views of item_edit_word.xml that its users read; every listed child is required.
 */
public final class ItemEditWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout deleteFl;

  @NonNull
  public final TextView nameTv;

  private ItemEditWordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout deleteFl, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.deleteFl = deleteFl;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a list passed as parent supplies layout params while the inflater
    // adds nothing.
    View root = inflater.inflate(R.layout.item_edit_word, parent, false);
    if (attachToParent) {
      // Adding a view that already has a parent throws, so leave attachToParent false when a
      // RecyclerView will add the row itself; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // If both views are absent, the break at the first lookup leaves id at R.id.delete_fl and
    // name_tv is never checked.
    missingId: {
      id = R.id.delete_fl;
      FrameLayout deleteFl = ViewBindings.findChildViewById(rootView, id);
      if (deleteFl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemEditWordBinding((LinearLayout) rootView, deleteFl, nameTv);
    }
    // The message ends in the missing entry, such as id/name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
