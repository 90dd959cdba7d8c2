/*
 * Binds the code-fragment layout, a LinearLayoutCompat root holding a card container, an image
 * view and a progress bar, to typed fields. Either inflate overload inflates the layout and passes
 * the root to bind, which looks up each child by id and builds the instance through the private
 * constructor.
 */
package com.melvonor.studentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.studentcard.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each field is set once by bind and points into the same view tree that getRoot returns.
 */
public final class StudentCardCodeFragmentBinding implements ViewBinding {
    public final MaterialCardView codeContainer;
    public final AppCompatImageView codeImageView;
    public final ProgressBar progressBar;
    private final LinearLayoutCompat rootView;

    private StudentCardCodeFragmentBinding(LinearLayoutCompat rootView, MaterialCardView codeContainer, AppCompatImageView codeImageView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.codeContainer = codeContainer;
        this.codeImageView = codeImageView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static StudentCardCodeFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always passes false, so viewGroup only supplies layout parameters and attaching
     * happens through addView afterwards; a true flag with a null viewGroup fails there with a
     * NullPointerException.
     */
    public static StudentCardCodeFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.student_card_code_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * viewId is updated before each lookup, so the exception names the first absent child: if
     * code_container is found but code_image_view is not, the message names code_image_view and
     * progress_bar is never searched.
     */
    public static StudentCardCodeFragmentBinding bind(View view) {
        int viewId = R.id.code_container;
        MaterialCardView codeContainer = ViewBindings.findChildViewById(view, viewId);
        if (codeContainer != null) {
            viewId = R.id.code_image_view;
            AppCompatImageView codeImageView = ViewBindings.findChildViewById(view, viewId);
            if (codeImageView != null) {
                viewId = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, viewId);
                if (progressBar != null) {
                    // The bound view itself must be a LinearLayoutCompat, or this cast throws a
                    // ClassCastException.
                    return new StudentCardCodeFragmentBinding((LinearLayoutCompat) view, codeContainer, codeImageView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
