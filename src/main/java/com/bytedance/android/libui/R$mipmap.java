/*
 * Holds integer resource IDs for mipmap images as constant-initialized static finals, so the
 * compiler inlines each value into the classes that use it.
 */
package com.bytedance.android.libui;

public final class R$mipmap {
  /**
   * Private constructor keeps the class a pure namespace of constants.
   */
  private R$mipmap() {}

  public static final int arrow_down = 2131558407;

  public static final int arrow_up = 2131558408;

  public static final int back_img = 2131558412;

  public static final int chevron_right = 2131558413;

  public static final int connect_not_turned_img = 2131558414;

  public static final int contact_us_bg = 2131558415;

  public static final int contact_us_close = 2131558416;

  public static final int contact_us_ic = 2131558417;

  public static final int contact_us_text = 2131558418;

  public static final int ic_back = 2131558422;

  public static final int ic_launcher = 2131558423;

  public static final int my_right_arrow = 2131558460;

  public static final int popup_user_and_privacy_agreement_bg = 2131558461;

  public static final int unknown_type_ic = 2131558463;
}
