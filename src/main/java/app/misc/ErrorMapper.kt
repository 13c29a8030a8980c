/*
 * Maps values in an RxJava Function where the constructor's type picks the branch. Types 2 and 11
 * ignore the input and return empty results; every other type casts the input to Throwable and
 * wraps it as an error-state DataModel with null data. The class also implements JSON parsing,
 * Epoxy span sizes and minimum-SDK extraction, each independent of type: the first two delegate to
 * JsonTransform and GenreController.
 */
package app.misc

import android.content.Context
import android.os.Build
import android.util.JsonReader
import androidx.activity.f_2
import androidx.activity.u_2
import app.state.DataModel
import app.state.LoadState
import io.reactivex.functions.Function
import app.model2.Pagination
import app.support.JsonTransform
import app.version.LibraryVersion
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.ui.genre.GenreController

class ErrorMapper(@JvmField val type: Int) : LibraryVersion.Extractor, JsonTransform.ObjectParser, Function<Any, Any>, EpoxyModel.c_2 {
    /**
     * For any type other than 2 or 11, a non-Throwable input makes the as cast throw
     * ClassCastException.
     */
    override fun apply(it: Any): Any = when (type) {
        // Returns an empty page with 0, -1 and an empty string as the remaining arguments.
        2 -> {
            Pagination<Any>(listOf(), 0, -1, "")
        }
        11 -> {
            listOf<Any>()
        }
        6 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        7 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        3 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        8 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        4 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        9 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        10 -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
        else -> {
            val err = it as Throwable
            DataModel<Any?>(LoadState.Error(u_2.b(err, "it", err), f_2.f(err, "desc")), null)
        }
    }

    override fun parse(reader: JsonReader): Any {
        return JsonTransform.parseObject(reader)
    }

    override fun c(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        GenreController.spanSize(totalSpanCount, position, itemCount)

    /**
     * ApplicationInfo.minSdkVersion exists from API 24 (N), so older devices get an empty string;
     * so does a null applicationInfo.
     */
    override fun extract(ctx: Context): String = ctx.applicationInfo?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return@run minSdkVersion.toString()
        }

        return@run ""
    } ?: ""
}
