// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served; ads are not rebuilt): the load type of a slot.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { UNKNOWN, PRELOAD, LOAD }
