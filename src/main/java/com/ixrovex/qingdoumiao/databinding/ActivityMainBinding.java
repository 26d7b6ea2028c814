/*
 * Binds the activity_main layout, whose LinearLayout root holds a fragment container and a bottom
 * navigation bar. inflate builds the layout and passes its root to bind, which finds both children
 * by ID and throws, naming the missing one, if either is absent.
 */
package com.ixrovex.qingdoumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrovex.qingdoumiao.R;

public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout fragmentsContainer;
  public final BottomNavigationView navigationView;

  private ActivityMainBinding(LinearLayout rootView, FrameLayout fragmentsContainer, BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
    this.navigationView = navigationView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding after inflation keeps the layout's own root as the view handed to bind.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the absent view.
    missingId: {
      id = R.id.fragments_container;
      FrameLayout fragmentsContainer = rootView.findViewById(id);
      if (fragmentsContainer == null) break missingId;
      id = R.id.navigationView;
      BottomNavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) break missingId;
      return new ActivityMainBinding((LinearLayout) rootView, fragmentsContainer, navigationView);
    }
    // Example: without navigationView in the layout, the message ends with the resource name of
    // R.id.navigationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
