// Stand-in for the shrunk preferences helper of an outside utility library that is not served:
// b() is the one instance, n(key, value) stores a flag and getBoolean(key) reads it back, in the
// application's SharedPreferences.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class g_2 {
  private static final g_2 INSTANCE = new g_2();

  private g_2() {}

  public static g_2 b() {
    return INSTANCE;
  }

  public void n(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }

  public boolean getBoolean(String key) {
    return preferences().getBoolean(key, false);
  }

  private static SharedPreferences preferences() {
    return ActivityThread.currentApplication().getSharedPreferences("util_preferences", Context.MODE_PRIVATE);
  }
}
