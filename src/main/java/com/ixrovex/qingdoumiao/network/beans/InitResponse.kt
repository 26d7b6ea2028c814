/*
 * Holds contact_service, which MainActivity copies into Constant after a successful init.
 */
package com.ixrovex.qingdoumiao.network.beans

class InitResponse {
    var contact_service: String? = null
}
