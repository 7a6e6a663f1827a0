/*
 * Extends MutableLiveData with a post that works from any thread, a count of set values, and
 * observe helpers tied to lifecycles. The count lets fresh() wrap an observer so it ignores any
 * value set before it joined, which turns sticky=false channels into event streams. observeX,
 * observeResume and observeForeverX wrap only for such channels, while observeXCreate always
 * wraps. Wrappers for forever observers are kept in a map so that unObserve can remove them by the
 * caller's observer.
 */
package com.welranor.livedatabus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData：可从任意线程 [post]，观察者随界面销毁移除
 */
open class XLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /**
     * false for the message bus's channels: the X forms of observing hand an observer only what is
     * set after it joins (an event), where a value holder hands it the current value too (but for observeXCreate)
     */
    internal var sticky = true

    /** how many values were set (post, setValue, postValue), so a new observer knows which came before it */
    private var posts = 0L

    /** the observers joined forever, by what their callers hold, when they are wrapped */
    private val forever = HashMap<Observer<*>, Observer<in T>>()

    /**
     * The observer itself for a value holder; for an event channel or [later], an observer that
     * passes on only what is set after this call.
     */
    private fun fresh(observer: Observer<in T>, later: Boolean = !sticky): Observer<in T> {
        if (!later) return observer
        val since = posts
        // Compares the count at delivery time: joining at posts=3 drops the replayed current value
        // and passes the next one, which is set when posts becomes 4.
        return Observer { if (posts > since) observer.onChanged(it) }
    }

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
            // postValue hands the value to the main thread later, and several posts made before it
            // runs collapse into the last one.
            postValue(value)
        }
    }

    override fun setValue(value: T?) {
        // Counted here because postValue also finishes through setValue on the main thread.
        posts++
        super.setValue(value)
    }

    /**
     * 观察：界面可见（STARTED 之后）时收到，界面销毁后移除；owner 为 null 时不观察
     */
    fun observeX(owner: LifecycleOwner?, observer: Observer<in T>) {
        owner ?: return
        observe(owner, fresh(observer))
    }

    /**
     * 观察：界面创建之后（CREATED 之后，包括在后台时）就收到之后的变化（已有的值不发），界面销毁后移除
     */
    fun observeXCreate(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val joined = fresh(observer, true)
        // observeForever keeps the observer active while the owner is only CREATED, so removal is
        // done by hand on ON_DESTROY.
        observeForever(joined)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    removeObserver(joined)
                }
            }
        })
    }

    /**
     * 观察：界面在前台（RESUMED）时收到，界面销毁后移除
     */
    fun observeResume(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // LiveData treats an owner as active from STARTED, so an owner that reports the real
        // STARTED as CREATED limits delivery to RESUMED, and its DESTROYED still removes the
        // observer.
        observe(ResumedOwner(owner), fresh(observer))
    }

    /**
     * 一直观察，需要 [unObserve] 移除
     */
    fun observeForeverX(observer: Observer<in T>) {
        val joined = fresh(observer)
        // Only a wrapped observer needs mapping; an unwrapped one is removed directly by
        // unObserve.
        if (joined !== observer) forever[observer] = joined
        observeForever(joined)
    }

    /**
     * 只在 owner 处于 RESUMED 时为活动状态的生命周期（LiveData 在 STARTED 及以上分发）
     */
    private class ResumedOwner(owner: LifecycleOwner) : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry

        init {
            sync(owner.lifecycle.currentState)
            owner.lifecycle.addObserver(LifecycleEventObserver { source, _ -> sync(source.lifecycle.currentState) })
        }

        private fun sync(state: Lifecycle.State) {
            // A registry never started cannot be moved straight to DESTROYED.
            if (state == Lifecycle.State.DESTROYED && registry.currentState == Lifecycle.State.INITIALIZED) return
            // e.g. an owner that is STARTED or CREATED maps to CREATED, which LiveData treats as
            // inactive.
            registry.currentState = when (state) {
                Lifecycle.State.RESUMED -> Lifecycle.State.RESUMED
                Lifecycle.State.DESTROYED -> Lifecycle.State.DESTROYED
                Lifecycle.State.INITIALIZED -> Lifecycle.State.INITIALIZED
                else -> Lifecycle.State.CREATED
            }
        }
    }

    /**
     * 移除观察者
     */
    fun unObserve(observer: Observer<in T>) {
        val joined: Observer<in T> = forever.remove(observer) ?: observer
        removeObserver(joined)
    }
}
