package com.elritix.data

import com.elritix.data.network.model.BookModel
import entity.Book
import entity.BookVert

/**
 * A book as the server sends it, as a row of the `book` table; the chapter update time starts at
 * 0 and is kept from the stored row when the book is merged.
 */
fun BookModel.toBook(): Book = Book(
    bookId = id,
    name = name,
    chapterCount = chapterCount,
    authorName = authorName,
    authorId = author?.userId ?: userId,
    vert = cover?.let { BookVert(it.vert) },
    caption = intro,
    shortCaption = shortIntro,
    category = className,
    subcategory = subclassName,
    lastChapterId = lastChapterId,
    lastChapterTitle = lastChapterTitle,
    chapterUpdateTime = updateTime,
    voteNumber = voteNumber,
    readNumber = readNumber,
    status = status,
    label = label,
    tags = tags,
    wordCount = wordCount,
    sectionId = sectionId,
    entireSubscribe = wholeSubscribe,
    bookUpdateTime = updateTime,
    chapterLatestUpdate = 0L,
    evaluation = evaluation,
    bookUpdateState = false,
    score = score,
    bookTag = bookTag,
    createTime = createTime,
    copyright = copyright,
    isOriginal = isOriginal,
    ageClass = ageClass,
    authorHomeLink = author?.authorHomeLink.orEmpty(),
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    bookVip = bookVip,
    isVipPreempt = isVipPreempt
)
