/*
 * Wraps the inflated progress layout so it can be used wherever a ViewBinding is expected. It
 * looks up no child views.
 */
package com.melvonor.planning.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvonor.planning.R;

/**
 * View binding for loading_planning_groups: the progress shown while the groups load.
 */
public final class LoadingPlanningGroupsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LoadingPlanningGroupsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPlanningGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the returned root to its own
    // container.
    return new LoadingPlanningGroupsBinding(inflater.inflate(R.layout.loading_planning_groups, null, false));
  }
}
