// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served; ads are not rebuilt): a loaded reward video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener l);
    void showRewardVideoAd(Activity a);

    interface RewardAdInteractionListener {
        void onAdShow();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onAdClose();
    }
}
