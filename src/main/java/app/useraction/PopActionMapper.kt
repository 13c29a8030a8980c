/*
 * Maps a network UserActionPopActionDetailModel to ActionDialogPageData, copying the dialog fields
 * and converting each nested book into a Book. The JvmName annotation lets Java call the extension
 * as a static method of PopActionMapper.
 */
@file:JvmName("PopActionMapper")

package app.useraction

import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import app.model2.Book
import app.model2.Image
import domain.ActionDialogPageData

/**
 * Arguments are positional, so their order must match the ActionDialogPageData and Book
 * constructors exactly; swapping two parameters of the same type would still compile but exchange
 * their values.
 */
fun UserActionPopActionDetailModel.toDomain(): ActionDialogPageData {
    // For each book, the cover keeps only its vert image, and a missing author gives an empty home
    // link. The time field is the moment of mapping in seconds, so 1,700,000,000,123 ms becomes
    // 1,700,000,000, and the Boolean after it is always false.
    return ActionDialogPageData(
        id,
        title,
        content,
        imageUrl,
        link,
        startTime,
        endTime,
        createTime,
        actionName,
        position,
        showCount,
        interval,
        userType,
        confirmArea,
        closeArea,
        books.map { book ->
            Book(
                book.id,
                book.sectionId,
                book.userId,
                book.name,
                book.authorName,
                book.label,
                book.intro,
                book.shortIntro,
                book.tags,
                book.updateTime,
                book.chapterCount,
                book.lastChapterId,
                book.lastChapterTitle,
                book.wordCount,
                book.status,
                book.className,
                book.subclassName,
                book.wholeSubscribe,
                book.voteNumber,
                book.readNumber,
                book.badgeText,
                book.evaluation,
                book.cover?.let { Image(it.vert) },
                // current time in seconds
                System.currentTimeMillis() / 1000L,
                false,
                book.score,
                book.bookTag,
                book.createTime,
                book.copyright,
                book.isOriginal,
                book.ageClass,
                book.author?.authorHomeLink ?: "",
                book.totalPv,
                book.vipBookLabel,
                book.bookVip,
                book.isVipPreempt,
                book.rankGroupId,
                book.rankType,
                book.dataId
            )
        },
        confirmText,
        cancelText,
        confirmColor,
        cancelColor,
        extra
    )
}
