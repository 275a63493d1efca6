/*
 * Wraps the test screen's layout in typed fields: a back image, finish and next buttons, four
 * option radio buttons with their group, and four text views for question, counter, title and
 * timer. inflate builds R.layout.activity_test and passes its root to bind, which looks up the
 * twelve children one at a time and builds the object only after every lookup succeeds. On the
 * first failure it stops and throws NullPointerException carrying that view's resource name, so
 * later views are not searched. The constructor is private and called only from bind.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

/**
 * Binds the test screen; all 12 views are required, so a layout missing any one of them cannot be
 * bound.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnNext;

  /**
   * optionA to optionD are held as fields separate from radioGroupOptions; the binding keeps no
   * link between them beyond what the layout defines.
   */
  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final RadioButton optionB;

  @NonNull
  public final RadioButton optionC;

  @NonNull
  public final RadioButton optionD;

  @NonNull
  public final RadioGroup radioGroupOptions;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCounter;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView tvTimer;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnFinish, @NonNull Button btnNext, @NonNull RadioButton optionA,
      @NonNull RadioButton optionB, @NonNull RadioButton optionC, @NonNull RadioButton optionD,
      @NonNull RadioGroup radioGroupOptions, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionCounter, @NonNull TextView tvTestTitle,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.radioGroupOptions = radioGroupOptions;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCounter = tvQuestionCounter;
    this.tvTestTitle = tvTestTitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own LinearLayout root, not the parent, and any
    // parent given only contributes layout parameters; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws here, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the thrown message names the first absent view in
    // this order, for example optionA before optionD.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.optionA;
      // Because each child's whole subtree is searched, optionA is found whether it sits directly
      // under the root or inside radioGroupOptions or another container.
      RadioButton optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.optionB;
      RadioButton optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.optionC;
      RadioButton optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.optionD;
      RadioButton optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.radioGroupOptions;
      // A view with this id that is not a RadioGroup makes the assignment throw ClassCastException
      // instead of giving the missing-view message.
      RadioGroup radioGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCounter;
      TextView tvQuestionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCounter == null) {
        break missingId;
      }

      id = R.id.tvTestTitle;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityTestBinding((LinearLayout) rootView, btnBack, btnFinish, btnNext, optionA,
          optionB, optionC, optionD, radioGroupOptions, tvQuestion, tvQuestionCounter, tvTestTitle,
          tvTimer);
    }
    // getResourceName gives names like "com.example.udaanlms:id/tvTimer"; this becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
