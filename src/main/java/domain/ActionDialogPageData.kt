package domain

import app.model2.Book

/**
 * One user-action dialog: what it shows, the time window (seconds) in which it runs, how often and
 * at what interval it may show, where its buttons are, and the books it offers.
 */
data class ActionDialogPageData(
    val id: Int,
    val title: String,
    val content: String,
    val imageUrl: String,
    val link: String,
    val startTime: Long,
    val endTime: Long,
    val createTime: Long,
    val actionName: String,
    val position: String,
    val showCount: Int,
    val interval: Int,
    val userType: Int,
    val confirmArea: List<Float>,
    val closeArea: List<Float>,
    val books: List<Book>,
    val confirmText: String,
    val cancelText: String,
    val confirmColor: String,
    val cancelColor: String,
    val extra: String
)
