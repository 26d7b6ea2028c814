// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served; ads are not rebuilt): init, and the loader whose ads are plain placeholders.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TTAdSdk {
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    private TTAdSdk() {}

    /**
     * Init here calls success on the next main-looper turn for any config, where the ad SDK can
     * call fail instead.
     */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        post(callback::success, 0);
    }

    public static TTAdManager getAdManager() { return context -> new Loader(); }

    static void post(Runnable r, long delayMs) { new Handler(Looper.getMainLooper()).postDelayed(r, delayMs); }

    private static final class Loader implements TTAdNative {
        @Override public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
            post(() -> {
                Splash ad = new Splash();
                l.onSplashLoadSuccess();
                l.onSplashRenderSuccess(ad);
            }, 0);
        }

        @Override public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
            post(() -> l.onRewardVideoAdLoad(new Reward()), 0);
        }
    }

    private static final class Splash implements CSJSplashAd {
        private SplashAdListener listener;

        @Override public void setSplashAdListener(SplashAdListener l) { listener = l; }

        /** A placeholder counting down 3 s, then the close (type 0). */
        @Override public void showSplashView(ViewGroup container) {
            TextView view = container == null ? null : new TextView(container.getContext());
            if (view != null) {
                view.setGravity(Gravity.CENTER);
                view.setText("广告 3");
                view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }
            post(() -> { if (listener != null) listener.onSplashAdShow(this); }, 0);
            for (int s = 1; s <= 3; s++) {
                int left = 3 - s;
                post(() -> {
                    if (view != null) view.setText("广告 " + left);
                    if (left == 0 && listener != null) listener.onSplashAdClose(this, 0);
                }, s * 1000L);
            }
        }
    }

    private static final class Reward implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

        /**
         * Show, reward and close are all posted at once with no video, unlike the ad SDK, which
         * plays the video before the reward.
         */
        @Override public void showRewardVideoAd(Activity a) {
            post(() -> { if (listener != null) listener.onAdShow(); }, 0);
            post(() -> { if (listener != null) listener.onRewardArrived(true, 0, new Bundle()); }, 0);
            post(() -> { if (listener != null) listener.onAdClose(); }, 0);
        }
    }
}
