package app.model2

/**
 * A book in the read log: the book [id] with its name, author and cover, its latest chapter, the
 * chapter the user read last and when (seconds).
 */
data class HistoryItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val author: String,
    @JvmField val cover: String,
    @JvmField val lastChapter: String,
    @JvmField val readChapter: String,
    @JvmField val updateTime: Long,
)
