/*
 * Wraps the profile layout and exposes its back and logout buttons plus five TextViews for name,
 * email, phone and the course and test totals. Inflation goes through bind, which looks up all
 * seven ids in a fixed order and either returns the binding or throws a NullPointerException
 * naming the first missing id, so a layout change that drops any of these views fails as soon as
 * the screen is inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

/**
 * Holds the views of the profile screen. Only bind builds instances, so every field is non-null.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as Button, so the layout must use a Button or subclass for btnLogout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTotalCourses;

  @NonNull
  public final TextView tvTotalTests;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnLogout, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTotalCourses, @NonNull TextView tvTotalTests) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTotalCourses = tvTotalCourses;
    this.tvTotalTests = tvTotalTests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; a given parent only
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id at the failed one: with btnBack,
      // btnLogout and tvEmail found but tvName missing, id is R.id.tvName and tvPhone,
      // tvTotalCourses and tvTotalTests are never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTotalCourses;
      TextView tvTotalCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourses == null) {
        break missingId;
      }

      id = R.id.tvTotalTests;
      TextView tvTotalTests = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTests == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityProfileBinding((LinearLayout) rootView, btnBack, btnLogout, tvEmail,
          tvName, tvPhone, tvTotalCourses, tvTotalTests);
    }
    // The message names only the first missing view; any others missing after it are not reported
    // by this call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
