/*
 * Opens the tapped chapter from the chapter drawer. It compares the chapter against the view
 * model's read state, so tapping the chapter already being read does nothing. In every case the
 * tap is still reported to analytics.
 */
package com.fentalix.app.ui.reader

import android.view.View
import android.widget.AdapterView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.ReaderLayoutBinding
import app.model2.Chapter

class ChapterItemClickListener(
    val fragment: ReaderFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = fragment.mAdapter
        // The adapter's data at this position is expected to be a Chapter.
        val chapter = adapter.data[position] as Chapter

        if (chapter.chapterId == fragment.viewModel.getReadState().chapterId) {
            // Already on this chapter, nothing to open
        } else {
            (fragment.binding as ReaderLayoutBinding).chapterDrawer.close()
            fragment.setLoadingVisible(true)
            val newChapterId = chapter.chapterId
            // The fragment's current chapter id is set before the open request is sent, and
            // openChapter is called with 0 and false.
            fragment.currentChapterId = newChapterId
            fragment.viewModel.openChapter(0, newChapterId, false)
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
