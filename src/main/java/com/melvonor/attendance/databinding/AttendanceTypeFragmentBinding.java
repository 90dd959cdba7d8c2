/*
 * Holds typed references to a screen made of a list and a text view for the empty case, both under
 * a ConstraintLayout root. Both inflate overloads create the layout and pass the root to bind.
 * bind checks that both children exist and then wraps them together with the root. A missing child
 * stops binding with a NullPointerException that names it.
 */
package com.melvonor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.attendance.R;
import com.google.android.material.textview.MaterialTextView;

public final class AttendanceTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  private AttendanceTypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this root rather than parent. The root still
    // gets layout params from parent, and a null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.attendance_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceTypeFragmentBinding bind(@NonNull View rootView) {
    // id follows each lookup, so if both children are absent the error names empty_text, which is
    // checked first.
    int id;
    missingId: {
      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AttendanceTypeFragmentBinding((ConstraintLayout) rootView, emptyText,
          recyclerView);
    }
    // The name comes in full form, for example "com.melvonor.attendance:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
