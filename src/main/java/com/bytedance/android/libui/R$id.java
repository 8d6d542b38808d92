/*
 * Maps view ID names to their integer resource IDs. All fields but home_bg are declared without a
 * value and assigned in the static initializer, so they are not compile-time constants. Readers
 * load them from this class at run time, and their values are fixed when the class initializes.
 * home_bg alone has a constant initializer and is therefore copied into any class compiled against
 * it.
 */
package com.bytedance.android.libui;

public final class R$id {
  /**
   * Private constructor: the class only groups static IDs.
   */
  private R$id() {}

  /**
   * A blank static final field must be assigned exactly once in a static initializer; the compiler
   * rejects the class if the block below leaves any of these unset or sets one twice.
   */
  public static final int about_us_layout;

  public static final int about_us_text;

  public static final int back_img;

  public static final int cache_size;

  public static final int cancel;

  public static final int cancel_account;

  public static final int cancel_your_account_layout;

  public static final int cancel_your_account_text;

  public static final int card_view;

  public static final int clean;

  public static final int confirm_button;

  public static final int contact;

  public static final int content_frame;

  public static final int copyText;

  public static final int data_plan_month_sel_layout;

  public static final int debug_layout;

  public static final int debug_text;

  public static final int description;

  public static final int edit_text_length;

  public static final int feedback_content_edit;

  public static final int feedback_content_layout;

  public static final int help_and_feedback_layout;

  public static final int help_and_feedback_text;

  public static final int holder;

  /**
   * Constant-initialized, so it is inlined into callers at compile time. It is not assigned again
   * in the static block, where a second assignment would not compile.
   */
  public static final int home_bg = 2131296540;

  public static final int introduce;

  public static final int my_title;

  public static final int no_internet_layout;

  public static final int permissions_illustrate;

  public static final int privacy_policy_layout;

  public static final int privacy_policy_text;

  public static final int problem_description;

  public static final int problem_type;

  public static final int problem_type_layout;

  public static final int progress_bar;

  public static final int radio1;

  public static final int radio2;

  public static final int radio3;

  public static final int radio4;

  public static final int radio5;

  public static final int radio6;

  public static final int radio7;

  public static final int radio8;

  public static final int radio9;

  public static final int radio_layout;

  public static final int seth_wifi_house_img;

  public static final int submit;

  public static final int text;

  public static final int title;

  public static final int tvReload;

  public static final int user_service_agreement;

  public static final int user_service_agreement_layout;

  public static final int versioncode;

  public static final int view;

  public static final int webView;

  public static final int web_view;

  static {
    // Runs once, when the class is first initialized, before other classes can read any of these
    // fields; each assignment targets exactly one declared blank field.
    about_us_layout = 2131296270;
    about_us_text = 2131296271;
    back_img = 2131296352;
    cache_size = 2131296378;
    cancel = 2131296381;
    cancel_account = 2131296382;
    cancel_your_account_layout = 2131296384;
    cancel_your_account_text = 2131296385;
    card_view = 2131296386;
    clean = 2131296405;
    confirm_button = 2131296414;
    contact = 2131296416;
    content_frame = 2131296420;
    copyText = 2131296428;
    data_plan_month_sel_layout = 2131296437;
    debug_layout = 2131296439;
    debug_text = 2131296440;
    description = 2131296451;
    edit_text_length = 2131296485;
    feedback_content_edit = 2131296497;
    feedback_content_layout = 2131296498;
    help_and_feedback_layout = 2131296534;
    help_and_feedback_text = 2131296535;
    holder = 2131296537;
    introduce = 2131296556;
    my_title = 2131297301;
    no_internet_layout = 2131297310;
    permissions_illustrate = 2131297340;
    privacy_policy_layout = 2131297348;
    privacy_policy_text = 2131297349;
    problem_description = 2131297351;
    problem_type = 2131297352;
    problem_type_layout = 2131297353;
    progress_bar = 2131297357;
    radio1 = 2131297362;
    radio2 = 2131297363;
    radio3 = 2131297364;
    radio4 = 2131297365;
    radio5 = 2131297366;
    radio6 = 2131297367;
    radio7 = 2131297368;
    radio8 = 2131297369;
    radio9 = 2131297370;
    radio_layout = 2131297373;
    seth_wifi_house_img = 2131297432;
    submit = 2131297482;
    text = 2131297508;
    title = 2131297531;
    tvReload = 2131297554;
    user_service_agreement = 2131298315;
    user_service_agreement_layout = 2131298316;
    versioncode = 2131298321;
    view = 2131298325;
    // webView and web_view are separate IDs with different values, so a lookup must use the one
    // the view was actually given.
    webView = 2131298337;
    web_view = 2131298338;
  }
}
