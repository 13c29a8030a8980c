/*
 * Implements several library callback interfaces in one class. Theme JSON parsing goes to
 * ReaderTheme.parse and grid span sizes go to HomeController.spanSize. The dynamic analytics super
 * properties are built from RepositoryInjector, and the behaviour of the Rx Function is picked by
 * kind.
 */
package app.support

import android.os.Looper
import android.util.JsonReader
import androidx.activity.f_2
import androidx.activity.u_2
import app.state.DataModel
import app.state.LoadState
import io.reactivex.Scheduler
import com.airbnb.epoxy.EpoxyModel
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.home.HomeController
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import dd.b_2
import io.reactivex.functions.Function
import org.json.JSONObject

class AppCallbacks(val kind: Int) : ReaderTheme.JsonParser, Function<Any?, Any?>,
    EpoxyModel.SpanSizeOverrideCallback, SensorsDataDynamicSuperProperties {
    override fun parseJson(reader: JsonReader) = ReaderTheme.parse(reader)
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) =
        HomeController.spanSize(totalSpanCount, position, itemCount)
    /**
     * Rebuilt on every call from current repository state; if any lookup throws, the trace is
     * printed and null is returned instead of a partial object.
     */
    override fun getDynamicSuperProperties(): JSONObject? = try {
        JSONObject().apply {
            // The dollar sign is escaped so the key is the literal "$app_name" rather than a
            // Kotlin string template.
            put("\$app_name", "NorviVan")
            put("is_vip", RepositoryInjector.store.isVip)
            // Any user id above zero counts as logged in; zero or negative ids report false.
            put("is_login", RepositoryInjector.currentUserId() > 0)
            put("app_language", RepositoryInjector.getLocaleTag())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Every kind but 1, including unlisted ones, casts the input to Throwable and wraps it in a
     * DataModel with a LoadState.Error and null data; a non-Throwable input throws
     * ClassCastException.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        5 -> {

            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
        3 -> {

            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
        6 -> {

            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
        7 -> {

            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
        8 -> {

            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
        2 -> {

            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
        // Kind 1 expects an Scheduler input, ignores it, and returns b_2.a applied to the main looper.
        // Any other input type throws ClassCastException.
        1 -> {

            (input as Scheduler).let { b_2.a(Looper.getMainLooper()) }
        }
        else -> {
            (input as Throwable).let { DataModel(LoadState.Error(u_2.b(it, "it", it), f_2.f(it, "desc")), null) }
        }
    }
}
