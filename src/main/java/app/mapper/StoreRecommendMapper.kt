/*
 * Turns a store block from the server into the screens' StoreRecommend, mapping every nested list
 * element by element and each book through toBook; for example, a block with two books and no
 * banners gives two Book values and an empty banners list. toBook copies the book's fields by name
 * but always sets latestChapterUpdate to 0, bookUpdateState to false and authorHomeLink to an
 * empty string, whatever the server sent. The cover keeps only its vert image, and a missing cover
 * stays null.
 */
package app.mapper

import app.model2.Book
import app.model2.Channel
import app.model2.Image
import app.model2.RankTitle
import app.model2.StoreCategory
import app.model2.StoreCategoryNew
import app.model2.StoreNavigation
import app.model2.StoreRecommend
import app.model2.StoreRecommendBanner
import app.model2.TopTag
import app.model2.Topic
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.StoreRecommendModel

/**
 * A store recommendation block as the screens keep it, from the server's model.
 */
fun StoreRecommendModel.toStoreRecommend() = StoreRecommend(
    name = name,
    subtitle = subtitle,
    books = books.map { it.toBook() },
    topics = topics.map { Topic(it.id, it.name, it.desc, it.link, it.image, it.popPosition) },
    type = type,
    limitTime = limitTime,
    posId = posId,
    banners = banners.map {
        // Banners, like topics, categories, channels, tags, navigations and rank titles, are built
        // by position, so these arguments must follow StoreRecommendBanner's parameter order, with
        // eventId and groupId last.
        StoreRecommendBanner(
            it.id, it.dataType, it.title, it.desc, it.appLink, it.img, it.popPosition, it.eventId, it.groupId
        )
    },
    category = category.map { StoreCategory(it.name, it.id, it.cover, it.type) },
    categoryNew = categoryNew.map { StoreCategoryNew(it.groupId, it.name, it.cover, it.appLink) },
    actionName = actionName,
    action = action,
    discountTime = discountTime,
    nextId = nextId,
    channels = channels.map { Channel(it.appLink, it.channelId, it.channelName, it.img) },
    topTags = topTags.map { TopTag(it.appLink, it.tagName) },
    navigations = navigations.map { StoreNavigation(it.title, it.url, it.icon, it.appLink, it.section, it.action) },
    showType = showType,
    showNum = showNum,
    totalNum = totalNum,
    posName = posName,
    rankTitleList = rankTitleList.map { RankTitle(it.rankId, it.rankName, it.deepLink) }
)

/**
 * A book as the screens show it, from the server's model; the update marks start unset.
 */
fun BookModel.toBook() = Book(
    id = id,
    sectionId = sectionId,
    userId = userId,
    name = name,
    authorName = authorName,
    label = label,
    intro = intro,
    shortIntro = shortIntro,
    tags = tags,
    updateTime = updateTime,
    chapterCount = chapterCount,
    lastChapterId = lastChapterId,
    lastChapterTitle = lastChapterTitle,
    wordCount = wordCount,
    status = status,
    className = className,
    subclassName = subclassName,
    wholeSubscribe = wholeSubscribe,
    voteNumber = voteNumber,
    readNumber = readNumber,
    badgeText = badgeText,
    evaluation = evaluation,
    cover = cover?.let { Image(it.vert) },
    latestChapterUpdate = 0L,
    bookUpdateState = false,
    score = score,
    bookTag = bookTag,
    createTime = createTime,
    copyright = copyright,
    isOriginal = isOriginal,
    ageClass = ageClass,
    authorHomeLink = "",
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    bookVip = bookVip,
    isVipPreempt = isVipPreempt,
    rankGroupId = rankGroupId,
    rankType = rankType,
    dataId = dataId
)
