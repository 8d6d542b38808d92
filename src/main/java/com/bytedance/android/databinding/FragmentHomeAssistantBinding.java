/*
 * Binds the assistant home fragment layout: a FrameLayout root with a RecyclerView, two
 * LinearLayouts and three TextViews. inflate creates the tree and hands it to bind, which looks up
 * the six ids in order. If all are found, it returns a binding whose fields are all non-null. The
 * first miss throws with that id's resource name.
 */
package com.bytedance.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.R;

public final class FragmentHomeAssistantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView requestPerBtn;

  @NonNull
  public final LinearLayout requestPermissionLayout;

  @NonNull
  public final TextView speakChineseBtn;

  @NonNull
  public final TextView speakEnglishBtn;

  @NonNull
  public final LinearLayout viewLayout;

  private FragmentHomeAssistantBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView requestPerBtn,
      @NonNull LinearLayout requestPermissionLayout, @NonNull TextView speakChineseBtn,
      @NonNull TextView speakEnglishBtn, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.requestPerBtn = requestPerBtn;
    this.requestPermissionLayout = requestPermissionLayout;
    this.speakChineseBtn = speakChineseBtn;
    this.speakEnglishBtn = speakEnglishBtn;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssistantBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id.
    int id;
    // Each step sets id before findViewById, so at the break id names the view that was missing.
    // With recyclerView and requestPerBtn found but requestPermissionLayout absent, the message
    // names requestPermissionLayout and the last three are never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.requestPerBtn;
      TextView requestPerBtn = rootView.findViewById(id);
      if (requestPerBtn == null) {
        break missingId;
      }

      id = R.id.requestPermissionLayout;
      // findViewById is generic, and its result is cast on assignment. So a view with this id
      // whose type is not LinearLayout throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayout requestPermissionLayout = rootView.findViewById(id);
      if (requestPermissionLayout == null) {
        break missingId;
      }

      id = R.id.speakChineseBtn;
      TextView speakChineseBtn = rootView.findViewById(id);
      if (speakChineseBtn == null) {
        break missingId;
      }

      id = R.id.speakEnglishBtn;
      TextView speakEnglishBtn = rootView.findViewById(id);
      if (speakEnglishBtn == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root cast to FrameLayout must match the layout's root element.
      return new FragmentHomeAssistantBinding((FrameLayout) rootView, recyclerView, requestPerBtn,
          requestPermissionLayout, speakChineseBtn, speakEnglishBtn, viewLayout);
    }
    // getResourceName gives the readable package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
