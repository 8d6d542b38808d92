/*
 * Binds the lib_act_translation_text_record_layout resource to typed fields for five required
 * child views plus its LinearLayout root. The inflate overloads load the layout without attaching
 * it, optionally add it to a parent, then pass the root to bind. bind looks up backBtn, deleteBtn,
 * deleteModeBtn, deleteModeLayout and recyclerView in that order and throws a NullPointerException
 * naming the first one absent. Instances exist only through bind, so every field is non-null.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActTranslationTextRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final ImageView deleteModeBtn;

  @NonNull
  public final FrameLayout deleteModeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LibActTranslationTextRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView deleteBtn, @NonNull ImageView deleteModeBtn,
      @NonNull FrameLayout deleteModeLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.deleteModeBtn = deleteModeBtn;
    this.deleteModeLayout = deleteModeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActTranslationTextRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActTranslationTextRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root; attaching is done by addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.lib_act_translation_text_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActTranslationTextRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, with id still set to the failing
    // view's ID; only a full set of five reaches the constructor.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteModeBtn;
      ImageView deleteModeBtn = rootView.findViewById(id);
      if (deleteModeBtn == null) {
        break missingId;
      }

      id = R.id.deleteModeLayout;
      FrameLayout deleteModeLayout = rootView.findViewById(id);
      if (deleteModeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LibActTranslationTextRecordLayoutBinding((LinearLayout) rootView, backBtn,
          deleteBtn, deleteModeBtn, deleteModeLayout, recyclerView);
    }
    // Builds the message from the resource name of the first missing ID, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
