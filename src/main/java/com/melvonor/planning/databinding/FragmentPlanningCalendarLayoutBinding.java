/*
 * Gives typed access to the views of the calendar layout. inflate creates the root LinearLayout,
 * and the private constructor looks up each child by id once, so callers read fields instead of
 * calling findViewById.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.gouvinb.calendarview2.CalendarView2;
import com.melvonor.planning.R;

/**
 * View binding for fragment_planning_calendar_layout: the month calendar, the day bar (previous,
 * date, next) and the day pager inside its scroll view.
 */
public final class FragmentPlanningCalendarLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot for the caller to attach or return from onCreateView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView2 calendarView2;

  /**
   * Typed as a plain View, so only View members such as click listeners are available without a
   * cast. The same holds for the previous-day view below.
   */
  @NonNull
  public final View planningCalendarDayBarNext;

  @NonNull
  public final View planningCalendarDayBarPrev;

  @NonNull
  public final TextView planningCalendarDayBarTextDate;

  @NonNull
  public final NestedScrollView planningCalendarNestedScrollViewContainer;

  @NonNull
  public final ViewPager2 planningCalendarViewpager2Dayview2;

  /**
   * Each lookup runs once, here. The fields then hold the same view instances for as long as the
   * binding is kept.
   */
  private FragmentPlanningCalendarLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.calendarView2 = rootView.findViewById(R.id.calendar_view2);
    this.planningCalendarDayBarNext = rootView.findViewById(R.id.planning_calendar_day_bar_next);
    this.planningCalendarDayBarPrev = rootView.findViewById(R.id.planning_calendar_day_bar_prev);
    this.planningCalendarDayBarTextDate = rootView.findViewById(R.id.planning_calendar_day_bar_text_date);
    this.planningCalendarNestedScrollViewContainer =
        rootView.findViewById(R.id.planning_calendar_nested_scroll_view_container);
    this.planningCalendarViewpager2Dayview2 = rootView.findViewById(R.id.planning_calendar_viewpager2_dayview2);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanningCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root's layout parameters are not
    // resolved against a container and the caller must attach it. The cast holds only while the
    // layout's root element is a LinearLayout.
    return new FragmentPlanningCalendarLayoutBinding(
        (LinearLayout) inflater.inflate(R.layout.fragment_planning_calendar_layout, null, false));
  }
}
