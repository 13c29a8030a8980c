/*
 * Runnable that selects one of ten actions by the integer a and applies it to b, cast to the type
 * that action needs, so a wrong pairing fails with ClassCastException. The actions run a pending
 * task once, sync app locales with the system locale service on Android 13 and later, and dispatch
 * process-wide pause and stop events. Others queue a Room live-data refresh or perform UI steps
 * such as scrolling, reloading, dismissing and animating.
 */
package androidx.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.a0
import androidx.appcompat.widget.j1_2
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.RoomDatabase
import androidx.room.z_2
import app.bookdetail.LoadingDialog
import com.fentalix.app.ui.home.epoxy_models.CarouselPagerSnap
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.reader.ReaderFragment
import com.fentalix.app.ui.reader.dialog.exit.ExitGetVouchersDialog
import com.fentalix.app.ui.rewards.epoxy.MissionCheckInItem
import com.fentalix.app.widgets.DefaultStateHelper
import com.fentalix.app.widgets.swipedismiss.NotifierView
import java.util.concurrent.Executor
import kotlinx.coroutines.c0_2

class i_2(val b: Any?, val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val executor = b as ComponentActivity.f_2
                // The pending runnable runs at most once because it is cleared afterwards. If
                // run() throws, b keeps its value.
                val runnable = executor.b
                if (runnable != null) {
                    runnable.run()
                    executor.b = null
                }
                return
            }
            1 -> {
                val context = b as Context
                // API 33 is Android 13. On older versions only the f flag below is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED, so this sync runs only until the
                    // component is enabled further down.
                    if (context.packageManager.getComponentEnabledSetting(componentName) != 1) {
                        // When a_2.a() holds, locales are read from the system locale service, or
                        // h_2.b if no service is found. Otherwise the cached c_4 is used, again
                        // falling back to h_2.b.
                        val requestedLocales: androidx.core.os.h_2 = if (androidx.core.os.a_2.a()) {
                            // only the first live delegate with a context is asked
                            val systemService: Any? = androidx.appcompat.app.i_2.g.asSequence()
                                .mapNotNull { it.get() }
                                .firstNotNullOfOrNull { it.f() }
                                ?.getSystemService("locale")
                            if (systemService != null) {
                                androidx.core.os.h_2(
                                    androidx.core.os.l_2(androidx.appcompat.app.i_2.b_2.a(systemService))
                                )
                            } else {
                                androidx.core.os.h_2.b
                            }
                        } else {
                            androidx.appcompat.app.i_2.c_4 ?: androidx.core.os.h_2.b
                        }
                        // Saved languages from a0.b are pushed only when no locales are requested.
                        // A missing locale service skips the push, but the component is still
                        // enabled.
                        if (requestedLocales.a.isEmpty()) {
                            val appSavedLanguages = a0.b(context)
                            val service: Any? = context.getSystemService("locale")
                            if (service != null) {
                                val localeList = androidx.appcompat.app.i_2.a_2.a(appSavedLanguages)
                                androidx.appcompat.app.i_2.b_2.b(service, localeList)
                            }
                        }
                        // Flag 1 is DONT_KILL_APP. Enabling the component stops this block from
                        // repeating on later runs.
                        context.packageManager.setComponentEnabledSetting(componentName, 1, 1)
                    }
                }
                androidx.appcompat.app.i_2.f = true
                return
            }
            2 -> {
                ActivityCompat.a(b as Activity)
                return
            }
            3 -> {
                val owner = b as ProcessLifecycleOwner
                val resumedCount = owner.b
                val registry = owner.f
                // ON_PAUSE is sent before the stop check so that c, set here, already counts. With
                // b = 0 and a = 0 both events fire in one run; with b = 1 and c still false,
                // nothing is sent.
                if (resumedCount == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
                return
            }
            4 -> {
                val liveData = b as z_2
                val hasObservers = liveData.c > 0
                // t is queued only when this call moves q from false to true and c is positive. It
                // runs on roomDatabase.c when n is true and on h() otherwise.
                if (liveData.q.compareAndSet(false, true) && hasObservers) {
                    val inTransaction = liveData.n
                    val roomDatabase: RoomDatabase = liveData.l
                    val executor: Executor = when (inTransaction) {
                        true -> roomDatabase.c
                        false -> roomDatabase.h()
                    }
                    executor.execute(liveData.t)
                }
                return
            }
            5 -> {
                (b as CarouselPagerSnap).o0(0)
                return
            }
            6 -> {
                val fragment = b as LibraryFragment
                // Nothing happens while the fragment is hidden, and binding!! throws if the
                // binding is null. The pending action is posted 200 ms after s0(0).
                if (fragment.isVisible) {
                    val binding = fragment.binding
                    binding!!.secondListView.s0(0)
                    if (fragment.hasPendingAction) {
                        val binding2 = fragment.binding!!
                        binding2.secondListView.postDelayed(j1_2(fragment, 11), 200L)
                    }
                }
                return
            }
            7 -> {
                val fragment = b as ReaderFragment
                val mStateHelper: DefaultStateHelper = fragment.mStateHelper
                mStateHelper.showLoading()
                fragment.getViewModel().reload()
                return
            }
            8 -> {
                val fragment = b as ExitGetVouchersDialog
                (fragment.loadingDialogLazy.value as LoadingDialog).dismiss()
                c0_2.X(fragment.requireContext(), fragment.getString(2131886833))
                return
            }
            9 -> {
                val viewHolder = b as MissionCheckInItem
                val status = viewHolder.sign.items.get(viewHolder.index).status
                // Only items whose status is not "signed" and whose animView exists are animated.
                if (status != "signed") {
                    val view = viewHolder.animView
                    if (view != null) {
                        // Both animators last 800 ms. Scale goes from 1 to 1.1 and back linearly,
                        // while rotation swings between -5 and 5 degrees around a bottom-centre
                        // pivot, e.g. (50, 100) for a 100 by 100 view.
                        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.1f, 1.0f)
                        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.1f, 1.0f)
                        val scaleValueAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
                        scaleValueAnimator.duration = 800L
                        scaleValueAnimator.interpolator = LinearInterpolator()
                        scaleValueAnimator.start()
                        val rotationAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                            view,
                            View.ROTATION,
                            0.0f,
                            -5.0f,
                            0.0f,
                            5.0f,
                            0.0f,
                            -5.0f,
                            0.0f
                        )
                        view.pivotX = view.width / 2.0f
                        view.pivotY = (1.0f * view.height)
                        rotationAnimator.duration = 800L
                        rotationAnimator.interpolator = AccelerateDecelerateInterpolator()
                        rotationAnimator.start()
                    }
                }
                return
            }
            else -> {
                val view = b as NotifierView
                view.binding.contentView.setOnClickListener(null)
                return
            }
        }
    }
}
