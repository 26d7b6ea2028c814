/*
 * Gives typed access to the views of the activity_drama_detail layout, so callers skip repeated
 * findViewById lookups. inflate builds the layout, may add it to a parent, and hands the root to
 * bind, which looks up each required child by ID and throws at once if any is absent. The root is
 * cast to FrameLayout, so the layout's top element must be one.
 */
package com.ixrovex.qingdoumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ixrovex.qingdoumiao.R;

public final class ActivityDramaDetailBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final LinearLayout blockView;
  public final FrameLayout flContainer;
  public final TextView ivCloseLock;
  public final TextView ivWatchAd;
  public final TextView tvAnthology;
  public final TextView tvDramaName;
  public final TextView tvDramaNumber;

  private ActivityDramaDetailBinding(FrameLayout rootView, LinearLayout blockView, FrameLayout flContainer, TextView ivCloseLock, TextView ivWatchAd, TextView tvAnthology, TextView tvDramaName, TextView tvDramaNumber) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.flContainer = flContainer;
    this.ivCloseLock = ivCloseLock;
    this.ivWatchAd = ivWatchAd;
    this.tvAnthology = tvAnthology;
    this.tvDramaName = tvDramaName;
    this.tvDramaNumber = tvDramaNumber;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityDramaDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDramaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view the layout's
    // own root, which bind needs; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ActivityDramaDetailBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first absent view, in the order listed here.
    missingId: {
      id = R.id.block_view;
      LinearLayout blockView = rootView.findViewById(id);
      if (blockView == null) break missingId;
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) break missingId;
      id = R.id.iv_close_lock;
      TextView ivCloseLock = rootView.findViewById(id);
      if (ivCloseLock == null) break missingId;
      id = R.id.iv_watch_ad;
      TextView ivWatchAd = rootView.findViewById(id);
      if (ivWatchAd == null) break missingId;
      id = R.id.tv_anthology;
      TextView tvAnthology = rootView.findViewById(id);
      if (tvAnthology == null) break missingId;
      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) break missingId;
      id = R.id.tv_drama_number;
      TextView tvDramaNumber = rootView.findViewById(id);
      if (tvDramaNumber == null) break missingId;
      // Reached only when all seven lookups found their view.
      return new ActivityDramaDetailBinding((FrameLayout) rootView, blockView, flContainer, ivCloseLock, ivWatchAd, tvAnthology, tvDramaName, tvDramaNumber);
    }
    // Turns the numeric ID into its resource name, such as com.ixrovex.qingdoumiao:id/iv_watch_ad,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
