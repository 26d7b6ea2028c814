/*
 * Holds typed references to the views of the activity_login layout. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * looks up all six required children by ID and throws a NullPointerException naming the first one
 * it cannot find; the root is cast to FrameLayout.
 */
package com.ixrovex.qingdoumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ixrovex.qingdoumiao.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final CheckBox cbProtocol;
  public final LinearLayout layoutInit;
  public final LinearLayout layoutLoading;
  public final ProgressBar progressBar;
  public final TextView tvProtocol;
  public final TextView wxLogin;

  private ActivityLoginBinding(FrameLayout rootView, CheckBox cbProtocol, LinearLayout layoutInit, LinearLayout layoutLoading, ProgressBar progressBar, TextView tvProtocol, TextView wxLogin) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.layoutInit = layoutInit;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.tvProtocol = tvProtocol;
    this.wxLogin = wxLogin;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // addView runs only when asked, so a caller passing true must also pass a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the view that was missing;
    // later lookups are never tried.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) break missingId;
      id = R.id.layout_init;
      LinearLayout layoutInit = rootView.findViewById(id);
      if (layoutInit == null) break missingId;
      id = R.id.layout_loading;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) break missingId;
      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) break missingId;
      id = R.id.wx_login;
      TextView wxLogin = rootView.findViewById(id);
      if (wxLogin == null) break missingId;
      // Every child was found, so the binding is built with the root cast to the layout's
      // top-level FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, cbProtocol, layoutInit, layoutLoading, progressBar, tvProtocol, wxLogin);
    }
    // The resource name, not the bare number, goes into the message so the missing view is easy to
    // spot in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
