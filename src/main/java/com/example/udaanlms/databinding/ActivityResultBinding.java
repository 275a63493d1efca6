/*
 * Wraps the test result layout, a LinearLayout with a back-home button and TextViews for score,
 * correct and wrong counts; ResultActivity inflates it, passes getRoot() to setContentView and
 * fills the texts from its intent extras. bind looks up the four ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

/**
 * Holds the views of the test result screen. Only bind builds instances, so every field is non-
 * null.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ResultActivity's click handler on this button opens DashboardActivity with
   * FLAG_ACTIVITY_CLEAR_TOP and finishes itself.
   */
  @NonNull
  public final Button btnBackHome;

  /**
   * ResultActivity shows "Correct: c / t" here from CORRECT and TOTAL; both default to 0, giving
   * "Correct: 0 / 0" when the extras are absent.
   */
  @NonNull
  public final TextView tvCorrect;

  /**
   * ResultActivity writes "Score: N%" here from the SCORE extra, e.g. "Score: 80%" for SCORE 80.
   */
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWrong;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackHome,
      @NonNull TextView tvCorrect, @NonNull TextView tvScore, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.tvCorrect = tvCorrect;
    this.tvScore = tvScore;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // ResultActivity calls this overload, so the root comes back detached and is attached by
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btnBackHome is checked first, so if it and any TextView are both missing, the error names
      // btnBackHome.
      id = R.id.btnBackHome;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityResultBinding((LinearLayout) rootView, btnBackHome, tvCorrect, tvScore,
          tvWrong);
    }
    // Reached only by a break; id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
