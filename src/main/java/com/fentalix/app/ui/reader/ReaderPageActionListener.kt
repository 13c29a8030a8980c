/*
 * Carries out the page view's actions on the ReaderFragment: unlocking a chapter, opening the
 * payment dialog, starting the download screen, asking for login and setting auto-unlock. The two
 * actions that reload content store the chapter, show the loading indicator, ask the view model to
 * refresh or load, and then set needRefresh on the fragment.
 */
package com.fentalix.app.ui.reader

import android.content.Intent
import com.fentalix.app.ui.download.ChapterDownloadActivity
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.payment.dialog.PaymentDialogFragment
import group.deny.app.reader.BookPageView2

/**
 * 阅读页自动解锁、支付、下载与登录操作
 */
internal class ReaderPageActionListener(private val fragment: ReaderFragment) :
    BookPageView2.OnActionListener {

    override fun clickSubmit(chapterId: Int) {
        fragment.currentChapterId = chapterId
        fragment.showLoading(true)
        fragment.viewModel.refreshBookState()
        fragment.needRefresh = true
    }

    override fun clickPayment() {
        val dialog = PaymentDialogFragment.newInstance(
            bookId = fragment.bookId.toString(),
            sourcePage = "reader"
        )
        // Shown with the child fragment manager, so the dialog is tied to this fragment rather
        // than to the activity.
        dialog.show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    override fun openDownloadActivity(chapterId: Int) {
        fragment.showLoading(false)
        fragment.currentChapterId = chapterId
        // 章节 id 以可空类型传入，按 Serializable 放入 extra
        val beginChapterId: Int? = chapterId
        val intent = Intent(fragment.requireContext(), ChapterDownloadActivity::class.java)
        intent.putExtra("book_id", fragment.bookId)
        intent.putExtra("begin_chapter_id", beginChapterId)
        intent.putExtra("book_name", fragment.binding.titleText.text.toString())
        // Launched through downloadLauncher, so its result goes to that launcher's callback.
        fragment.downloadLauncher.launch(intent)
    }


    override fun loginUser() {
        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
        intent.putExtra("source_page", "reader")
        // Request code 100. The result comes back through the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 100)
    }

    override fun initAutoBuyBtn(chapterId: Int, autoUnlock: Boolean) {
        // The new auto-unlock value is published to the view model and mirrored in the settings
        // view before the chapter is reloaded.
        fragment.viewModel.autoUnlockSubject.onNext(autoUnlock)
        fragment.binding.settingView.setAutoUnlock(autoUnlock)
        fragment.showLoading(true)
        fragment.viewModel.loadChapter(0L, chapterId, true)
        fragment.needRefresh = true
    }
}
