/*
 * Gives typed access to the views of the activity_private layout. inflate always inflates without
 * attaching, adds the root to the parent only when asked, and then hands the root to bind. bind
 * finds the app bar, the bottom navigation and the toolbar by ID, and throws as soon as one of
 * them is absent. The root itself is cast to LinearLayout, so the layout's top view has to be one.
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
 * Holds typed references to the views of the activity_private layout: a LinearLayout holding the
 * app bar with its toolbar, the nav host and the bottom navigation.
 */
public final class ActivityPrivateBinding implements ViewBinding {
    public final AppBarLayout activityPrivateAppBar;
    public final BottomNavigationView activityPrivateNavView;
    public final MaterialToolbar activityPrivateToolbar;
    /**
     * The root is kept private and exposed only through getRoot.
     */
    private final LinearLayout rootView;

    private ActivityPrivateBinding(LinearLayout rootView, AppBarLayout activityPrivateAppBar, BottomNavigationView activityPrivateNavView, MaterialToolbar activityPrivateToolbar) {
        this.rootView = rootView;
        this.activityPrivateAppBar = activityPrivateAppBar;
        this.activityPrivateNavView = activityPrivateNavView;
        this.activityPrivateToolbar = activityPrivateToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
     */
    public static ActivityPrivateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPrivateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes attachToRoot false, and the view is added by hand when
        // requested, so the binding's root is the inflated view, not the parent. If attachToParent
        // is true, viewGroup must be non-null, because addView is called on it.
        View root = layoutInflater.inflate(R.layout.activity_private, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /** Lookups run in a fixed order; the exception names the first missing ID. */
    public static ActivityPrivateBinding bind(View view) {
        // viewId is set just before each lookup, so when the code falls through to the throw it
        // holds the ID of the lookup that returned null.
        int viewId = R.id.activity_private_app_bar;
        AppBarLayout activityPrivateAppBar = ViewBindings.findChildViewById(view, viewId);
        if (activityPrivateAppBar != null) {
            viewId = R.id.activity_private_nav_view;
            BottomNavigationView activityPrivateNavView = ViewBindings.findChildViewById(view, viewId);
            if (activityPrivateNavView != null) {
                viewId = R.id.activity_private_toolbar;
                MaterialToolbar activityPrivateToolbar = ViewBindings.findChildViewById(view, viewId);
                if (activityPrivateToolbar != null) {
                    // Casting the view to LinearLayout throws ClassCastException if the view
                    // passed in has some other type.
                    return new ActivityPrivateBinding((LinearLayout) view, activityPrivateAppBar, activityPrivateNavView, activityPrivateToolbar);
                }
            }
        }
        // getResourceName turns the integer ID into its full resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
