package com.welranor.livedatabus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData：可从任意线程 [post]，观察者随界面销毁移除
 */
open class XLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /**
     * 当前值
     */
    val valueX: T?
        get() = value

    /**
     * 设置新值：主线程上立即分发，其他线程投递到主线程
     */
    open fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    /**
     * 观察：界面可见（STARTED 之后）时收到，界面销毁后移除
     */
    fun observeX(owner: LifecycleOwner, observer: Observer<in T>) {
        observe(owner, observer)
    }

    /**
     * 观察：界面创建之后（CREATED 之后，包括在后台时）就收到，界面销毁后移除
     */
    fun observeXCreate(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        observeForever(observer)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    removeObserver(observer)
                }
            }
        })
    }

    /**
     * 一直观察，需要 [unObserve] 移除
     */
    fun observeForeverX(observer: Observer<in T>) {
        observeForever(observer)
    }

    /**
     * 移除观察者
     */
    fun unObserve(observer: Observer<in T>) {
        removeObserver(observer)
    }
}
