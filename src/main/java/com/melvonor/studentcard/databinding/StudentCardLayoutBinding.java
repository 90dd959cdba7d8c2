/*
 * Binds the main student-card layout to sixteen typed child fields under a NestedScrollView root:
 * avatar and school icon images, user and info cards, an error card with its text, two
 * RecyclerViews, a tab layout with a ViewPager2, containers, a barrier and a progress bar. The
 * inflate overloads inflate the layout and pass the root to bind, which checks every child in a
 * fixed order and only then calls the private constructor. Callers get either a complete binding
 * where all sixteen fields are non-null, or an exception naming the first id that could not be
 * found.
 */
package com.melvonor.studentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonor.studentcard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds no state beyond the view references, so a new instance is needed whenever the layout is
 * inflated again.
 */
public final class StudentCardLayoutBinding implements ViewBinding {
    public final ShapeableImageView avatar;
    public final MaterialCardView errorCardView;
    public final MaterialTextView errorTextView;
    public final Barrier nameBarrier;
    public final RecyclerView recyclerViewCustomInfo;
    public final RecyclerView recyclerViewField;
    public final LinearLayoutCompat rootContainer;
    /**
     * The scroll view is reachable only through getRoot, unlike the public child fields.
     */
    private final NestedScrollView rootView;
    public final ShapeableImageView schoolIcon;
    public final TabLayout tabLayout;
    public final MaterialCardView tabLayoutContainer;
    public final MaterialCardView userCard;
    public final MaterialCardView userInfoCard;
    public final ProgressBar userInfoLoader;
    public final MaterialTextView userName;
    public final ViewPager2 viewPager;
    public final LinearLayoutCompat viewPagerContainer;

    /**
     * Arguments follow field order rather than lookup order, with rootView first; bind passes them
     * in this same order.
     */
    private StudentCardLayoutBinding(NestedScrollView rootView, ShapeableImageView avatar, MaterialCardView errorCardView, MaterialTextView errorTextView, Barrier nameBarrier, RecyclerView recyclerViewCustomInfo, RecyclerView recyclerViewField, LinearLayoutCompat rootContainer, ShapeableImageView schoolIcon, TabLayout tabLayout, MaterialCardView tabLayoutContainer, MaterialCardView userCard, MaterialCardView userInfoCard, ProgressBar userInfoLoader, MaterialTextView userName, ViewPager2 viewPager, LinearLayoutCompat viewPagerContainer) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.errorCardView = errorCardView;
        this.errorTextView = errorTextView;
        this.nameBarrier = nameBarrier;
        this.recyclerViewCustomInfo = recyclerViewCustomInfo;
        this.recyclerViewField = recyclerViewField;
        this.rootContainer = rootContainer;
        this.schoolIcon = schoolIcon;
        this.tabLayout = tabLayout;
        this.tabLayoutContainer = tabLayoutContainer;
        this.userCard = userCard;
        this.userInfoCard = userInfoCard;
        this.userInfoLoader = userInfoLoader;
        this.userName = userName;
        this.viewPager = viewPager;
        this.viewPagerContainer = viewPagerContainer;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with no parent: the root gets no parent-derived layout parameters and is not
     * attached.
     */
    public static StudentCardLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, because attaching is done by addView
     * after the inflater has run with attachToRoot false.
     */
    public static StudentCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.student_card_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous null check, so a missing child stops the search at
     * once and the remaining ids are not searched.
     */
    public static StudentCardLayoutBinding bind(View view) {
        // viewId is reassigned before every lookup so that, when the chain stops, it still holds
        // the id that failed; for example, if the avatar through the school icon are found but
        // tab_layout is not, viewId ends as tab_layout.
        int viewId = R.id.avatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(view, viewId);
        if (avatar != null) {
            viewId = R.id.error_card_view;
            MaterialCardView errorCardView = ViewBindings.findChildViewById(view, viewId);
            if (errorCardView != null) {
                viewId = R.id.error_text_view;
                MaterialTextView errorTextView = ViewBindings.findChildViewById(view, viewId);
                if (errorTextView != null) {
                    viewId = R.id.name_barrier;
                    // The barrier is a ConstraintLayout helper rather than a visible widget, but
                    // it is located and required like every other child.
                    Barrier nameBarrier = ViewBindings.findChildViewById(view, viewId);
                    if (nameBarrier != null) {
                        viewId = R.id.recycler_view_custom_info;
                        RecyclerView recyclerViewCustomInfo = ViewBindings.findChildViewById(view, viewId);
                        if (recyclerViewCustomInfo != null) {
                            viewId = R.id.recycler_view_field;
                            RecyclerView recyclerViewField = ViewBindings.findChildViewById(view, viewId);
                            if (recyclerViewField != null) {
                                viewId = R.id.root_container;
                                // rootContainer is a child found by id and is distinct from
                                // rootView, which is the scroll view passed into bind.
                                LinearLayoutCompat rootContainer = ViewBindings.findChildViewById(view, viewId);
                                if (rootContainer != null) {
                                    viewId = R.id.school_icon;
                                    ShapeableImageView schoolIcon = ViewBindings.findChildViewById(view, viewId);
                                    if (schoolIcon != null) {
                                        viewId = R.id.tab_layout;
                                        TabLayout tabLayout = ViewBindings.findChildViewById(view, viewId);
                                        if (tabLayout != null) {
                                            viewId = R.id.tab_layout_container;
                                            MaterialCardView tabLayoutContainer = ViewBindings.findChildViewById(view, viewId);
                                            if (tabLayoutContainer != null) {
                                                viewId = R.id.user_card;
                                                MaterialCardView userCard = ViewBindings.findChildViewById(view, viewId);
                                                if (userCard != null) {
                                                    viewId = R.id.user_info_card;
                                                    MaterialCardView userInfoCard = ViewBindings.findChildViewById(view, viewId);
                                                    if (userInfoCard != null) {
                                                        viewId = R.id.userInfoLoader;
                                                        ProgressBar userInfoLoader = ViewBindings.findChildViewById(view, viewId);
                                                        if (userInfoLoader != null) {
                                                            viewId = R.id.userName;
                                                            MaterialTextView userName = ViewBindings.findChildViewById(view, viewId);
                                                            if (userName != null) {
                                                                viewId = R.id.view_pager;
                                                                // The ViewPager2 and its container are the last two
                                                                // lookups, so a missing pager is reported only after
                                                                // all fourteen earlier children have been found.
                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(view, viewId);
                                                                if (viewPager != null) {
                                                                    viewId = R.id.view_pager_container;
                                                                    LinearLayoutCompat viewPagerContainer = ViewBindings.findChildViewById(view, viewId);
                                                                    if (viewPagerContainer != null) {
                                                                        // Reached only when all sixteen lookups succeed; the
                                                                        // bound view itself must be a NestedScrollView, or
                                                                        // this cast throws a ClassCastException.
                                                                        return new StudentCardLayoutBinding((NestedScrollView) view, avatar, errorCardView, errorTextView, nameBarrier, recyclerViewCustomInfo, recyclerViewField, rootContainer, schoolIcon, tabLayout, tabLayoutContainer, userCard, userInfoCard, userInfoLoader, userName, viewPager, viewPagerContainer);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message, so
        // the error names the child rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
