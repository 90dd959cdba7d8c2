/*
 * Holds typed references to a screen with a tab strip inside a card, a pager and a guideline, all
 * under a ConstraintLayout root. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each child by id in a fixed order and builds the object only when all four are
 * found. Otherwise it throws with the name of the first view it could not find, so a layout edit
 * that drops or renames an id fails here rather than later.
 */
package com.melvonor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.attendance.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class AttendanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideline;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutCardView;

  @NonNull
  public final ViewPager2 viewPager;

  private AttendanceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline,
      @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutCardView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tabLayout = tabLayout;
    this.tabLayoutCardView = tabLayoutCardView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the new root, not parent, comes back for bind.
    // parent is then added to by hand, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.attendance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on exit from the block it holds the id of the view that was
    // missing. The order is guideline, tab layout, card view, then pager.
    int id;
    missingId: {
      id = R.id.guideline;
      // The guideline is kept as a plain View, so the check passes for any view class that carries
      // this id.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_card_view;
      MaterialCardView tabLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCardView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a root of
      // the wrong type fails with ClassCastException rather than the missing-view message.
      return new AttendanceLayoutBinding((ConstraintLayout) rootView, guideline, tabLayout,
          tabLayoutCardView, viewPager);
    }
    // getResourceName returns the full name, for example "com.melvonor.attendance:id/view_pager"
    // when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
