/*
 * Lists the chapters to download and what they cost, fetched through the network API for the book
 * and start chapter given in the intent, and queues the download when the button is pressed. The
 * button stays off until a non-empty list arrives. The start chapter goes back in the result, so
 * the caller learns where the download began. All requests live in disposables, which onDestroy
 * disposes.
 */
package com.fentalix.app.ui.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.network.model.ChapterDownloadItemModel
import com.fentalix.app.BaseActivity
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.data.worker.WorkerScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The chapter download screen that the reader opens over a locked chapter: the chapters of the book
 * (extra "book_id", named "book_name") from "begin_chapter_id" on, each with what it still costs, as
 * chapter.download_batch_list lists them (a tap on the message loads a failed list again);
 * "Download" hands them to [WorkerScheduler] and returns RESULT_OK to the reader.
 */
class ChapterDownloadActivity : BaseActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chapter_download)
        // A missing book id reads as 0.
        val bookId = intent.getIntExtra("book_id", 0)
        val bookName = intent.getStringExtra("book_name").orEmpty()
        // Read as a Serializable so it can be absent: then it stays null, the list request gets
        // null and the download starts from 0.
        val beginChapterId = intent.getSerializableExtra("begin_chapter_id") as? Int
        // The title view may be missing from the layout; the others are required, and
        // requireViewById throws without them.
        findViewById<TextView>(R.id.chapter_download_title)?.text = bookName
        val list = requireViewById<RecyclerView>(R.id.chapter_download_list)
        list.layoutManager = LinearLayoutManager(this)
        val message = requireViewById<TextView>(R.id.chapter_download_message)
        val button = requireViewById<Button>(R.id.chapter_download_button)
        // Off until a list with at least one chapter arrives, so the download can't be queued for
        // a list not yet seen.
        button.isEnabled = false
        // A failed list says so; a tap on the message loads it again.
        fun load() {
            // The retry handler is removed while loading, so repeated taps can't start several
            // requests.
            message.setOnClickListener(null)
            // The request runs on io and its result comes back on the main thread, where the views
            // are changed.
            disposables.add(RepositoryInjector.store.network.api.getChapterDownloadList(bookId, beginChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    list.adapter = ChapterAdapter(model.data)
                    button.isEnabled = model.data.isNotEmpty()
                    // Example: three chapters priced 0, 5 and 10 give a count of 3 and a total of
                    // 15; free chapters add nothing.
                    message.text = getString(R.string.chapter_download_cost, model.data.size, model.data.sumOf { it.realPrice })
                }, {
                    message.text = getString(R.string.something_went_wrong)
                    // A tap on the error runs load again, which removes this handler first.
                    message.setOnClickListener { load() }
                }))
        }
        load()
        button.setOnClickListener {
            // A null start chapter is passed on as 0.
            WorkerScheduler.scheduleDownload(bookId, bookName, beginChapterId ?: 0)
            // The start id goes back as it was received, null included, not as the 0 used above.
            setResult(Activity.RESULT_OK, Intent().putExtra("begin_chapter_id", beginChapterId))
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing drops a list request still under way, so its callbacks can't touch the views
        // of a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    /** The chapters to download: title and price, "free" for what the user owns. */
    private class ChapterAdapter(val chapters: List<ChapterDownloadItemModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setPadding(32, 24, 32, 24)
                setTextColor(context.getColor(R.color.payment_text_primary))
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chapter = chapters[position]
            val view = holder.itemView as TextView
            // A realPrice above 0 is shown as a price; 0 or less is shown as free.
            view.text = view.context.getString(
                R.string.chapter_download_item, chapter.chapterTitle,
                if (chapter.realPrice > 0) view.context.getString(R.string.chapter_download_price, chapter.realPrice)
                else view.context.getString(R.string.chapter_download_free)
            )
        }

        override fun getItemCount() = chapters.size
    }
}
