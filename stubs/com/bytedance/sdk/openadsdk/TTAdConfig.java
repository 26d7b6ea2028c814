// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served; ads are not rebuilt): the app's ad settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    /**
     * Each setter drops its argument, unlike the ad SDK's builder, which keeps it.
     */
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();
        public Builder appId(String id) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder appName(String name) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder needClearTaskReset(String... names) { return this; }
        public TTAdConfig build() { return config; }
    }
}
