/*
 * Holds integer resource IDs for layout files. They are assigned in the static initializer rather
 * than at declaration, so they are read from this class at run time instead of being inlined into
 * callers.
 */
package com.bytedance.android.libui;

public final class R$layout {
  /**
   * No instances; static members only.
   */
  private R$layout() {}

  public static final int activity_about_us_lib;

  public static final int activity_cancel_account_lib;

  public static final int activity_help_and_feedback_lib;

  public static final int activity_main_audit;

  public static final int activity_webview_lib;

  public static final int app_ops_dialog;

  public static final int dialog_permission_description;

  public static final int fragment_default;

  public static final int fragment_home_my;

  public static final int fragment_webview_lib;

  static {
    activity_about_us_lib = 2131492892;
    activity_cancel_account_lib = 2131492894;
    activity_help_and_feedback_lib = 2131492895;
    activity_main_audit = 2131492896;
    activity_webview_lib = 2131492899;
    app_ops_dialog = 2131493652;
    dialog_permission_description = 2131493678;
    fragment_default = 2131493680;
    fragment_home_my = 2131493683;
    fragment_webview_lib = 2131493686;
  }
}
