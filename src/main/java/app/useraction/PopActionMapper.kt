@file:JvmName("PopActionMapper")

package app.useraction

import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import app.model2.Book
import kotlinx.coroutines.toImage
import popup.ActionDialogData

fun UserActionPopActionDetailModel.toDomain(): ActionDialogData {
    return ActionDialogData(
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
                book.chapterCount,
                book.name,
                book.authorName,
                book.intro,
                book.shortIntro,
                book.category,
                book.subcategory,
                book.updateTime,
                book.wordCount,
                book.status,
                book.label,
                book.voteCount,
                book.readCount,
                book.lastChapterTitle,
                book.tags,
                book.original,
                book.lastChapterId,
                book.ageClass,
                book.copyright,
                book.badgeText,
                book.cover?.let { toImage(it) },
                // current time in seconds
                System.currentTimeMillis() / 1000L,
                false,
                book.score,
                book.evaluation,
                book.createTime,
                book.className,
                book.subscribeCount,
                book.rankText,
                book.author?.homeLink ?: "",
                book.bookTag,
                book.totalPv,
                book.entireSubscribe,
                book.wholePrice,
                book.discount,
                book.recommendText,
                book.extension
            )
        },
        confirmText,
        cancelText,
        confirmColor,
        cancelColor,
        extra
    )
}
