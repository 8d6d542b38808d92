/*
 * Holds integer resource IDs for drawables, one public static final field per name, so code can
 * refer to a drawable by field instead of by number. The private constructor prevents instances,
 * leaving the class as a namespace for constants. Every field is initialized with an int literal,
 * which makes it a compile-time constant that the Java compiler copies into any class that reads
 * it. Changing a value here therefore only takes effect in code that is recompiled.
 */
package com.bytedance.android.libui;

public final class R$drawable {
  /**
   * No instances; all members are static.
   */
  private R$drawable() {}

  /**
   * All values in this class are distinct, so each field identifies exactly one drawable.
   */
  public static final int cancel_accpunt_button_shape = 2131165462;

  public static final int connect_dialog_layout_shape = 2131165463;

  public static final int help_and_feedback_shape_blue = 2131165474;

  public static final int help_and_feedback_shape_grey = 2131165475;

  public static final int layer_list_progress_bar_drawable = 2131165730;

  public static final int progress_background = 2131165766;

  public static final int progress_background2 = 2131165767;

  public static final int progress_primary = 2131165768;

  public static final int selector_help_and_feedback = 2131165773;

  public static final int selector_home_text_color = 2131165779;

  public static final int selector_switch_selected = 2131165780;

  public static final int shape_27c446_24 = 2131165782;

  public static final int shape_3875f6_10 = 2131165783;

  public static final int shape_3875f6_24 = 2131165784;

  public static final int shape_4a92ff_10 = 2131165785;

  public static final int shape_656565_6 = 2131165786;

  public static final int shape_8b80f8_16 = 2131165787;

  public static final int shape_8b80f8_1622 = 2131165788;

  public static final int shape_bottom_16 = 2131165789;

  public static final int shape_contact_us_bg = 2131165790;

  public static final int shape_cursor = 2131165791;

  public static final int shape_f8f8f8_10 = 2131165792;

  public static final int shape_ff5c3d_14 = 2131165793;

  public static final int shape_ff5c3d_14_2 = 2131165794;

  public static final int shape_ffffff_10 = 2131165795;

  public static final int shape_ffffff_20 = 2131165796;

  public static final int shape_ffffff_24 = 2131165797;

  public static final int shape_ffffff_8 = 2131165798;

  public static final int shape_gradient_6a5aff = 2131165799;

  public static final int shape_item_withdraw_deposit_label = 2131165800;

  public static final int shape_login_out_bg = 2131165801;

  public static final int shape_mine_head_background = 2131165802;

  public static final int shape_popup_get_energy_button = 2131165803;

  public static final int shape_user_and_privacy_agreement_consent = 2131165804;

  public static final int shape_user_and_privacy_agreement_refused = 2131165805;

  public static final int shape_white_12 = 2131165807;

  public static final int shape_white_progressbar_bg = 2131165808;

  public static final int shape_yellow_progressbar_progress = 2131165809;

  public static final int splash_bg = 2131165810;

  public static final int white_radius_15 = 2131165818;

  public static final int white_radius_20 = 2131165819;

  public static final int white_radius_32_bg = 2131165820;

  public static final int white_radius_bg = 2131165821;
}
