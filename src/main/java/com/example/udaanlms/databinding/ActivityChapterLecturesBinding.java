/*
 * Gives typed access to the back button, header, lecture list and chapter title of the
 * activity_chapter_lectures layout. Both inflate methods build the view tree and pass its root to
 * bind. bind finds each child by id and is the only caller of the private constructor. So a
 * finished instance holds four non-null child views and a ConstraintLayout root.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

public final class ActivityChapterLecturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvLectures;

  @NonNull
  public final TextView tvChapterTitle;

  private ActivityChapterLecturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout header, @NonNull RecyclerView rvLectures,
      @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.rvLectures = rvLectures;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while the false flag stops it
    // from attaching, so attaching happens at most once, below, and only on request.
    View root = inflater.inflate(R.layout.activity_chapter_lectures, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException; the
    // one-argument inflate passes null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterLecturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before looking, so a break leaves id holding the first absent
    // view in check order; with header and rvLectures both absent, the error names header.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvLectures;
      RecyclerView rvLectures = ViewBindings.findChildViewById(rootView, id);
      if (rvLectures == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      return new ActivityChapterLecturesBinding((ConstraintLayout) rootView, btnBack, header,
          rvLectures, tvChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
