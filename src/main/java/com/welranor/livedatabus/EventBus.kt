/*
 * Maps string keys to event channels created on first use; getOrPut on the concurrent map gives
 * every caller of a key the same channel, and the typed get only casts it.
 */
package com.welranor.livedatabus

import java.util.concurrent.ConcurrentHashMap

/**
 * 应用内的消息总线：每个键一条通道（[XLiveData]），一处 post，多处观察
 */
object EventBus {

    private val channels = ConcurrentHashMap<String, XLiveData<Any?>>()

    /**
     * 键对应的通道，第一次取时创建；observeX 等观察方式只收到之后发出的事件，observe 和 valueX 取最近一次的
     */
    operator fun get(key: String): XLiveData<Any?> =
        channels.getOrPut(key) { XLiveData<Any?>().apply { sticky = false } }

    /**
     * 键对应的通道，按类型 T 使用（如 `EventBus.get<Intent>(key)`）
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> get(key: String, type: Class<T>? = null): XLiveData<T> = get(key) as XLiveData<T>
}
