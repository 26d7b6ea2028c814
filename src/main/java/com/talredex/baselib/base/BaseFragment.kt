/*
 * Inflates the view binding named by the subclass's type argument, hands its root to initView, and
 * calls onLoadData at most once per fragment. onResume and onHiddenChanged both go through
 * loadOnce, so a fragment shown by hide/show switching loads when it is first displayed. bind is
 * set in onCreateView and cleared in onDestroyView.
 */
package com.talredex.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

/**
 * ============================================================
 * desc:  fragment基类
 * ============================================================
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Null until onCreateView inflates it and again after onDestroyView.
     */
    var bind: T? = null

    /**
     * Not reset in onDestroyView, so a recreated view does not load again.
     */
    private var isLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 获取真实的 ViewBinding 类，同 BaseActivity
        val type = javaClass.genericSuperclass
        // When the direct superclass carries no type arguments, bind stays null and onCreateView
        // returns null.
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments[0] as Class<*>
            // 反射调用 inflate(LayoutInflater, ViewGroup, boolean)
            val inflateMethod = bindingClass.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            @Suppress("UNCHECKED_CAST")
            bind = inflateMethod.invoke(null, inflater, container, false) as T
        }
        return bind?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Fragments that start hidden are resumed too, so only a visible one loads here.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) loadOnce()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadOnce()
    }

    private fun loadOnce() {
        if (!isLoaded) {
            isLoaded = true
            onLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bind = null
    }

    /**
     * 初始化控件
     */
    abstract fun initView(root: View)

    /**
     * 加载数据，只在第一次显示时调用一次
     */
    open fun onLoadData() {}
}
