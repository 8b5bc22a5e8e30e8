/*
 * Binds an EditText, a RecyclerView and a Button under a LinearLayout root, found by the ids
 * edit_text, rv_products and save_button and kept in final fields. inflate either returns the root
 * detached or adds it to the given parent, then calls bind, which performs the lookups in that
 * order and throws naming the first absent id.
 */
package com.gmail.uia059466.setofcardreading.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gmail.uia059466.setofcardreading.word.R;

/**
 * Holds the views of fragment_add_edit_word.xml that its users read; every listed child is required.
 */
public final class FragmentAddEditWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final Button saveButton;

  private FragmentAddEditWordBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull RecyclerView rvProducts, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.rvProducts = rvProducts;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the root, so attaching happens only in the
    // branch below and parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_edit_word, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Worked case: if rv_products is absent, id holds R.id.rv_products at the break, the found
    // editText is discarded and save_button is never looked up.
    missingId: {
      id = R.id.edit_text;
      // findChildViewById searches the views under rootView, not rootView itself, so the root's
      // own id never matches.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentAddEditWordBinding((LinearLayout) rootView, editText, rvProducts, saveButton);
    }
    // getResourceName returns the form package:id/entry, so for the case above the message ends in
    // id/rv_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
