/*
 * Wraps the custom-field item layout, whose root is itself one MaterialTextView, so that single
 * view is exposed both as the root and as textView; inflate passes the inflated root to bind,
 * which wraps it without any id lookup.
 */
package com.melvonor.studentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.melvonor.studentcard.R;
import com.google.android.material.textview.MaterialTextView;

public final class StudentCardCustomFieldItemBinding implements ViewBinding {
    private final MaterialTextView rootView;
    public final MaterialTextView textView;

    private StudentCardCustomFieldItemBinding(MaterialTextView rootView, MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public MaterialTextView getRoot() {
        return this.rootView;
    }

    public static StudentCardCustomFieldItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout parameters; when attachToParent is true, viewGroup must
     * be non-null for addView.
     */
    public static StudentCardCustomFieldItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.student_card_custom_field_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static StudentCardCustomFieldItemBinding bind(View view) {
        // A null view throws a NullPointerException with the message rootView; a view that is not
        // a MaterialTextView fails at the cast with a ClassCastException.
        if (view != null) {
            MaterialTextView textView = (MaterialTextView) view;
            return new StudentCardCustomFieldItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
