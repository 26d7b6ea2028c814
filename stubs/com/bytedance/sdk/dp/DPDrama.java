// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): one drama of the catalogue.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int index;
    public int total;
    public String desc;

    DPDrama copy(int index) {
        DPDrama d = new DPDrama();
        d.id = id; d.title = title; d.coverImage = coverImage; d.total = total; d.desc = desc;
        d.index = index;
        return d;
    }
}
