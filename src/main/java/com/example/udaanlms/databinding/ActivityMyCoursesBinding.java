/*
 * Maps the views of the my courses layout onto typed fields so screen code can reach them without
 * lookups of its own. Both inflate methods build the layout tree from activity_my_courses without
 * attaching it, add it to a parent only when asked, and then hand the root to bind. bind checks
 * nine child ids in a fixed order and returns a binding that holds all of them, or throws naming
 * the first id it could not find. Once built, an instance never changes, and it holds nothing but
 * these view references.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

/**
 * Holds the views of the my courses screen, including the continue-learning banner; all are
 * required.
 */
public final class ActivityMyCoursesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout because bind
   * has already cast the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final CardView cardContinueLearning;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ImageView imgContinueThumb;

  @NonNull
  public final LinearLayout layoutContinueLearning;

  @NonNull
  public final RecyclerView rvMyCourses;

  @NonNull
  public final TextView tvContinueCourseTitle;

  @NonNull
  public final TextView tvContinueSubTitle;

  /**
   * Private, so an instance exists only after bind has found every view. The parameters follow the
   * same order as the lookups in bind.
   */
  private ActivityMyCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnResume, @NonNull CardView cardContinueLearning,
      @NonNull TextView emptyState, @NonNull ImageView imgContinueThumb,
      @NonNull LinearLayout layoutContinueLearning, @NonNull RecyclerView rvMyCourses,
      @NonNull TextView tvContinueCourseTitle, @NonNull TextView tvContinueSubTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResume = btnResume;
    this.cardContinueLearning = cardContinueLearning;
    this.emptyState = emptyState;
    this.imgContinueThumb = imgContinueThumb;
    this.layoutContinueLearning = layoutContinueLearning;
    this.rvMyCourses = rvMyCourses;
    this.tvContinueCourseTitle = tvContinueCourseTitle;
    this.tvContinueSubTitle = tvContinueSubTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach true it returns the parent and bind would
    // then search from the wrong root. addView with a null parent throws.
    View root = inflater.inflate(R.layout.activity_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but it searches from the inflated root, so attaching does not
    // change which views it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id still holds the id just tried, which getResourceName turns into the message.
    missingId: {
      // The first id that fails ends the search. If emptyState and rvMyCourses are both absent,
      // the message names emptyState, because it is checked earlier.
      id = R.id.btnBack;
      // The generic lookup takes its type from this assignment, so a view with this id but of a
      // different class fails with a ClassCastException rather than a null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.cardContinueLearning;
      CardView cardContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (cardContinueLearning == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.imgContinueThumb;
      ImageView imgContinueThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgContinueThumb == null) {
        break missingId;
      }

      id = R.id.layoutContinueLearning;
      // This is a nested LinearLayout, looked up by its own id, separate from the root that bind
      // casts.
      LinearLayout layoutContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinueLearning == null) {
        break missingId;
      }

      id = R.id.rvMyCourses;
      RecyclerView rvMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCourses == null) {
        break missingId;
      }

      id = R.id.tvContinueCourseTitle;
      TextView tvContinueCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvContinueSubTitle;
      TextView tvContinueSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityMyCoursesBinding((LinearLayout) rootView, btnBack, btnResume,
          cardContinueLearning, emptyState, imgContinueThumb, layoutContinueLearning, rvMyCourses,
          tvContinueCourseTitle, tvContinueSubTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.example.udaanlms:id/btnResume.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a binding with some fields
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
