// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): the detail player's questions and reports.
package com.bytedance.sdk.dp;

public abstract class IDPDramaListener {
    public boolean isNeedBlock(DPDrama drama, int index) { return false; }
    public void onDramaBlock(DPDrama drama, int index) {}
    public void onDramaPlay(DPDrama drama, int index) {}
}
