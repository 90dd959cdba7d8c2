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
 * Binds the student_card_layout tree: a NestedScrollView root with sixteen required children,
 * including the two RecyclerViews, the ViewPager2 and the TabLayout.
 */
public final class StudentCardLayoutBinding implements ViewBinding {
    public final ShapeableImageView avatar;
    public final MaterialCardView errorCardView;
    public final MaterialTextView errorTextView;
    public final Barrier nameBarrier;
    public final RecyclerView recyclerViewCustomInfo;
    public final RecyclerView recyclerViewField;
    public final LinearLayoutCompat rootContainer;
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
     * Argument order must match the order of the final constructor call in bind; several
     * parameters share a type, so a swap would still compile.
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

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static StudentCardLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached and, only on request, added to viewGroup, which must then be
     * non-null.
     */
    public static StudentCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.student_card_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each child is required. Searches go in the order written and stop at the first absent one;
     * viewId is updated before every lookup so the exception reports exactly that ID. Adding a
     * view to the binding means adding a lookup, a null check, a field and a constructor argument
     * in matching positions.
     */
    public static StudentCardLayoutBinding bind(View view) {
        int viewId = R.id.avatar;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, viewId);
        if (shapeableImageView != null) {
            viewId = R.id.error_card_view;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
            if (materialCardView != null) {
                viewId = R.id.error_text_view;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, viewId);
                if (materialTextView != null) {
                    viewId = R.id.name_barrier;
                    // A Barrier is a ConstraintLayout helper; it is found by ID like any other
                    // view and must exist in the layout for binding to succeed.
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, viewId);
                    if (barrier != null) {
                        viewId = R.id.recycler_view_custom_info;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                        if (recyclerView != null) {
                            viewId = R.id.recycler_view_field;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                            if (recyclerView2 != null) {
                                viewId = R.id.root_container;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, viewId);
                                if (linearLayoutCompat != null) {
                                    viewId = R.id.school_icon;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, viewId);
                                    if (shapeableImageView2 != null) {
                                        viewId = R.id.tab_layout;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (tabLayout != null) {
                                            viewId = R.id.tab_layout_container;
                                            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
                                            if (materialCardView2 != null) {
                                                viewId = R.id.user_card;
                                                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
                                                if (materialCardView3 != null) {
                                                    viewId = R.id.user_info_card;
                                                    MaterialCardView materialCardView4 = (MaterialCardView) ViewBindings.findChildViewById(view, viewId);
                                                    if (materialCardView4 != null) {
                                                        viewId = R.id.userInfoLoader;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                                                        if (progressBar != null) {
                                                            viewId = R.id.userName;
                                                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (materialTextView2 != null) {
                                                                viewId = R.id.view_pager;
                                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, viewId);
                                                                if (viewPager2 != null) {
                                                                    viewId = R.id.view_pager_container;
                                                                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, viewId);
                                                                    if (linearLayoutCompat2 != null) {
                                                                        // Reached only when all sixteen lookups return
                                                                        // non-null; the root is cast to NestedScrollView, so
                                                                        // changing the layout's root type throws
                                                                        // ClassCastException here.
                                                                        return new StudentCardLayoutBinding((NestedScrollView) view, shapeableImageView, materialCardView, materialTextView, barrier, recyclerView, recyclerView2, linearLayoutCompat, shapeableImageView2, tabLayout, materialCardView2, materialCardView3, materialCardView4, progressBar, materialTextView2, viewPager2, linearLayoutCompat2);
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
        // Reached when any lookup returns null; the message ends with the resource name of the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
