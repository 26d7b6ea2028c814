// Stand-in for the drama content SDK (com.bytedance.sdk.dp, not served): a widget the app puts on screen.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPWidget {
    View getView();
    void setCurrentIndex(int index);
}
