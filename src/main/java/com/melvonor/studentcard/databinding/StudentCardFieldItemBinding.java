/*
 * Binds the field item layout, a ConstraintLayout holding a title and a content text view, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind, which resolves
 * both children by id before constructing the instance.
 */
package com.melvonor.studentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.studentcard.R;
import com.google.android.material.textview.MaterialTextView;

public final class StudentCardFieldItemBinding implements ViewBinding {
    public final MaterialTextView content;
    private final ConstraintLayout rootView;
    public final MaterialTextView title;

    private StudentCardFieldItemBinding(ConstraintLayout rootView, MaterialTextView content, MaterialTextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static StudentCardFieldItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, since the view is added through addView
     * after inflation rather than by the inflater.
     */
    public static StudentCardFieldItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.student_card_field_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * content is looked up before title, and viewId always holds the id being tried: if content
     * exists but title does not, the message names title; if content is missing, title is never
     * searched.
     */
    public static StudentCardFieldItemBinding bind(View view) {
        int viewId = R.id.content;
        MaterialTextView content = ViewBindings.findChildViewById(view, viewId);
        if (content != null) {
            viewId = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(view, viewId);
            if (title != null) {
                // The root must be a ConstraintLayout; any other root type throws a
                // ClassCastException here.
                return new StudentCardFieldItemBinding((ConstraintLayout) view, content, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
