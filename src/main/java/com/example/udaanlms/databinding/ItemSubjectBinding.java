/*
 * Binds the subject item layout, a CardView with a subject icon and a name label, to two typed
 * fields. Both inflate methods inflate the layout and finish in bind. bind checks imgSubjectIcon
 * before tvSubjectName and constructs the binding only after both are found. The first view that
 * is missing aborts the call with a NullPointerException naming its id.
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

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSubjectIcon;

  @NonNull
  public final TextView tvSubjectName;

  private ItemSubjectBinding(@NonNull CardView rootView, @NonNull ImageView imgSubjectIcon,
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
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not turned into params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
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

      // The cast requires the bound view to be a CardView. Reaching this line also means both
      // lookups returned non-null views, which matches their @NonNull fields.
      return new ItemSubjectBinding((CardView) rootView, imgSubjectIcon, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
