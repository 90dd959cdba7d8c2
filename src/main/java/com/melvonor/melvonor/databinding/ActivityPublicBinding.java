/*
 * Gives typed access to the views of the activity_public layout. inflate inflates without
 * attaching, adds the root to the parent only if attachToParent is set, and passes the root to
 * bind. bind looks up the app bar, the bottom navigation and the toolbar by ID, and fails on the
 * first one that is missing. The root is cast to LinearLayout, so the layout must have one at its
 * top.
 */
package com.melvonor.melvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.melvonor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds typed references to the views of the activity_public layout: a LinearLayout holding the
 * app bar with its toolbar, the nav host and the bottom navigation.
 */
public final class ActivityPublicBinding implements ViewBinding {
    public final AppBarLayout activityPublicAppBar;
    public final BottomNavigationView activityPublicNavView;
    public final MaterialToolbar activityPublicToolbar;
    /**
     * The root is private and reached only through getRoot.
     */
    private final LinearLayout rootView;

    private ActivityPublicBinding(LinearLayout rootView, AppBarLayout activityPublicAppBar, BottomNavigationView activityPublicNavView, MaterialToolbar activityPublicToolbar) {
        this.rootView = rootView;
        this.activityPublicAppBar = activityPublicAppBar;
        this.activityPublicNavView = activityPublicNavView;
        this.activityPublicToolbar = activityPublicToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
     */
    public static ActivityPublicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPublicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches, and the view is added by hand when requested, so the root
        // returned is the inflated view itself. When attachToParent is true, viewGroup must not be
        // null, since addView is called on it.
        View root = layoutInflater.inflate(R.layout.activity_public, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /** Lookups run in a fixed order; the exception names the first missing ID. */
    public static ActivityPublicBinding bind(View view) {
        // Each lookup first stores its ID in viewId, so the throw below reports the ID that was
        // not found.
        int viewId = R.id.activity_public_app_bar;
        AppBarLayout activityPublicAppBar = ViewBindings.findChildViewById(view, viewId);
        if (activityPublicAppBar != null) {
            viewId = R.id.activity_public_nav_view;
            BottomNavigationView activityPublicNavView = ViewBindings.findChildViewById(view, viewId);
            if (activityPublicNavView != null) {
                viewId = R.id.activity_public_toolbar;
                MaterialToolbar activityPublicToolbar = ViewBindings.findChildViewById(view, viewId);
                if (activityPublicToolbar != null) {
                    // The cast fails with ClassCastException when the view given is not a
                    // LinearLayout.
                    return new ActivityPublicBinding((LinearLayout) view, activityPublicAppBar, activityPublicNavView, activityPublicToolbar);
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
