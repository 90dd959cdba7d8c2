/*
 * Binds notifications_layout to the notification centre's empty card and list. inflate creates the
 * layout, adds it to the given parent when asked, and passes the root to bind. bind looks up both
 * views and builds the binding only when both exist; otherwise it reports the first missing id.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for notifications_layout: the notification centre's list over its empty card.
 */
public final class NotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView emptyCardView;

  @NonNull
  public final RecyclerView recyclerView;

  private NotificationsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView emptyCardView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyCardView = emptyCardView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when adding is wanted: parent still supplies
    // layout params for the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out to the throw; id then still holds that view's id, so the
    // message names, for example, recycler_view when only the card was found.
    missingId: {
      id = R.id.empty_card_view;
      MaterialCardView emptyCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast with a ClassCastException.
      return new NotificationsLayoutBinding((FrameLayout) rootView, emptyCardView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
