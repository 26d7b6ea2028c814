/*
 * Holds one entry's index, text and lock flag, defaulting to index 1 and locked.
 */
package com.ixrovex.qingdoumiao.media

data class AnthologyBean(
    var index:Int=1,
    var desc:String="",
    var isLock:Boolean=true
)
