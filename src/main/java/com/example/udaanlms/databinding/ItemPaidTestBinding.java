/*
 * Binds the views of the paid-test item layout to typed fields: a CardView root holding a start
 * button, a thumbnail and three TextViews. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves every
 * child before it builds the instance, so a returned binding never holds a null field. A layout
 * lacking any of the five ids fails with a NullPointerException that names the first missing one.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

public final class ItemPaidTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to CardView, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartTest;

  @NonNull
  public final ImageView imgTestThumb;

  @NonNull
  public final TextView tvTestInfo;

  @NonNull
  public final TextView tvTestPrice;

  @NonNull
  public final TextView tvTestTitle;

  private ItemPaidTestBinding(@NonNull CardView rootView, @NonNull Button btnStartTest,
      @NonNull ImageView imgTestThumb, @NonNull TextView tvTestInfo,
      @NonNull TextView tvTestPrice, @NonNull TextView tvTestTitle) {
    this.rootView = rootView;
    this.btnStartTest = btnStartTest;
    this.imgTestThumb = imgTestThumb;
    this.tvTestInfo = tvTestInfo;
    this.tvTestPrice = tvTestPrice;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaidTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards. The parent
    // therefore only supplies layout params during inflation, and the returned root is the item
    // card rather than the parent.
    View root = inflater.inflate(R.layout.item_paid_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaidTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnStartTest;
      Button btnStartTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTest == null) {
        break missingId;
      }

      id = R.id.imgTestThumb;
      ImageView imgTestThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgTestThumb == null) {
        break missingId;
      }

      id = R.id.tvTestInfo;
      TextView tvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInfo == null) {
        break missingId;
      }

      id = R.id.tvTestPrice;
      TextView tvTestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPrice == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      return new ItemPaidTestBinding((CardView) rootView, btnStartTest, imgTestThumb, tvTestInfo,
          tvTestPrice, tvTestTitle);
    }
    // getResourceName returns the full "package:type/entry" form, so the message reads, for
    // example, "Missing required view with ID: com.example.udaanlms:id/tvTestPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
