/*
 * Gives typed access to the twenty-two named views of the activity_course_detail layout, spanning
 * header icons, course text and price fields, an embedded WebView, a buy button and a bottom
 * navigation row. Callers either inflate the layout or hand bind a root they already inflated.
 * bind checks every required view, in alphabetical order of field name, and only then calls the
 * private constructor. So an instance never exists with an absent view, and a layout that drops or
 * renames any of the twenty-two ids fails at bind time rather than at first use.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final so callers read views directly; each is assigned once by the
   * constructor and, because bind rejects nulls first, none is ever null.
   */
  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as MaterialButton rather than a plain Button, so the view with this id must be a
   * MaterialButton or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgCourseBanner;

  @NonNull
  public final LinearLayout layoutFeatures;

  @NonNull
  public final LinearLayout navDownloads;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navLive;

  @NonNull
  public final LinearLayout navMyCourses;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvNewBadge;

  @NonNull
  public final TextView tvPrice;

  /**
   * Looked up last in bind, so a layout lacking both this view and any earlier one reports the
   * earlier one.
   */
  @NonNull
  public final WebView webViewVideo;

  /**
   * Parameter order must match the call in bind; runs of same-typed LinearLayout and TextView
   * parameters mean a swapped argument would still compile and silently bind the wrong view.
   */
  private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNav, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnBuyNow, @NonNull ImageView btnNotification,
      @NonNull ImageView btnSearch, @NonNull ImageView btnShare,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imgCourseBanner,
      @NonNull LinearLayout layoutFeatures, @NonNull LinearLayout navDownloads,
      @NonNull LinearLayout navHome, @NonNull LinearLayout navLive,
      @NonNull LinearLayout navMyCourses, @NonNull LinearLayout navProfile,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscount,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMrp, @NonNull TextView tvNewBadge,
      @NonNull TextView tvPrice, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnBack = btnBack;
    this.btnBuyNow = btnBuyNow;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.imgCourseBanner = imgCourseBanner;
    this.layoutFeatures = layoutFeatures;
    this.navDownloads = navDownloads;
    this.navHome = navHome;
    this.navLive = navLive;
    this.navMyCourses = navMyCourses;
    this.navProfile = navProfile;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscount = tvDiscount;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMrp = tvMrp;
    this.tvNewBadge = tvNewBadge;
    this.tvPrice = tvPrice;
    this.webViewVideo = webViewVideo;
  }

  /**
   * Declared to return ConstraintLayout, narrowing the View return of ViewBinding, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and is added by hand below only when attachToParent
    // is true, so a null parent is acceptable only with false.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and the first null breaks out with id still holding that view's
      // id; if tvMrp and webViewVideo are both absent, the message names tvMrp.
      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgCourseBanner;
      ImageView imgCourseBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBanner == null) {
        break missingId;
      }

      id = R.id.layoutFeatures;
      LinearLayout layoutFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatures == null) {
        break missingId;
      }

      id = R.id.navDownloads;
      LinearLayout navDownloads = ViewBindings.findChildViewById(rootView, id);
      if (navDownloads == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navLive;
      LinearLayout navLive = ViewBindings.findChildViewById(rootView, id);
      if (navLive == null) {
        break missingId;
      }

      id = R.id.navMyCourses;
      LinearLayout navMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (navMyCourses == null) {
        break missingId;
      }

      id = R.id.navProfile;
      LinearLayout navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvNewBadge;
      TextView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityCourseDetailBinding((ConstraintLayout) rootView, bottomNav, btnBack,
          btnBuyNow, btnNotification, btnSearch, btnShare, headerLayout, imgCourseBanner,
          layoutFeatures, navDownloads, navHome, navLive, navMyCourses, navProfile, tvCourseDesc,
          tvCourseTitle, tvDiscount, tvHeaderTitle, tvMrp, tvNewBadge, tvPrice, webViewVideo);
    }
    // getResourceName turns the id left by the break into a readable resource name, and the
    // NullPointerException carries it; for example, with only btnShare absent, the name ends in
    // id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
