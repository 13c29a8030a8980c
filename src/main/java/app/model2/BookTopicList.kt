/*
 * Immutable pairing of an optional book topic, which may be null, with a required, non-null list
 * of topic books.
 */
package app.model2

data class BookTopicList(
    val bookTopic: BookTopic?,
    val bookList: List<TopicBook>
)
