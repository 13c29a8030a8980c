package com.fentalix.app.ui.reader

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Opens the reader through its intent on [bookId] at [chapterId] (0: where the book was left). */
internal fun openReader(bookId: Int, chapterId: Int): ActivityController<ReaderActivity> = Robolectric.buildActivity(
    ReaderActivity::class.java,
    ReaderActivity.intent(RuntimeEnvironment.getApplication(), bookId, chapterId)
).setup()

/** The reader's page fragment in [controller]'s activity. */
internal fun readerOf(controller: ActivityController<ReaderActivity>): ReaderFragment =
    controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as ReaderFragment
