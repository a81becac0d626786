/*
 * Calls helper classes directly, without an activity: a binder stub and proxy pair, a coroutine
 * context, AppUtils' file, MediaFormat and argument checks, navigation argument loading, an
 * AsyncCoroutine task, Snackbar animation listeners and small UI tasks. The file-level suppression
 * of INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets it reach declarations the compiler would
 * otherwise hide, such as the internal ScopeCoroutine of kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package edy.app.valnorex

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaFormat
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.handler.HandlerFactory
import app.ipc.ServiceProxy
import app.ipc.ServiceStub
import app.navargs.NavArgsLazy
import app.tools.async.ExecuteCoroutine
import app.snackbar.listeners.SnackbarActionClickListener
import app.snackbar.listeners.SnackbarDismissRunnable
import app.snackbar.listeners.SnackbarEndListener
import app.snackbar.listeners.SnackbarEnterListener
import app.snackbar.listeners.SnackbarExitListener
import app.snackbar.listeners.SnackbarHideListener
import app.tools.async.PublishProgressCoroutine
import app.ui.tasks.AlwaysFalseSupplier
import app.ui.tasks.FalseCondition
import app.ui.tasks.ValnoRexActivityArgs
import app.ui.tasks.ViewLoadTask
import app.util.AppUtils
import app.util.AppUtils.startUndispatchedOrReturn
import app.valnorex.handlers.DBFFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import coroutine.context.CombinedContext
import edy.app.tools.utils.AsyncCoroutine
import edy.app.valnorex.TestApp.app
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {

    @Test
    fun binderCallCarriesTheTokenAndReturnsTheReply() {
        var handled = 0
        // The stub doubles the request's int and counts its calls; writeNoException goes first
        // because the reply is read in that order.
        val stub = object : ServiceStub("app.Doubler") {
            override fun handleTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
                handled++
                reply.writeNoException()
                reply.writeInt(data.readInt() * 2)
                return true
            }
        }
        val proxy = ServiceProxy(stub, "app.Doubler")
        // 21 is written after whatever obtainRequest puts in. The first readInt of the reply
        // already gives 42, so transact consumes the no-exception header.
        assertEquals(42, proxy.transact(1, proxy.obtainRequest().apply { writeInt(21) }).readInt())
        val stranger = ServiceProxy(stub, "app.Other")
        // A proxy for another descriptor is refused with SecurityException before
        // handleTransaction runs, so handled stays at 1.
        assertThrows(SecurityException::class.java) { stranger.transact(1, stranger.obtainRequest()) }
        assertEquals(1, handled)
    }

    @Test
    fun combinedContextGetsPlusesAndRemovesByKey() {
        val name = CoroutineName("n")
        val job = Job()
        val context = CombinedContext(name, job)
        assertSame(job, context[Job])
        // Removing one of two elements returns the other element itself, and removing an absent
        // key returns the same context.
        assertSame(name, context.minusKey(Job))
        assertSame(context, context.minusKey(ContinuationInterceptor))
        // Equality and hash code ignore the order in which the two elements were combined.
        assertEquals(CombinedContext(job, name), context)
        assertEquals(CombinedContext(job, name).hashCode(), context.hashCode())
        // Adding an element whose key is already present replaces it, so n becomes m rather than
        // both being kept.
        val renamed = context + CoroutineName("m")
        assertEquals("m", renamed[CoroutineName]!!.name)
        // The interceptor stays outermost: it is found first and printed last.
        val dispatched = context + Dispatchers.Unconfined + CoroutineName("z")
        assertTrue(dispatched.toString().startsWith("[$job, CoroutineName(z), "))
        assertSame(Dispatchers.Unconfined, dispatched[ContinuationInterceptor])
    }

    @Test
    fun appUtilsFileMediaAndCheckHelpers() {
        val base = File(app.cacheDir, "base")
        val file = AppUtils.resolveFile("app", "a.bin", base)!!
        assertTrue(AppUtils.writeBytesToFile(file, byteArrayOf(1, 2)))
        assertEquals(listOf<Byte>(1, 2), file.readBytes().toList())
        // Writing to base fails and returns false rather than throwing.
        assertFalse(AppUtils.writeBytesToFile(base, byteArrayOf(1)))
        assertNull(AppUtils.resolveFile("", "a.bin", base))
        // ensureDir with true leaves a directory at the path where the file was just written.
        assertTrue(AppUtils.ensureDir(file, true).isDirectory)
        assertTrue(AppUtils.deleteRecursively(base))
        assertFalse(base.exists())
        val format = MediaFormat()
        // Buffers are stored by position, so the second one is read back from csd-1;
        // setIntegerIfSet skips -1 but stores 7.
        AppUtils.setCsdBuffers(format, listOf(byteArrayOf(1), byteArrayOf(2)))
        AppUtils.setIntegerIfSet(format, "width", -1)
        AppUtils.setIntegerIfSet(format, "height", 7)
        assertEquals(ByteBuffer.wrap(byteArrayOf(2)), format.getByteBuffer("csd-1"))
        assertFalse(format.containsKey("width"))
        assertEquals(7, format.getInteger("height"))
        assertEquals("null value in entry: k=null",
            assertThrows(NullPointerException::class.java) { AppUtils.checkNotNullEntry("k", null) }.message)
        assertThrows(IllegalArgumentException::class.java) { AppUtils.checkNonNegative(-1, "size") }
    }

    @Test
    fun startUndispatchedOrReturnRunsTheBlockAndRethrows() {
        // Wraps the caller's continuation in a ScopeCoroutine and starts the block with abc as its
        // receiver. The block's result, 3 for length, or its exception then reaches runBlocking.
        suspend fun <T> run(block: suspend String.() -> T): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            ScopeCoroutine(continuation.context, continuation).startUndispatchedOrReturn("abc", block)
        }
        assertEquals(3, runBlocking { run { length } })
        assertThrows(ArithmeticException::class.java) { runBlocking { run { throw ArithmeticException() } } }
    }

    @Test
    fun handlerFactoryMakesAsynchronousHandlers() {
        for (async in listOf(true, false)) {
            val handler = HandlerFactory.createHandler(Looper.getMainLooper(), async)
            val message = Message.obtain(handler) {}
            // Handler marks a message asynchronous when it is enqueued, so the flag is checked
            // after sendMessage; both true and false are tried.
            handler.sendMessage(message)
            assertEquals(async, message.isAsynchronous)
        }
    }

    @Test
    fun navArgsAreReadOnceAndOnlyKeptAfterSuccess() {
        var reads = 0
        // reads counts bundle lookups; the arguments are built once and cached, so repeated value
        // calls return one instance.
        val args = NavArgsLazy(DBFFragmentArgs::class) { reads++; bundleOf("filepath" to "/a.dbf") }
        assertEquals(DBFFragmentArgs("/a.dbf"), args.value)
        assertSame(args.value, args.value)
        assertEquals(1, reads)
        assertEquals("DBFFragmentArgs(filepath=/a.dbf)", args.value.toString())
        val missing = NavArgsLazy(ValnoRexActivityArgs::class) { bundleOf() }
        // The arguments are built reflectively, so the IllegalArgumentException for the missing
        // argument arrives wrapped in InvocationTargetException, and nothing is cached after the
        // failure.
        assertTrue(assertThrows(InvocationTargetException::class.java) { missing.value }.cause is IllegalArgumentException)
        assertFalse(missing.isInitialized())
    }

    @Test
    fun asyncCoroutineWorksOffTheMainThreadAndReportsOnIt() {
        val steps = mutableListOf<String>()
        // Records each callback together with the thread it ran on.
        fun step(name: String) { steps += name + if (Looper.myLooper() == Looper.getMainLooper()) "@main" else "@worker" }
        val task = object : AsyncCoroutine<String, String, Int>() {
            override fun onPreExecute() = step("pre")
            override fun BackgroundWork(vararg params: String): Int = params.sumOf { it.length }.also { step("work") }
            override fun onPostExecute(result: Int) = step("post $result")
            override fun onProgressUpdate(vararg values: String) = step("progress ${values.joinToString()}")
        }
        MainScope().launch {
            task.ExecuteCoroutine(arrayOf("a", "bb"))
            // Progress is published from an IO thread, yet the expected list shows
            // onProgressUpdate running on main.
            kotlinx.coroutines.withContext(Dispatchers.IO) { task.PublishProgressCoroutine(arrayOf("half")) }
        }
        TestApp.settle()
        // The post step gets 3, the lengths of a and bb added.
        assertEquals(listOf("pre@main", "work@worker", "post 3@main", "progress half@main"), steps)
    }

    @Test
    fun snackbarListenersFadeAndTellTheBar() {
        val events = mutableListOf<String>()
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
        val bar = Snackbar.make(parent, "hi", Snackbar.LENGTH_INDEFINITE).setAction("OK") {}.addCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar) { events += "shown" }
            override fun onDismissed(sb: Snackbar, event: Int) { events += "hidden $event" }
        })
        val content = (bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout
        // The enter animation's start sets the message's alpha to 0 for the fade. Each listener's
        // end then reports to the bar's callbacks, the exit and hide listeners with the event code
        // they were given.
        SnackbarEnterListener(bar).onAnimationStart(ValueAnimator())
        assertEquals(0f, content.messageView.alpha)
        SnackbarEnterListener(bar).onAnimationEnd(ValueAnimator())
        SnackbarExitListener(bar, 2).onAnimationEnd(ValueAnimator())
        SnackbarEndListener(bar).onAnimationEnd(ValueAnimator())
        SnackbarHideListener(bar, 4).onAnimationEnd(ValueAnimator())
        assertEquals(listOf("shown", "hidden 2", "shown", "hidden 4"), events)
        var clicked = false
        bar.show()
        TestApp.settle()
        // Clicking through the listener runs the given block and dismisses the bar with
        // DISMISS_EVENT_ACTION.
        SnackbarActionClickListener(bar) { clicked = true }.onClick(content.actionView)
        TestApp.settle()
        assertTrue(clicked)
        assertFalse(bar.isShownOrQueued)
        assertEquals("hidden ${Snackbar.Callback.DISMISS_EVENT_ACTION}", events.last())
        bar.show()
        TestApp.settle()
        // The runnable dismisses a shown bar; settle lets the dismissal finish before the check.
        SnackbarDismissRunnable(bar).run()
        TestApp.settle()
        assertFalse(bar.isShownOrQueued)
    }

    @Test
    fun viewLoadTaskLoadsADrawableIntoAnImage() {
        // The image gets fixed layout params, and its drawable is checked only after settle.
        val image = ImageView(app).apply { layoutParams = FrameLayout.LayoutParams(40, 40) }
        ViewLoadTask(image, ColorDrawable(Color.RED)).run()
        TestApp.settle()
        assertNotNull(image.drawable)
    }

    @Test
    fun keepOnScreenConditionIsAlwaysFalse() {
        assertFalse(FalseCondition(AlwaysFalseSupplier.INSTANCE).shouldKeepOnScreen())
        assertEquals(false, AlwaysFalseSupplier.INSTANCE.invoke())
    }
}
