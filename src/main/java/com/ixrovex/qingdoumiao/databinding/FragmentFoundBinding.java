/*
 * Binds the fragment_found layout, whose root FrameLayout is also the container the drama feed is
 * added to, so bind only checks for null and casts; no child is looked up by ID.
 */
package com.ixrovex.qingdoumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrovex.qingdoumiao.R;

public final class FragmentFoundBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout flContainer;

  private FragmentFoundBinding(FrameLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_found, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentFoundBinding bind(View rootView) {
    // No lookup runs here, so this check is the only thing that stops a null root from being
    // stored.
    if (rootView == null) throw new NullPointerException("rootView");
    // The container is the root itself, so both fields hold the same view.
    FrameLayout flContainer = (FrameLayout) rootView;
    return new FragmentFoundBinding((FrameLayout) rootView, flContainer);
  }
}
