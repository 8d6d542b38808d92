/*
 * Wraps the inflated activity layout and its single required TextView so callers reach the text
 * view without their own lookups. Both inflate overloads end in bind, which checks that the view
 * exists and casts the root to LinearLayout. getRoot then returns that root.
 */
package com.bytedance.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dixiangfanyizhan.fyb.R;

public final class AeComDixiangfanyizhanFybYvlxldb29ActivityYitrsd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCjikdz;

  private AeComDixiangfanyizhanFybYvlxldb29ActivityYitrsd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCjikdz) {
    this.rootView = rootView;
    this.tvTextCjikdz = tvTextCjikdz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeComDixiangfanyizhanFybYvlxldb29ActivityYitrsd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeComDixiangfanyizhanFybYvlxldb29ActivityYitrsd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params. The optional
    // addView below does the attaching, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ae_com_dixiangfanyizhan_fyb_yvlxldb29_activity_yitrsd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeComDixiangfanyizhanFybYvlxldb29ActivityYitrsd3Binding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id.
    int id;
    missingId: {
      id = R.id.tv_text_cjikdz;
      TextView tvTextCjikdz = rootView.findViewById(id);
      if (tvTextCjikdz == null) {
        break missingId;
      }

      return new AeComDixiangfanyizhanFybYvlxldb29ActivityYitrsd3Binding((LinearLayout) rootView, tvTextCjikdz);
    }
    // Reached only when the lookup failed. The resource name of that id makes the exception
    // message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
