/*
 * Checks that BaseMvvmActivity creates the view model class named in its @IViewModel annotation
 * and gives it the activity as lifecycle owner. It also checks that initView, initData and
 * initStatusBar run in that order and that the activity closes when the view model signals finish.
 * TestMvvmActivity records each hook in calls.
 */
package com.welranor.core.mvvm

import android.app.Application
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.welranor.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class TestViewModel : BaseViewModel()

@IViewModel(TestViewModel::class)
class TestMvvmActivity : BaseMvvmActivity<TestViewModel>() {
    val calls = ArrayList<String>()

    override val binding: ViewBinding by lazy {
        // A bare FrameLayout root. initView logs whether it has a parent, so "initView:true" shows
        // the content view is set before initView runs.
        val root = FrameLayout(this)
        ViewBinding { root }
    }

    override fun initView() {
        calls.add("initView:" + (binding.root.parent != null))
    }

    override fun initData() {
        calls.add("initData")
    }

    override fun initStatusBar() {
        super.initStatusBar()
        calls.add("initStatusBar")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IViewModelTest {

    @Before
    fun init() {
        // AppUtils is set up with the test application before each activity is built.
        AppUtils.init(RuntimeEnvironment.getApplication(), "test", true)
    }

    @Test
    fun activityGetsTheViewModelItsAnnotationNames() {
        val controller = Robolectric.buildActivity(TestMvvmActivity::class.java)
        // The AppCompat theme goes on the instance before setup(), which is when onCreate runs and
        // the views are made.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        assertTrue(activity.viewModel is TestViewModel)
        assertSame(activity, activity.viewModel.lifecycleOwner)
        assertEquals(listOf("initView:true", "initData", "initStatusBar"), activity.calls)

        // The view model's finish signal closes its activity.
        activity.viewModel.finish()
        assertTrue(activity.isFinishing)
    }
}
