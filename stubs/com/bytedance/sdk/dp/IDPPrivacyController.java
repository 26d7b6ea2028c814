// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): the app's privacy answers.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() { return false; }
}
