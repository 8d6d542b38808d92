/*
 * Binds the views of the lib_act_translation_text_layout resource to typed fields, so callers
 * reach them without repeated lookups. Either inflate overload loads the layout and hands its root
 * to bind. bind looks up each of twelve required child views by ID and builds an instance only
 * when every lookup succeeds. The first view that cannot be found stops the search and raises a
 * NullPointerException naming that ID's resource. All fields are final and set once in the private
 * constructor, so an instance always holds a complete set of non-null views.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class LibActTranslationTextLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the given root to LinearLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allCheckBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final ImageView deleteModeBtn;

  @NonNull
  public final FrameLayout deleteModeLayout;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView targetLanguageImg;

  @NonNull
  public final LinearLayout targetLanguageLayout;

  @NonNull
  public final TextView targetLanguageTv;

  @NonNull
  public final TextView translationBtn;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found under the same root.
   */
  private LibActTranslationTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allCheckBtn, @NonNull ImageView backBtn, @NonNull TextView deleteBtn,
      @NonNull ImageView deleteModeBtn, @NonNull FrameLayout deleteModeLayout,
      @NonNull FrameLayout editLayout, @NonNull EditText editText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView targetLanguageImg,
      @NonNull LinearLayout targetLanguageLayout, @NonNull TextView targetLanguageTv,
      @NonNull TextView translationBtn) {
    this.rootView = rootView;
    this.allCheckBtn = allCheckBtn;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.deleteModeBtn = deleteModeBtn;
    this.deleteModeLayout = deleteModeLayout;
    this.editLayout = editLayout;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.targetLanguageImg = targetLanguageImg;
    this.targetLanguageLayout = targetLanguageLayout;
    this.targetLanguageTv = targetLanguageTv;
    this.translationBtn = translationBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static LibActTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActTranslationTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout's own
    // root rather than the parent; the parent is still used to build fitting layout params. Adding
    // the root afterwards keeps the returned view and the bound tree the same.
    View root = inflater.inflate(R.layout.lib_act_translation_text_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActTranslationTextLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that was missing.
    int id;
    // Each failed lookup breaks out to the throw below the block; reaching the return means all
    // twelve views were found. Lookups run in this fixed order, so with both allCheckBtn and
    // backBtn absent the error names allCheckBtn.
    missingId: {
      id = R.id.allCheckBtn;
      // findViewById is generic, so the result is cast to CheckBox here; an element with this ID
      // of another type fails with a ClassCastException instead of the missing-ID error.
      CheckBox allCheckBtn = rootView.findViewById(id);
      if (allCheckBtn == null) {
        break missingId;
      }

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

      id = R.id.editLayout;
      FrameLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.targetLanguageImg;
      ImageView targetLanguageImg = rootView.findViewById(id);
      if (targetLanguageImg == null) {
        break missingId;
      }

      id = R.id.targetLanguageLayout;
      LinearLayout targetLanguageLayout = rootView.findViewById(id);
      if (targetLanguageLayout == null) {
        break missingId;
      }

      id = R.id.targetLanguageTv;
      TextView targetLanguageTv = rootView.findViewById(id);
      if (targetLanguageTv == null) {
        break missingId;
      }

      id = R.id.translationBtn;
      TextView translationBtn = rootView.findViewById(id);
      if (translationBtn == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, otherwise a ClassCastException is
      // thrown here even though every child was found.
      return new LibActTranslationTextLayoutBinding((LinearLayout) rootView, allCheckBtn, backBtn,
          deleteBtn, deleteModeBtn, deleteModeLayout, editLayout, editText, recyclerView,
          targetLanguageImg, targetLanguageLayout, targetLanguageTv, translationBtn);
    }
    // Turns the numeric ID into its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
