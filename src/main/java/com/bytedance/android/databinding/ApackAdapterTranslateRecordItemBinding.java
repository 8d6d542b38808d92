/*
 * Binds one translation record list item: a FrameLayout root holding a source-text TextView and a
 * target-text TextView. inflate builds the item view and passes it to bind. bind finds both views,
 * or fails with an exception that names the first missing id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class ApackAdapterTranslateRecordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sourceTextTv;

  @NonNull
  public final TextView targetTextTv;

  private ApackAdapterTranslateRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sourceTextTv, @NonNull TextView targetTextTv) {
    this.rootView = rootView;
    this.sourceTextTv = sourceTextTv;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApackAdapterTranslateRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApackAdapterTranslateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while leaving attachment
    // to the branch below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.apack_adapter_translate_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApackAdapterTranslateRecordItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id.
    int id;
    missingId: {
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

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ApackAdapterTranslateRecordItemBinding((FrameLayout) rootView, sourceTextTv,
          targetTextTv);
    }
    // id still holds the value of the failed lookup, for example R.id.targetTextTv when only the
    // source view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
