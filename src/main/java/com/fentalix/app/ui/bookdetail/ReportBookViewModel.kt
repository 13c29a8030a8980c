/*
 * Sends a chapter issue report through the book report repository and publishes the result on
 * reportChapterIssuesState as a DataModel. reportChapterIssues subscribes to the request and
 * stores the subscription in disposables. onCleared disposes them, so a pending report is dropped
 * when the view model goes away. The nested factory builds the view model with the repository from
 * RepositoryInjector.
 */
package com.fentalix.app.ui.bookdetail

import app.state.DataModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.BookReportDataRepository
import app.model2.ComplaintChapter
import app.model2.Message
import app.service.BookReportRepository

class ReportBookViewModel(
    bookReportRepository: BookReportDataRepository
) : ViewModel() {

    val bookReportRepository: BookReportRepository = bookReportRepository

    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * These publish subjects hold no last value, so each report result reaches only observers that
     * were already subscribed when it was emitted.
     */
    val reportChapterIssuesState = io.reactivex.subjects.PublishSubject.create<DataModel<Message>>()
    val complaintChaptersState = io.reactivex.subjects.PublishSubject.create<DataModel<ComplaintChapter>>()
    val submitPanelState = io.reactivex.subjects.PublishSubject.create<DataModel<Triple<Int, Int, Message>>>()

    override fun onCleared() {
        disposables.dispose()
    }

    fun reportChapterIssues(sectionId: Int, type: String) {
        val request = bookReportRepository.getBookDetail(sectionId, type)
        val mapped = request.map { message: Message -> DataModel.success(message) }
        // Errors are turned into a result value instead of ending the stream.
        val fallback = mapped.onErrorReturn { error: Throwable -> DataModel.failure(error) }
        val disposable = fallback.subscribe { result: DataModel<Message> -> reportChapterIssuesState.onNext(result) }

        disposables.add(disposable)
    }

    class ReportBookViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportBookViewModel(RepositoryInjector.getBookReportRepository()) as T
        }
    }
}
