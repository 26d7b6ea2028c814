// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): catalogue, history and widgets.
package com.bytedance.sdk.dp;

import android.content.Context;
import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    void requestAllDrama(int page, int count, boolean unused, DramaCallback cb);
    void requestDrama(List<Long> ids, DramaCallback cb);
    void getDramaHistory(int page, int count, DramaCallback cb);
    IDPWidget createDramaFeed(Context context);
    IDPWidget createDramaDetail(Context context, DPDrama drama, IDPDramaListener listener);

    interface DramaCallback {
        void onSuccess(List<DPDrama> dramas, Map<String, Object> info);
        void onError(int code, String msg);
    }
}
