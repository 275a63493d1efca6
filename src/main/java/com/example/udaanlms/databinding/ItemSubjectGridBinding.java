/*
 * Binds the grid variant of the subject item, a CardView with an icon and a name label, to typed
 * fields. Its fields match the single-row subject binding, but it inflates item_subject_grid
 * instead. Either inflate method funnels into bind, which looks up imgSubjectIcon and then
 * tvSubjectName. bind builds the instance only when both exist, so a returned binding always has
 * both views.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

public final class ItemSubjectGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSubjectIcon;

  @NonNull
  public final TextView tvSubjectName;

  private ItemSubjectGridBinding(@NonNull CardView rootView, @NonNull ImageView imgSubjectIcon,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.imgSubjectIcon = imgSubjectIcon;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent generate layout params for
    // the card. When attachToParent is true, the view is added afterwards with those params, and
    // the binding still wraps the card, not the parent.
    View root = inflater.inflate(R.layout.item_subject_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectGridBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first one missing, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgSubjectIcon;
      ImageView imgSubjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSubjectIcon == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemSubjectGridBinding((CardView) rootView, imgSubjectIcon, tvSubjectName);
    }
    // Only reached after a break, so id holds the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
