/*
 * Holds typed references to one list row card: a title, details text, and a date with start and
 * end times inside a horizontal container. Both inflate overloads build the row from its layout
 * and pass the root to bind. bind finds all six children by id and builds the object only when
 * each one is present. Otherwise it reports the first missing id by resource name. Callers then
 * fill the text views through the public fields instead of looking them up for each row.
 */
package com.melvonor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.attendance.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AttendanceListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final LinearLayoutCompat dateTimeContainer;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final MaterialTextView endTime;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView title;

  private AttendanceListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView date, @NonNull LinearLayoutCompat dateTimeContainer,
      @NonNull MaterialTextView details, @NonNull MaterialTextView endTime,
      @NonNull MaterialTextView startTime, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.dateTimeContainer = dateTimeContainer;
    this.details = details;
    this.endTime = endTime;
    this.startTime = startTime;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the row and returns the row
    // itself, which bind must receive. When attachToParent is true, parent is added to by hand and
    // must be non-null.
    View root = inflater.inflate(R.layout.attendance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceListItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the failing view. Checks
    // run in the order date, container, details, end time, start time, title, and the first absent
    // view wins.
    int id;
    missingId: {
      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_time_container;
      // The container is read as LinearLayoutCompat; it is found by id anywhere below the root,
      // not only among direct children.
      LinearLayoutCompat dateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeContainer == null) {
        break missingId;
      }

      id = R.id.details;
      MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.endTime;
      MaterialTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      MaterialTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes after all lookups succeed, so a root of the wrong type
      // throws ClassCastException only when every child is present.
      return new AttendanceListItemBinding((MaterialCardView) rootView, date, dateTimeContainer,
          details, endTime, startTime, title);
    }
    // With details and title both absent, for example, the NullPointerException names only
    // details, because it comes earlier in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
