/*
 * Builds the account page: once the view exists, it sets light status-bar text and wires each row
 * to an action. The rows open the policy pages in the in-app browser, dial the support contact,
 * list the watch history or sign out.
 */
package com.ixrovex.qingdoumiao.ui.mine

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ixrovex.qingdoumiao.Constant
import com.ixrovex.qingdoumiao.UserManager
import com.ixrovex.qingdoumiao.click
import com.ixrovex.qingdoumiao.databinding.FragmentMineBinding
import com.ixrovex.qingdoumiao.ui.user.LoginActivity
import com.ixrovex.qingdoumiao.ui.user.WatchHistoryActivity
import com.talredex.baselib.base.BaseFragment
import com.talredex.baselib.ui.BrowserActivity
import com.talredex.baselib.utils.Util

class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun initView(root: View) {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        bind?.rlPrivacy.click {
            BrowserActivity.start(context, "http://policy.example/privacyAgree.html")
        }
        bind?.rlUserProtocol.click {
            BrowserActivity.start(context, "http://policy.example/userAgree.html")
        }
        bind?.rlContactService.click {
            // Uses requireContext rather than context, so a detached fragment throws instead of
            // passing null.
            Util.callMobile(requireContext(), Constant.contact_service)
        }
        bind?.rlWatchHistory?.click{
            WatchHistoryActivity.start()
        }
        bind?.tvExit?.click {
            // Sign-out runs before the login screen is started.
            UserManager.logout()
            LoginActivity.start()
        }
    }

}
