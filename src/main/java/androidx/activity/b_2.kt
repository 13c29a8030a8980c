/*
 * Runnable that picks one action by the integer a and applies it to b, cast to the type that
 * action expects. Selector 3 starts a command handler at most once. It marks the handler's g, then
 * asks d.d.j whether commandHandler.l can be taken. Depending on the answer, it either calls the
 * handler's c() or registers a delayed runnable with the shared timer under that timer's lock.
 */
package androidx.activity

import android.os.Handler
import androidx.work.impl.background.systemalarm.c_2
import com.fentalix.app.ui.history.HistoryFragment
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.widgets.swipedismiss.NotifierView
import java.util.Objects
import o1.a0

class b_2(val b: Any?, val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                (b as ComponentActivity).invalidateMenu()
                return
            }
            1 -> {
                // f_2.i throws ClassCastException for any non-null b, so the NullPointerException
                // below is reached only when b is null.
                f_2.i(b)
                throw NullPointerException()
            }
            2 -> {
                b as androidx.room.u_2
                throw NullPointerException()
            }
            3 -> {
                val commandHandler = b as c_2
                // Any nonzero g means the handler was already started, so this run only logs and
                // returns.
                if (commandHandler.g != 0) {
                    val logger = androidx.work.l_2.a()
                    Objects.toString(commandHandler.c)
                    logger.javaClass
                    return
                }
                commandHandler.g = 1
                val logger = androidx.work.l_2.a()
                Objects.toString(commandHandler.c)
                logger.javaClass
                // When j returns false, the handler's c() runs and no timer entry is made.
                if (!commandHandler.d.d.j(commandHandler.l, null)) {
                    commandHandler.c()
                    return
                }
                val timer: a0 = commandHandler.d.c
                val workSpecId = commandHandler.c
                // Holding timer.d keeps the a call and both map writes together for code locking
                // the same object. Entries for workSpecId in b and c are replaced, and the
                // runnable fires after 600000 ms, i.e. ten minutes.
                synchronized(timer.d) {
                    val timerLogger = androidx.work.l_2.a()
                    Objects.toString(workSpecId)
                    timerLogger.javaClass
                    timer.a(workSpecId)
                    val timerRunnable = a0.b_2(timer, workSpecId)
                    timer.b[workSpecId] = timerRunnable
                    timer.c[workSpecId] = commandHandler
                    (timer.a.a as Handler).postDelayed(timerRunnable, 600000L)
                    return
                }
            }
            4 -> {
                val fragment = b as HistoryFragment
                fragment.binding!!.listView.s0(0)
                return
            }
            5 -> {
                LibraryFragment.runPostedAction(b as LibraryFragment)
                return
            }
            else -> {
                val view = b as NotifierView
                view.animate().cancel()
                // 8 is View.GONE, hiding the view and removing it from layout.
                view.visibility = 8
                view.post(l_2(view, 9))
                return
            }
        }
    }
}
