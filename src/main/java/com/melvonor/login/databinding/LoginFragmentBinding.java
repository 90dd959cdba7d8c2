/*
 * Gives typed access to the root of the login_fragment layout and three of its child views, so
 * callers avoid looking them up by id. Both inflate overloads end in bind, which finds each child
 * once and either builds the holder or throws with the name of the first id it could not find.
 */
package com.melvonor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.login.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as the root, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout linearLogin;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatTextView presentationTextLogin;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLogin, @NonNull MaterialButton loginButton,
      @NonNull ShapeableImageView logo, @NonNull AppCompatTextView presentationTextLogin) {
    this.rootView = rootView;
    this.linearLogin = linearLogin;
    this.loginButton = loginButton;
    this.logo = logo;
    this.presentationTextLogin = presentationTextLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because an attaching inflate would return
    // the parent rather than the new root; the parent still supplies layout params. The manual
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child lookup.
      ConstraintLayout linearLogin = (ConstraintLayout) rootView;

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.presentationTextLogin;
      AppCompatTextView presentationTextLogin = ViewBindings.findChildViewById(rootView, id);
      if (presentationTextLogin == null) {
        break missingId;
      }

      return new LoginFragmentBinding((ConstraintLayout) rootView, linearLogin, loginButton, logo,
          presentationTextLogin);
    }
    // id holds the last lookup tried. For example, if loginButton was found but logo was not, id
    // is R.id.logo and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
