/*
 * Binds the fragment_theater layout, giving typed access to its list and the refresh layout around
 * it. inflate builds the layout and passes its root to bind, which finds both views by ID and
 * throws, naming the missing one; the root must be a LinearLayout.
 */
package com.ixrovex.qingdoumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixrovex.qingdoumiao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTheaterBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;

  private FragmentTheaterBinding(LinearLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTheaterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTheaterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theater, parent, false);
    if (attachToParent) parent.addView(root);
    // The root passed here is the inflated layout, even when it was added to a parent.
    return bind(root);
  }

  public static FragmentTheaterBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the absent view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) break missingId;
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) break missingId;
      return new FragmentTheaterBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // Uses the resource name so the error points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
