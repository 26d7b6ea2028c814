/*
 * Inflates the subclass's ViewBinding by reflection, sets it as content and wires an optional back
 * button. It then calls initView and loadData, in that order. getModel lets a ViewModel's callback
 * LiveData show or hide a shared loading dialog, or finish the screen. The binding is cleared in
 * onDestroy.
 */
package com.talredex.baselib.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.talredex.baselib.R
import com.talredex.baselib.dialog.WaitDialog

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * ============================================================
 * desc:  ui基类
 * ============================================================
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    var bind: T? = null

    private var mLoadingDialog: Dialog? = null

    var mVm: BaseViewModel? = null

    companion object {
        const val RESULT_OK = 100
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取真实的 ViewBinding 类
        val type = javaClass.genericSuperclass
        // This works only when the direct superclass is the parameterized BaseActivity, e.g.
        // HomeActivity : BaseActivity<ActivityHomeBinding>. A deeper subclass sees no type
        // argument, and bind stays null.
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments[0] as Class<T>
            // 反射调用 inflate 方法
            val inflateMethod: Method = bindingClass.getMethod("inflate", LayoutInflater::class.java)

            @Suppress("UNCHECKED_CAST")
            bind = inflateMethod.invoke(null, layoutInflater) as T
        }

        setContentView(bind?.root)

        // Any layout containing a view with id iv_start gets it wired to back navigation.
        bind?.root?.findViewById<View>(R.id.iv_start)?.setOnClickListener {
            onBackPressed()
        }

        // Binding and content view are already set here, so initView can use bind.
        initView(savedInstanceState)
        loadData()
    }



    fun <T : BaseViewModel?> getModel(modelClass: Class<T>): T {
        // ViewModelProvider returns the same instance per class within this activity. mVm keeps
        // only the most recently requested model.
        val model = ViewModelProvider(this).get(modelClass) as BaseViewModel
        mVm = model
        mVm?.callback?.observe(this) { objects ->
            val tag = objects.first
            if (tag == BaseViewModel.TAG_DISMISS_LOADING) {
                dismissLoading()
            } else if (tag == BaseViewModel.TAG_SHOW_LOADING) {
                showLoading()
            } else if (tag == BaseViewModel.TAG_FINISH_ACTIVITY) {
                finish()
            }
        }
        return model as T
    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        if (!isRunning) {
            return
        }
        // One WaitDialog is created lazily and reused, so repeated show tags never stack dialogs.
        if (null == mLoadingDialog) {
            mLoadingDialog = WaitDialog(this)
        }
        mLoadingDialog?.let { dialog ->
            // 一般的dialog将Dialog进行显示
            if (!dialog.isShowing()) {
                mLoadingDialog?.show()
            }
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoading() {
        if (isFinishing || isDestroyed) return  // 如果 Activity 已经销毁，直接返回
        mLoadingDialog?.dismiss()
    }


    /**
     * 判断当前Activity是否仍在运行（未结束/未销毁）
     */
    val isRunning: Boolean
        get() = !isFinishing && !isDestroyed

    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog?.dismiss()
        bind = null
    }

    /**
     * 初始化控件
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 加载数据
     */
    abstract fun loadData()
}
