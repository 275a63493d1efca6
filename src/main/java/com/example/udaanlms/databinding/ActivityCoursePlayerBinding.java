/*
 * Gives typed access to the fifteen named views of the activity_course_player layout. These cover
 * the header and back button, the chapter and current-lecture texts, a FrameLayout, WebView and
 * ProgressBar for video, three tab TextViews and three RecyclerViews. Both inflate methods funnel
 * into bind, which resolves the views one by one and constructs an instance only when none is
 * absent, so no public field is ever null. Nothing here changes visibility or content; the class
 * only holds references.
 */
package com.example.udaanlms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.udaanlms.R;

public final class ActivityCoursePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout currentLectureLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * The three RecyclerViews are bound as found, with no adapter or layout manager set here, so
   * callers must supply both before a list shows items.
   */
  @NonNull
  public final RecyclerView rvLectures;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final RecyclerView rvTests;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Tab entries are typed as plain TextView, and tabLayout above is a LinearLayout, so any
   * selection behaviour has to be wired onto these views by their user.
   */
  @NonNull
  public final TextView tabNotes;

  @NonNull
  public final TextView tabTests;

  @NonNull
  public final TextView tabVideo;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvCurrentLectureTitle;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final WebView webViewVideo;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance; the
   * RecyclerView and tab TextView parameters sit side by side, so swapping two would compile yet
   * bind the wrong view.
   */
  private ActivityCoursePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout currentLectureLayout,
      @NonNull LinearLayout header, @NonNull RecyclerView rvLectures,
      @NonNull RecyclerView rvMaterials, @NonNull RecyclerView rvTests,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabNotes, @NonNull TextView tabTests,
      @NonNull TextView tabVideo, @NonNull TextView tvChapterName,
      @NonNull TextView tvCurrentLectureTitle, @NonNull FrameLayout videoContainer,
      @NonNull ProgressBar videoProgress, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.currentLectureLayout = currentLectureLayout;
    this.header = header;
    this.rvLectures = rvLectures;
    this.rvMaterials = rvMaterials;
    this.rvTests = rvTests;
    this.tabLayout = tabLayout;
    this.tabNotes = tabNotes;
    this.tabTests = tabTests;
    this.tabVideo = tabVideo;
    this.tvChapterName = tvChapterName;
    this.tvCurrentLectureTitle = tvCurrentLectureTitle;
    this.videoContainer = videoContainer;
    this.videoProgress = videoProgress;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the root then gets no layout params
   * derived from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_player, parent, false);
    // Attaching is done here instead of by the inflater; with attachToParent true, a null parent
    // throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run in field order and stop at the first absence; if rvMaterials and tabNotes are
      // both absent, id keeps rvMaterials's id and only that one is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.currentLectureLayout;
      LinearLayout currentLectureLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLectureLayout == null) {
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

      id = R.id.rvMaterials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.rvTests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabNotes;
      TextView tabNotes = ViewBindings.findChildViewById(rootView, id);
      if (tabNotes == null) {
        break missingId;
      }

      id = R.id.tabTests;
      TextView tabTests = ViewBindings.findChildViewById(rootView, id);
      if (tabTests == null) {
        break missingId;
      }

      id = R.id.tabVideo;
      TextView tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvCurrentLectureTitle;
      TextView tvCurrentLectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLectureTitle == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityCoursePlayerBinding((ConstraintLayout) rootView, btnBack,
          currentLectureLayout, header, rvLectures, rvMaterials, rvTests, tabLayout, tabNotes,
          tabTests, tabVideo, tvChapterName, tvCurrentLectureTitle, videoContainer, videoProgress,
          webViewVideo);
    }
    // Only a break reaches here; the id it left is turned into its resource name, so the exception
    // names the absent view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
