/*
 * Binds dialog_alarm_permission to its single switch. inflate builds the layout without a parent,
 * looks the switch up by id and fails at once when it is absent, so a binding always holds a
 * switch.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.melvonor.core.R;

/**
 * View binding for dialog_alarm_permission: the switch that turns the exact-alarm warning off.
 */
public final class DialogAlarmPermissionBinding implements ViewBinding {
  /**
   * Kept as a plain View, whatever type the layout's root is; returned by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialSwitch formWarningDialogSwitch;

  private DialogAlarmPermissionBinding(@NonNull View rootView, @NonNull MaterialSwitch formWarningDialogSwitch) {
    this.rootView = rootView;
    this.formWarningDialogSwitch = formWarningDialogSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_alarm_permission, null, false);
    // The lookup searches below the inflated root; a layout that lacks the id gives null and the
    // exception below.
    MaterialSwitch formWarningDialogSwitch = ViewBindings.findChildViewById(root, R.id.form_warning_dialog_switch);
    if (formWarningDialogSwitch == null) {
      throw new NullPointerException("Missing required view with ID: form_warning_dialog_switch");
    }
    return new DialogAlarmPermissionBinding(root, formWarningDialogSwitch);
  }
}
