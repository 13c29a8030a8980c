/*
 * Handles reader clicks by type, casting target to what each branch needs. Type 0 adds or deletes
 * bookmarks for the current page on the io scheduler, then dismisses the setting layer and
 * refreshes the page. Type 1 reacts to the status layout's error state, either by refreshing or by
 * sliding the app bar. Type 2 reloads the book index, and any other type toggles the setting
 * view's follow-system mode. Every path tracks the click.
 */
package com.fentalix.app.ui.reader

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.util.SystemBarUtils
import group.deny.app.widgets.StatusLayout
import group.deny.reader.model.Page
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ReaderClickListener(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as ReaderFragment
                // If the fragment is not loaded, the click is only tracked: no bookmark change,
                // dismiss or refresh.
                if (!fragment.isLoaded()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // Removes the bookmarks of the current page, or adds one when it has none
                    // (in the first chapter, on its text pages: not on the book's cover page)
                    if (fragment.viewModel().currentDetail().prevChapter != null || fragment.binding!!.pageView.currentChapter.isCoverPage || fragment.binding!!.pageView.currentChapter.getNumberOffset() == 0) {
                        if (!fragment.binding!!.pageView.currentChapter.isTimeAtTop) {
                            // Selected indices mean the page already has bookmarks, so those
                            // positions are deleted for the current detail's id; with no
                            // selection, a bookmark is added.
                            if (!fragment.binding!!.pageView.currentChapter.selectedIndices.isEmpty()) {
                                val model = fragment.viewModel()
                                val currentDetail = fragment.viewModel().currentDetail()
                                val positions = fragment.binding!!.pageView.currentChapter.selectedIndices
                                val action = DeleteBookmarksAction(positions, model, currentDetail.id)
                                // fromAction runs the action on subscription, and subscribeOn
                                // moves it to an io thread. The Disposable is kept in the view
                                // model's disposables alongside its other subscriptions.
                                val disposable = Completable.fromAction(action)
                                    .subscribeOn(Schedulers.io()).subscribe()
                                model.disposables.add(disposable)
                            } else {
                                val currentDetail = fragment.viewModel().currentDetail()
                                val model = fragment.viewModel()
                                val chapterId = currentDetail.id
                                val position = fragment.binding!!.pageView.currentPosition.toInt()
                                // The chapter index is looked up by the detail's id, separately
                                // from the page position.
                                val chapterIndex = fragment.indexOfChapter(currentDetail.id)
                                val currentChapter = fragment.binding!!.pageView.currentChapter
                                val pages = currentChapter.pages
                                val markDesc: String
                                if (pages[currentChapter.pageIndex] is Page.TextPage) {
                                    // Uses the text of the page's first lines as the bookmark description
                                    val textPage = pages[currentChapter.pageIndex] as Page.TextPage
                                    val lastLine = Math.min(4, textPage.lines.size - 1)
                                    val end = textPage.lines[lastLine].endOffset
                                    markDesc = currentChapter.content.subSequence(textPage.startOffset, end).toString()
                                } else {
                                    // Pages that are not text pages get a blank description.
                                    markDesc = ""
                                }
                                val action = AddBookmarkAction(model, chapterId, position, chapterIndex, currentDetail.name, markDesc)
                                val disposable = Completable.fromAction(action)
                                    .subscribeOn(Schedulers.io()).subscribe()
                                model.disposables.add(disposable)
                            }
                        }
                    }
                    // The io work runs asynchronously, so the dismiss and refresh can happen
                    // before the bookmark is written.
                    fragment.settingLayer().layer.dismiss()
                    fragment.refreshPage()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            1 -> {
                val fragment = target as ReaderFragment
                // When loaded and in the error state, the page is refreshed and the method returns
                // without touching the app bar.
                if (fragment.isLoaded()) {
                    val statusLayout = fragment.mStateHelper.statusLayout
                    if (statusLayout?.state == StatusLayout.State.ERROR) {
                        fragment.refreshPage()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                }

                // After the early return, this check passes only when the fragment is not loaded
                // and the status layout is in the error state.
                val statusLayout = fragment.mStateHelper.statusLayout
                if (statusLayout?.state == StatusLayout.State.ERROR) {
                    // Slides the app bar out when shown, in otherwise
                    if (fragment.binding!!.appBar.isShown) {
                        // System bars are hidden first. The bar then slides up by its full height,
                        // and FragmentVisibilityRunnable(fragment, 1) runs when the animation
                        // ends.
                        SystemBarUtils.hide(fragment.requireView())
                        val animator = fragment.binding!!.appBar.animate()
                        animator.translationY(
                            -(fragment.binding!!.appBar.height.toFloat())
                        ).withEndAction(FragmentVisibilityRunnable(fragment, 1))
                    } else {
                        val rootView = fragment.requireView()
                        // Showing the system bars is posted 50 ms later, while the app bar slides
                        // back to 0 and ShowReaderViewsRunnable runs as the animation starts.
                        rootView.postDelayed({ SystemBarUtils.show(rootView) }, 50L)
                        fragment.binding!!.appBar.animate().translationY(0.0f).withStartAction(
                            ShowReaderViewsRunnable(fragment)
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val fragment = target as ReaderFragment
                val stateHelper = fragment.mBookIndexStateHelper
                // Loading is shown before loadBookIndex(true) so the index view shows progress
                // while it reloads.
                stateHelper.showLoading()
                fragment.viewModel().loadBookIndex(true)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val settingView = target as ReaderSettingView
                // The seek bar is enabled only when not following the system. For example, turning
                // follow-system on disables it and reports (progress, true) to the listener.
                settingView.followSystem = !settingView.followSystem
                val icon = if (settingView.followSystem) 2131231308 else 2131231307
                settingView.followSystemButton.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                val enabled = !settingView.followSystem
                val seekBar = settingView.seekBar
                seekBar.isEnabled = enabled
                settingView.settingListener?.onSeekChanged(seekBar.progress, settingView.followSystem)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
