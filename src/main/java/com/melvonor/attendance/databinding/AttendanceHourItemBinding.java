/*
 * Holds typed references to one card row that shows an hours value and a title, so callers reach
 * those views without repeated lookups. Both inflate overloads build the row from its layout and
 * pass the new root to bind, which checks that each required child exists before creating the
 * object. bind can also wrap a row that was inflated elsewhere.
 */
package com.melvonor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.attendance.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AttendanceHourItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView hours;

  @NonNull
  public final MaterialTextView title;

  private AttendanceHourItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull MaterialTextView hours,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.hours = hours;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceHourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and it returns
    // the new root that bind needs; attaching here would return parent instead. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.attendance_hour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceHourItemBinding bind(@NonNull View rootView) {
    // The root view is the card itself, so card and rootView end up as the same object. A root of
    // any other type throws ClassCastException before any child lookup.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.hours;
      MaterialTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AttendanceHourItemBinding((MaterialCardView) rootView, card, hours, title);
    }
    // id still holds the lookup that failed, so if hours and title are both absent the message
    // names hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
