/*
 * Checks EventBus channels, fetched by name, and XLiveData against a lifecycle owner whose state
 * the tests set by hand. observeX delivers only while the owner is live, and only values sent
 * after it subscribed. observeXCreate also delivers in the CREATED state and drops its observer on
 * destroy. Plain observe still replays the last value. Each test uses its own channel name.
 */
package com.welranor.livedatabus

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {

    private class Owner : LifecycleOwner {
        /**
         * LifecycleRegistry.createUnsafe skips the main-thread check, so states can be set
         * directly without a real activity.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun postReachesLiveObserverAndNotDestroyedOne() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val got = ArrayList<String?>()
        EventBus.get<String>("TEST_EVENT").observeX(owner, Observer { got.add(it) })

        EventBus.get<String>("TEST_EVENT").post("first")
        assertEquals(listOf<String?>("first"), got)

        owner.registry.currentState = Lifecycle.State.DESTROYED
        // The index form EventBus["TEST_EVENT"] reaches the same channel as get.
        EventBus["TEST_EVENT"].post("second")
        assertEquals(listOf<String?>("first"), got)
    }

    @Test
    fun observeXCreateDeliversInBackgroundUntilDestroyed() {
        // CREATED is below the STARTED state that plain LiveData observers need, so the delivery
        // of 1 shows observeXCreate already listens at creation.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val got = ArrayList<Int?>()
        val channel = EventBus.get<Int>("TEST_CREATE")
        channel.observeXCreate(owner, Observer { got.add(it) })

        channel.post(1)
        owner.registry.currentState = Lifecycle.State.DESTROYED
        channel.post(2)
        assertEquals(listOf<Int?>(1), got)
        assertEquals(false, channel.hasObservers())
    }

    @Test
    fun aNewObserverTakesOnlyLaterEventsWhereObserveTakesTheLastOne() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val channel = EventBus.get<String>("TEST_STICKY")
        channel.post("before")
        val events = ArrayList<String?>()
        val last = ArrayList<String?>()
        channel.observeX(owner, Observer { events.add(it) })
        channel.observe(owner, Observer { last.add(it) })
        // observeX misses the value posted before it subscribed, while observe receives it.
        assertEquals(listOf<String?>(), events)
        assertEquals(listOf<String?>("before"), last)

        channel.setValue("set")
        channel.postValue("posted")
        // postValue reaches observers only when the main looper runs, so idling it before the next
        // post keeps the order set, posted, after.
        shadowOf(Looper.getMainLooper()).idle()
        channel.post("after")
        assertEquals(listOf<String?>("set", "posted", "after"), events)

        // a value holder's observeXCreate takes only later values too
        val holder = XLiveData("held")
        holder.observeXCreate(owner, Observer { events.add(it) })
        holder.setValue("changed")
        assertEquals(listOf<String?>("set", "posted", "after", "changed"), events)
    }
}
