/*
 * Binds the six views of one lib_item_collect_text_layout row to final fields for an adapter to
 * fill. inflate() builds the row and passes it to bind(). bind() checks collectBtn, copyBtn, the
 * two language labels and the two texts in that order, so the error names the first view that is
 * absent.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

/**
 * Binding for one collected record row: both texts with their language names, and the copy and
 * collect buttons, under a RelativeLayout root.
 */
public final class LibItemCollectTextLayoutBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root here is a RelativeLayout, and bind() casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final TextView currentLanguageTv;

  @NonNull
  public final TextView currentTextTv;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final TextView targetTextTv;

  /**
   * Takes views already checked to be non-null; the constructor itself does no lookup.
   */
  private LibItemCollectTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectBtn, @NonNull ImageView copyBtn,
      @NonNull TextView currentLanguageTv, @NonNull TextView currentTextTv,
      @NonNull TextView targetLanguageTv, @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.copyBtn = copyBtn;
    this.currentLanguageTv = currentLanguageTv;
    this.currentTextTv = currentTextTv;
    this.targetLanguageTv = targetLanguageTv;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibItemCollectTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied; passing the list as parent
    // with attachToParent false keeps them without adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibItemCollectTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row to parent at once, and a RecyclerView adds rows itself, so
    // it must be false there.
    View root = inflater.inflate(R.layout.lib_item_collect_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibItemCollectTextLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the view that was not
    // found.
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

      id = R.id.currentLanguageTv;
      TextView currentLanguageTv = rootView.findViewById(id);
      if (currentLanguageTv == null) {
        break missingId;
      }

      id = R.id.currentTextTv;
      TextView currentTextTv = rootView.findViewById(id);
      if (currentTextTv == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      TextView targetTextTv = rootView.findViewById(id);
      if (targetTextTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LibItemCollectTextLayoutBinding((RelativeLayout) rootView, collectBtn, copyBtn,
          currentLanguageTv, currentTextTv, targetLanguageTv, targetTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
