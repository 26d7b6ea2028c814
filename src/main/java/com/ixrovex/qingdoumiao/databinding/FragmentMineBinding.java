/*
 * Gives typed access to the rows of the fragment_mine layout: contact service, privacy, user
 * agreement, watch history and exit. inflate builds the layout and passes the root to bind, which
 * finds all five by ID and throws, naming the first absent one; the root is cast to LinearLayout.
 */
package com.ixrovex.qingdoumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ixrovex.qingdoumiao.R;

public final class FragmentMineBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView rlContactService;
  public final TextView rlPrivacy;
  public final TextView rlUserProtocol;
  public final TextView rlWatchHistory;
  public final TextView tvExit;

  private FragmentMineBinding(LinearLayout rootView, TextView rlContactService, TextView rlPrivacy, TextView rlUserProtocol, TextView rlWatchHistory, TextView tvExit) {
    this.rootView = rootView;
    this.rlContactService = rlContactService;
    this.rlPrivacy = rlPrivacy;
    this.rlUserProtocol = rlUserProtocol;
    this.rlWatchHistory = rlWatchHistory;
    this.tvExit = tvExit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The view is added to the parent only after inflating, so the root handed to bind is the
    // layout's own root.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentMineBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so when one returns null the break leaves id on that view and
    // later rows are not searched.
    missingId: {
      id = R.id.rl_contact_service;
      TextView rlContactService = rootView.findViewById(id);
      if (rlContactService == null) break missingId;
      id = R.id.rl_privacy;
      TextView rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) break missingId;
      id = R.id.rl_user_protocol;
      TextView rlUserProtocol = rootView.findViewById(id);
      if (rlUserProtocol == null) break missingId;
      id = R.id.rl_watch_history;
      TextView rlWatchHistory = rootView.findViewById(id);
      if (rlWatchHistory == null) break missingId;
      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) break missingId;
      // Reached only when all five rows were found.
      return new FragmentMineBinding((LinearLayout) rootView, rlContactService, rlPrivacy, rlUserProtocol, rlWatchHistory, tvExit);
    }
    // The exception names the view by its resource name, for example
    // com.ixrovex.qingdoumiao:id/tv_exit, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
