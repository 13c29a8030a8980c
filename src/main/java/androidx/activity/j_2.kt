/*
 * Runnable that picks one action by the integer a and applies it to b, cast to the type that
 * action expects. The actions run k_2.a, start a one-off background task for a Context, or slide a
 * NotifierView to its target offset.
 */
package androidx.activity

import android.content.Context
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.j1_2
import com.fentalix.app.widgets.swipedismiss.NotifierView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class j_2(val b: Any?, val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> k_2.a(b as k_2)
            1 -> {
                val context = b as Context
                // With core size 0, at most one thread and an unbounded queue, the executor still
                // starts one worker for this task. With zero keep-alive, that thread ends once the
                // queue is empty.
                ThreadPoolExecutor(
                    0,
                    1,
                    0,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue()
                ).execute(l_2(context, 3))
            }
            2 -> {
                b as androidx.room.s_2
                throw NullPointerException()
            }
            3 -> {
                b as androidx.room.u_2
                throw NullPointerException()
            }
            else -> {
                val binder = b as NotifierView
                binder.animate()
                    .withStartAction(j1_2(binder, 13))
                    .withEndAction(androidx.room.n_2(binder, 4))
                    .translationY(binder.targetTranslationY)
                    .setInterpolator(OvershootInterpolator())
                    .start()
                return
            }
        }
    }
}
