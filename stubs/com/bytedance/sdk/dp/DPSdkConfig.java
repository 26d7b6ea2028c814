// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): the start-up settings (kept, not acted on).
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    public void setPrivacyController(IDPPrivacyController controller) {}

    public static class Builder {
        public Builder debug(boolean debug) { return this; }
        public Builder luckConfig(LuckConfig luck) { return this; }
        public DPSdkConfig build() { return new DPSdkConfig(); }
    }

    public static class LuckConfig {
        public LuckConfig application(Application app) { return this; }
        public LuckConfig enableLuck(boolean enable) { return this; }
    }
}
