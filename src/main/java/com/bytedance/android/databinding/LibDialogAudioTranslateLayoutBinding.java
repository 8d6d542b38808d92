/*
 * Finds the title, text and button views of lib_dialog_audio_translate_layout and holds them as
 * final fields. Both inflate() overloads end in bind(), which checks the views in a fixed order,
 * backImg through titleTv. It either returns a full binding or throws on the first view that is
 * absent.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for the voice translation dialog: its prompt title, the live source and target text,
 * and the end and back buttons.
 */
public final class LibDialogAudioTranslateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView endBtn;

  @NonNull
  public final TextView sourceTextTv;

  @NonNull
  public final TextView targetTextTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only through bind(), so each field is set to a view that was found.
   */
  private LibDialogAudioTranslateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull TextView endBtn, @NonNull TextView sourceTextTv,
      @NonNull TextView targetTextTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.endBtn = endBtn;
    this.sourceTextTv = sourceTextTv;
    this.targetTextTv = targetTextTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind() received.
    return rootView;
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.lib_dialog_audio_translate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAudioTranslateLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id.
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.endBtn;
      TextView endBtn = rootView.findViewById(id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.sourceTextTv;
      TextView sourceTextTv = rootView.findViewById(id);
      if (sourceTextTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and any other root type fails here with a
      // ClassCastException.
      return new LibDialogAudioTranslateLayoutBinding((LinearLayout) rootView, backImg, endBtn,
          sourceTextTv, targetTextTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The result is a NullPointerException naming the id, such as one ending in id/titleTv when
    // the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
