/*
 * Serves as one callback object for many listener interfaces, with each method casting target to
 * the type it needs: a function or PublishSubject, a CountDownLatch, a client, the application, a
 * fragment, a page view or a view model. An instance works only for the methods that match its
 * target, and any other call throws ClassCastException. The type field is read only by accept and
 * onLoadMoreRequested, where it picks the branch and so the cast.
 */
package com.fentalix.app.ui.mine

import android.graphics.Bitmap
import android.view.View

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.app.NorviVanApplication
import com.fentalix.app.ui.ranking.RankingViewModel
import com.fentalix.app.ui.subscribe.chaptersub.ChapterSubscribeFragment
import com.fentalix.app.ui.subscribe.record.SubscribeRecordFragment
import com.fentalix.app.widgets.RecommendBannerView

import app.state.DataModel
import app.state.LoadState
import app.model2.MotionMenu
import app.navigation.DeepLinkRouter

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

import group.deny.app.reader.BookPageView2
import group.deny.app.reader.ChapterPage

import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.c0_2

class MineCallbacks(
    val target: Any,
    val type: Int
) : Consumer, com.google.android.gms.tasks.Continuation, q9.e_2.a_2, DeepLinkListener, RecommendBannerView.BannerListener, BaseQuickAdapter.OnItemClickListener, Function, BaseQuickAdapter.RequestLoadMoreListener, ChapterPage.PageBitmapListener {
    /**
     * Renders the ready bitmap into the view's current page at the view's width and height; target
     * must be a BookPageView2.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        (target as BookPageView2).pageRenderer.render(target.currentPage, bitmap, target.pageWidth, target.pageHeight)
    }
    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        // Types 0 to 22 call target as a function with p0; any other type pushes p0 into target as
        // a PublishSubject, so p0 must then be a List or the cast fails.
        when (type) {
            0 -> (target as (Any?) -> Unit).invoke(p0)
            1 -> (target as (Any?) -> Unit).invoke(p0)
            2 -> (target as (Any?) -> Unit).invoke(p0)
            3 -> (target as (Any?) -> Unit).invoke(p0)
            4 -> (target as (Any?) -> Unit).invoke(p0)
            5 -> (target as (Any?) -> Unit).invoke(p0)
            6 -> (target as (Any?) -> Unit).invoke(p0)
            7 -> (target as (Any?) -> Unit).invoke(p0)
            8 -> (target as (Any?) -> Unit).invoke(p0)
            9 -> (target as (Any?) -> Unit).invoke(p0)
            10 -> (target as (Any?) -> Unit).invoke(p0)
            11 -> (target as (Any?) -> Unit).invoke(p0)
            12 -> (target as (Any?) -> Unit).invoke(p0)
            13 -> (target as (Any?) -> Unit).invoke(p0)
            14 -> (target as (Any?) -> Unit).invoke(p0)
            15 -> (target as (Any?) -> Unit).invoke(p0)
            16 -> (target as (Any?) -> Unit).invoke(p0)
            17 -> (target as (Any?) -> Unit).invoke(p0)
            18 -> (target as (Any?) -> Unit).invoke(p0)
            19 -> (target as (Any?) -> Unit).invoke(p0)
            20 -> (target as (Any?) -> Unit).invoke(p0)
            21 -> (target as (Any?) -> Unit).invoke(p0)
            22 -> (target as (Any?) -> Unit).invoke(p0)
            else -> (target as io.reactivex.subjects.PublishSubject<List<*>>).onNext(p0 as List<*>?)
        }
    }
    override fun then(p0: com.google.android.gms.tasks.Task): Any? {
        // Counts the latch down once per completed task without checking its outcome, releasing
        // waiting threads when the count reaches zero; the result is always null.
        val latch = target as CountDownLatch
        latch.countDown()
        return null
    }
    override fun b(request: s9.d_2): o9.a_2 {
        // target must be a q9.e_2; the URL is built from client.c.a and the two path parts, and
        // the call's result is returned as is.
        val client = target as q9.e_2
        val url = w9.c_2.c(client.c.a, "openchat/v1", "terms/agreement")
        return client.c.b.a(url, t9.i_2.a(request), Collections.emptyMap(), t9.i_2.f)
    }
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val application = target as NorviVanApplication
        deepLinkResult.deepLink?.let {
            var deepLinkStr: String = it.getStringValue("af_ddl") ?: ""
            val deferred: Boolean = it.isDeferred ?: false
            val deepValue: String = it.deepLinkValue ?: ""
            val mediaSource = it.mediaSource ?: ""
            it.mediaSource
            // deepLinkValue wins when present; af_ddl is used only for a deferred link and is
            // URL-decoded first, so a%2Fb becomes a/b, while a non-deferred link with only af_ddl
            // is ignored.
            when {
                deepValue.isNotEmpty() -> {
                    application.handleDeepLink(deepValue, mediaSource, deferred)
                }
                deepLinkStr.isNotEmpty() && deferred -> {
                    deepLinkStr = URLDecoder.decode(deepLinkStr, "UTF-8")
                    application.handleDeepLink(deepLinkStr, mediaSource, true)
                }
            }
        }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as MineFragment
        (adapter.data[position] as? MotionMenu)?.let {
            fragment.requireContext().let { ctx ->
                DeepLinkRouter().openWithSource(ctx, it.deepLink, "mine")
            }
        }
    }
    override fun onLoadMoreRequested() {
        // The current item count is the offset, so 20 loaded rows call loadMore(20); type 8 means
        // a ChapterSubscribeFragment, any other a SubscribeRecordFragment.
        when (type) {
            8 -> (target as ChapterSubscribeFragment).let { fragment ->
                fragment.mAdapter.data.size.let { fragment.viewModel.value.loadMore(it) }
            }
            else -> (target as SubscribeRecordFragment).let { fragment ->
                fragment.mAdapter.data.size.let { fragment.viewModel.value.loadMore(it) }
            }
        }
    }
    override fun apply(t: Any?): Any? {
        val viewModel = target as RankingViewModel
        val throwable = t as Throwable
        viewModel.let {
            // Undoes one page step after a failure but never goes below 1: page 3 becomes 2, page
            // 1 stays 1.
            it.page.also { i -> if (i > 1) it.page-- }
        }
        // Returns a DataModel with null data and a LoadState.Error built from c0_2.T's code and
        // f_2.f's message.
        return c0_2.T(throwable).code.let { code: Int ->
            androidx.activity.f_2.f(throwable, "desc").let { msg: String ->
                LoadState.Error(code, msg).let { relo ->
                    DataModel(relo, null)
                }
            }
        }
    }
}
