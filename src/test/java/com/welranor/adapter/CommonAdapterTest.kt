/*
 * Checks that CommonAdapter builds each row through the static inflate of the binding class it is
 * given, then runs the bind block with that binding and the row's first and last flags. It also
 * checks that a click hands back the clicked item and that a replaced list is shown.
 * TestItemBinding supplies that inflate, making each row a 50-pixel TextView.
 */
package com.welranor.adapter

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welranor.adapter.recyclerview.common.CommonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An item binding of the kind the app's *Binding classes are: a static inflate(inflater, parent, attach). */
class TestItemBinding(val text: TextView) : ViewBinding {
    override fun getRoot(): View = text

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TestItemBinding {
            val view = TextView(inflater.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
            if (attach) parent?.addView(view)
            return TestItemBinding(view)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonAdapterTest {

    @Test
    fun bindsEachItemThroughItsBindingClassAndPassesClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = ArrayList<String>()
        // The bind block writes item:isFirstItem:isLastItem into the row, so one string shows the
        // item and its flags, e.g. "a:true:false" for the first of three.
        val adapter = CommonAdapter<String>(
            activity, listOf("a", "b", "c"), TestItemBinding::class.java,
            onItemClick = { clicked.add(it) }
        ) { item ->
            binding<TestItemBinding>().text.text = "$item:${isFirstItem()}:${isLastItem()}"
        }
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // The list is measured and laid out by hand at 400 by 800, so its children exist before
        // they are read.
        activity.setContentView(recyclerView, FrameLayout.LayoutParams(400, 800))
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 400, 800)

        assertEquals(3, recyclerView.childCount)
        val texts = (0 until 3).map { (recyclerView.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("a:true:false", "b:false:false", "c:false:true"), texts)

        recyclerView.getChildAt(1).performClick()
        assertEquals(listOf("b"), clicked)

        // After the list is replaced, another measure and layout pass rebuilds the rows; the
        // single item is both first and last.
        adapter.setDatas(listOf("x"), true)
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 400, 800)
        assertEquals(1, recyclerView.childCount)
        assertEquals("x:true:true", (recyclerView.getChildAt(0) as TextView).text.toString())
    }
}
