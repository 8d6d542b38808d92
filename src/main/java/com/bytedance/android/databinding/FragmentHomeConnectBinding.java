/*
 * Binds the connect home fragment layout: a LinearLayout root with a record-list LinearLayout, two
 * FrameLayouts and a RecyclerView. inflate builds the tree and calls bind, which resolves the four
 * ids in constructor order. bind returns a binding only when all four are present, and otherwise
 * throws with the name of the first missing id.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allRecordLayout;

  @NonNull
  public final FrameLayout goToTranslation;

  @NonNull
  public final FrameLayout photoAlbumLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allRecordLayout, @NonNull FrameLayout goToTranslation,
      @NonNull FrameLayout photoAlbumLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allRecordLayout = allRecordLayout;
    this.goToTranslation = goToTranslation;
    this.photoAlbumLayout = photoAlbumLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only provides layout params. The explicit addView does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeConnectBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id.
    int id;
    // id is overwritten before each lookup. So when goToTranslation is absent, the break leaves id
    // at R.id.goToTranslation, and photoAlbumLayout and recyclerView are never searched.
    missingId: {
      id = R.id.allRecordLayout;
      LinearLayout allRecordLayout = rootView.findViewById(id);
      if (allRecordLayout == null) {
        break missingId;
      }

      id = R.id.goToTranslation;
      FrameLayout goToTranslation = rootView.findViewById(id);
      if (goToTranslation == null) {
        break missingId;
      }

      id = R.id.photoAlbumLayout;
      FrameLayout photoAlbumLayout = rootView.findViewById(id);
      if (photoAlbumLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException follows.
      return new FragmentHomeConnectBinding((LinearLayout) rootView, allRecordLayout,
          goToTranslation, photoAlbumLayout, recyclerView);
    }
    // Runs only after a break. The resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
