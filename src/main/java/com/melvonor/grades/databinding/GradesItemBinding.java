/*
 * Wraps one inflated grades_item layout and holds typed references to its card root and ten child
 * views, so callers skip repeated lookups. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and then hand the root to bind. bind finds each child by ID and builds the
 * instance through the private constructor. If any child is missing, bind throws a
 * NullPointerException that names the missing resource. Every field is final and is set once at
 * construction.
 */
package com.melvonor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.grades.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class GradesItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView coef;

  @NonNull
  public final MaterialTextView containElement;

  @NonNull
  public final MaterialTextView creditObtained;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Barrier endIconBarrier;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final AppCompatImageView folderIcon;

  @NonNull
  public final MaterialTextView mark;

  @NonNull
  public final MaterialTextView numberCredit;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so instances come only from bind, which has already checked every view against null.
   */
  private GradesItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull MaterialTextView coef, @NonNull MaterialTextView containElement,
      @NonNull MaterialTextView creditObtained, @NonNull MaterialTextView description,
      @NonNull Barrier endIconBarrier, @NonNull AppCompatImageView fileIcon,
      @NonNull AppCompatImageView folderIcon, @NonNull MaterialTextView mark,
      @NonNull MaterialTextView numberCredit, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.coef = coef;
    this.containElement = containElement;
    this.creditObtained = creditObtained;
    this.description = description;
    this.endIconBarrier = endIconBarrier;
    this.fileIcon = fileIcon;
    this.folderIcon = folderIcon;
    this.mark = mark;
    this.numberCredit = numberCredit;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent set, inflate would return the parent
    // instead of the card, and bind's cast would then fail. Adding the view by hand keeps the
    // layout root as the view that is returned, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.grades_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // Success returns inside the block, so the code after it runs only on failure.
    missingId: {
      // Throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookups run in this fixed order, and the first miss wins. If both mark and title are
      // absent, the error names mark.
      id = R.id.coef;
      MaterialTextView coef = ViewBindings.findChildViewById(rootView, id);
      if (coef == null) {
        break missingId;
      }

      id = R.id.contain_element;
      MaterialTextView containElement = ViewBindings.findChildViewById(rootView, id);
      if (containElement == null) {
        break missingId;
      }

      id = R.id.credit_obtained;
      MaterialTextView creditObtained = ViewBindings.findChildViewById(rootView, id);
      if (creditObtained == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_icon_barrier;
      Barrier endIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endIconBarrier == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.folder_icon;
      AppCompatImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.mark;
      MaterialTextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.number_credit;
      MaterialTextView numberCredit = ViewBindings.findChildViewById(rootView, id);
      if (numberCredit == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GradesItemBinding((MaterialCardView) rootView, card, coef, containElement,
          creditObtained, description, endIconBarrier, fileIcon, folderIcon, mark, numberCredit,
          title);
    }
    // Resolves the numeric ID to its "package:type/entry" name so the message reads as a resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
