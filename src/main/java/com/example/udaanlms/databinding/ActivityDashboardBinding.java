/*
 * Wraps the inflated dashboard layout so code reaches its views through typed fields. Both inflate
 * overloads inflate activity_dashboard without attaching it and pass the root to bind. bind looks
 * up each child by id in a fixed order, then calls the private constructor. If any lookup fails,
 * bind throws naming that id, so no partly filled binding can exist.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.udaanlms.R;

/**
 * Binds the dashboard; all 15 views are required, and each field is set once in bind.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Private. getRoot exposes it as the view that activities pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 bannerSlider;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageView btnNotifications;

  @NonNull
  public final CardView cardNotesStore;

  @NonNull
  public final CardView cardTestStore;

  @NonNull
  public final ImageView imgHeaderLogo;

  @NonNull
  public final TextView navDownloads;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navLive;

  @NonNull
  public final TextView navMyCourses;

  @NonNull
  public final TextView navProfile;

  @NonNull
  public final RecyclerView rvCoursesGrid;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 bannerSlider,
      @NonNull LinearLayout bottomNav, @NonNull ImageView btnNotifications,
      @NonNull CardView cardNotesStore, @NonNull CardView cardTestStore,
      @NonNull ImageView imgHeaderLogo, @NonNull TextView navDownloads, @NonNull TextView navHome,
      @NonNull TextView navLive, @NonNull TextView navMyCourses, @NonNull TextView navProfile,
      @NonNull RecyclerView rvCoursesGrid, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvGreeting, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bannerSlider = bannerSlider;
    this.bottomNav = bottomNav;
    this.btnNotifications = btnNotifications;
    this.cardNotesStore = cardNotesStore;
    this.cardTestStore = cardTestStore;
    this.imgHeaderLogo = imgHeaderLogo;
    this.navDownloads = navDownloads;
    this.navHome = navHome;
    this.navLive = navLive;
    this.navMyCourses = navMyCourses;
    this.navProfile = navProfile;
    this.rvCoursesGrid = rvCoursesGrid;
    this.swipeRefresh = swipeRefresh;
    this.tvGreeting = tvGreeting;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * The covariant LinearLayout return type lets callers use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; it is still passed to inflate so the
   * root's layout parameters can be built for that parent.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attach true it returns the parent and bind would
    // then search from the wrong root. addView with a null parent throws.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated root, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the thrown message names the first absent view in
    // this order.
    missingId: {
      // Every break happens after id is assigned, so Java accepts reading id after the block, and
      // it holds the id that failed.
      id = R.id.bannerSlider;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing has this id.
      ViewPager2 bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      // The result's type comes from the variable, so a view with this id but of another class
      // throws ClassCastException, not the missing-view error.
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      ImageView btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.cardNotesStore;
      CardView cardNotesStore = ViewBindings.findChildViewById(rootView, id);
      if (cardNotesStore == null) {
        break missingId;
      }

      id = R.id.cardTestStore;
      CardView cardTestStore = ViewBindings.findChildViewById(rootView, id);
      if (cardTestStore == null) {
        break missingId;
      }

      id = R.id.imgHeaderLogo;
      ImageView imgHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderLogo == null) {
        break missingId;
      }

      id = R.id.navDownloads;
      TextView navDownloads = ViewBindings.findChildViewById(rootView, id);
      if (navDownloads == null) {
        break missingId;
      }

      id = R.id.navHome;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navLive;
      TextView navLive = ViewBindings.findChildViewById(rootView, id);
      if (navLive == null) {
        break missingId;
      }

      id = R.id.navMyCourses;
      TextView navMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (navMyCourses == null) {
        break missingId;
      }

      id = R.id.navProfile;
      TextView navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.rvCoursesGrid;
      RecyclerView rvCoursesGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursesGrid == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The lookup goes by id alone, so views nested inside the refresh layout are found the same
      // way as those outside it.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      // This is the last lookup; reaching the line after this check means all fifteen views were
      // found.
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityDashboardBinding((LinearLayout) rootView, bannerSlider, bottomNav,
          btnNotifications, cardNotesStore, cardTestStore, imgHeaderLogo, navDownloads, navHome,
          navLive, navMyCourses, navProfile, rvCoursesGrid, swipeRefresh, tvGreeting,
          tvHeaderTitle);
    }
    // getResourceName returns the full package:type/name form, for example
    // com.example.udaanlms:id/navHome.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
