package com.talredex.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ============================================================
 * desc:  ViewModel基类
 * ============================================================
 */
open class BaseViewModel : ViewModel() {

    /**
     * The tag comes first and BaseActivity.getModel acts on it; the second value is free for
     * extra data.
     */
    val callback = MutableLiveData<Pair<Int, Any?>>()

    companion object {
        const val TAG_SHOW_LOADING = 1
        const val TAG_DISMISS_LOADING = 2
        const val TAG_FINISH_ACTIVITY = 3
    }
}
