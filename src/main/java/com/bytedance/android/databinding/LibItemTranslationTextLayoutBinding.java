/*
 * Binds one row of the lib_item_translation_text_layout resource, exposing its five required child
 * views and LinearLayout root as final fields. Inflating goes through inflate, which loads the
 * layout unattached, adds it to the parent on request and calls bind. bind can also be applied to
 * a view inflated elsewhere. It checks collectBtn, copyBtn, currentTextTv, radioBtn and
 * targetTextTv in that order and throws a NullPointerException naming the first one missing.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibItemTranslationTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final TextView currentTextTv;

  /**
   * Typed as CheckBox, so the element with ID radioBtn must be a CheckBox or a subclass; the
   * generic findViewById result is cast at assignment in bind.
   */
  @NonNull
  public final CheckBox radioBtn;

  @NonNull
  public final TextView targetTextTv;

  private LibItemTranslationTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectBtn, @NonNull ImageView copyBtn, @NonNull TextView currentTextTv,
      @NonNull CheckBox radioBtn, @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.copyBtn = copyBtn;
    this.currentTextTv = currentTextTv;
    this.radioBtn = radioBtn;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout params for the row, while false keeps the
    // row detached until addView runs.
    View root = inflater.inflate(R.layout.lib_item_translation_text_layout, parent, false);
    // True requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemTranslationTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id naming the missing view; only a full set reaches the
    // constructor.
    missingId: {
      id = R.id.collectBtn;
      ImageView collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      CheckBox radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LibItemTranslationTextLayoutBinding((LinearLayout) rootView, collectBtn, copyBtn,
          currentTextTv, radioBtn, targetTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
