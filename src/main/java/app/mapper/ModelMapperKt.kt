/*
 * Converts network response models into the app's display and domain models, with one extension
 * function per source type that builds a fresh object field by field. Larger mappers reuse smaller
 * ones: toBook feeds the recommendation, selection and store mappers, toStoreRecommend feeds
 * sub-recommendations and dialog recommendations, and toDialogRecommend feeds payment results.
 * Integer flags compared with 1 become booleans, a few fields get fixed values instead of server
 * data, and most nullable nested objects are mapped only when present. One function works the
 * other way, turning local shelf rows into a sync payload of folders and loose books plus a book
 * count. None of the functions keep state between calls.
 */
package app.mapper

import app.model2.ActAll
import app.model2.ActOperationList
import app.model2.AdConfig
import app.model2.AdsConfigs
import app.model2.Author
import app.model2.BadgeItem
import app.model2.Balance
import app.model2.BenefitItem
import app.model2.Benefits
import app.model2.BenefitsCard
import app.model2.Book
import app.model2.BookCover
import app.model2.BookReward
import app.model2.BookTopic
import app.model2.Channel
import app.model2.Chapter
import app.model2.ChapterBuyInfo
import app.model2.ChapterDetail
import app.model2.ChapterUnlock
import app.model2.ChapterUnlockHint
import app.model2.ComplaintChapter
import app.model2.ComplaintChapterData
import app.model2.ConfigItem
import app.model2.DialogEvent
import app.model2.DialogEventList
import app.model2.DialogRecommendBanner
import app.model2.DiscoverChannel
import app.model2.DiscoverChannelList
import app.model2.FirstBuy
import app.model2.LinkBanner
import app.model2.MemberPrivilege
import app.model2.MotionMenu
import app.model2.PaymentChannel
import app.model2.PaymentMessage
import app.model2.PaymentResult
import app.model2.PremiumBook
import app.model2.PremiumDetail
import app.model2.PrivilegeInfo
import app.model2.PrizeItem
import app.model2.RankBook
import app.model2.RankTitle
import app.model2.RankingBookList
import app.model2.RankingTabList
import app.model2.RecentCollect
import app.model2.Recommend
import app.model2.Recommend2
import app.model2.RecommendBook
import app.model2.SearchBook
import app.model2.Selected
import app.model2.SelectedRecommend
import app.model2.ShelfRecentCollectBook
import app.model2.StoreCategory
import app.model2.StoreCategoryNew
import app.model2.StoreNavigation
import app.model2.StoreRecommend
import app.model2.StoreRecommendBanner
import app.model2.SubRecommend
import app.model2.Topic
import app.model2.TopTag
import app.model2.User
import app.model2.UserFeed
import app.model2.UserVIPInfoDetail
import app.model2.UserVIPRecharge
import app.model2.VipInfo

import com.elritix.data.network.model.ActAllModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AuthorModel
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.LinkBannerModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVIPRechargeModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.DialogRecommend
import com.elritix.domain.model.PurchaseProduct
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab

import shelf.BookInfo

import sync.BookShelfSyncModel

import chapter.ChapterUtil

import kotlinx.coroutines.f0

/**
 * Copies the search fields one to one. The cover is run through f0 only when it is non-null, so a
 * missing cover stays null.
 */
fun SearchBookModel.toSearchBook() = SearchBook(
    id = id,
    sectionId = sectionId,
    name = name,
    authorName = authorName,
    label = label,
    bookTag = bookTag,
    tags = tags,
    shortIntro = shortIntro,
    className = className,
    subclassName = subclassName,
    wordCount = wordCount,
    status = status,
    cover = cover?.f0(),
    badgeText = badgeText,
    evaluation = evaluation
)

/**
 * Arguments are positional, so their order must match the Recommend constructor: name, books,
 * type, limitTime, posId. Every book goes through toBook, which stamps its cache time when this
 * call runs.
 */
fun RecommendModel.toRecommend() = Recommend(name, listBooks.map { it.toBook() }, type, limitTime, posId)
/**
 * Uses the same positional layout as toRecommend, but the books become lightweight RecommendBook
 * entries instead of full Book objects.
 */
fun Recommend2Model.toRecommend2() = Recommend2(name, books.map {
    // Positional order is id, recommendId, name, authorName, cover, recommendIntro, and it must
    // follow the RecommendBook constructor.
    RecommendBook(
        it.id,
        it.recommendId,
        it.name,
        it.authorName,
        it.cover?.f0(),
        it.recommendIntro
    )
}, type, limitTime, posId)

/**
 * Flat copy of a selected-item entry. The cover is handled like the search mapper, so null passes
 * through untouched.
 */
fun SelectedModel.toSelected() = Selected(
    id = id,
    posId = posId,
    rowId = rowId,
    sort = sort,
    typeId = typeId,
    name = name,
    linkType = linkType,
    linkValue = linkValue,
    authorName = authorName,
    className = className,
    subclassName = subclassName,
    intro = intro,
    status = status,
    cover = cover?.f0()
)

/**
 * Tags and books are mapped in their original order, so positions in the result match the
 * response.
 */
fun SelectedRecommendModel.toSelectedRecommend() = SelectedRecommend(
    title = title,
    subTitle = subTitle,
    recomTags = recomTags.map { it.toSelected() },
    listBooks = listBooks.map { it.toBook() }
)

/**
 * Largest mapper here. Each nested list (topics, categories, channels, tags, navigation, rank
 * titles, banners) is rebuilt element by element in source order, and scalar fields are copied
 * directly. The named argument Topic is capitalized because the parameter is spelled that way.
 */
fun StoreRecommendModel.toStoreRecommend() = StoreRecommend(
    title = title,
    subTitle = subTitle,
    listBooks = listBooks.map { it.toBook() },
    Topic = listTopic.map {
        // Topics are rebuilt one to one with no filtering, so an empty source list gives an empty
        // list.
        Topic(
            topicId = it.topicId,
            topicName = it.topicName,
            topicDesc = it.topicDesc,
            topicLink = it.topicLink,
            topicImage = it.topicImage,
            popPosition = it.popPosition
        )
    },
    limitTime = limitTime,
    posId = posId,
    type = type,
    category = category.map {
        // Positional order here is name, id, cover, type.
        StoreCategory(
            it.name,
            it.id,
            it.cover,
            it.type
        )
    },
    categoryNew = categoryNew.map {
        // New-style categories keep groupId and appLink alongside name and cover.
        StoreCategoryNew(
            groupId = it.groupId,
            name = it.name,
            cover = it.cover,
            appLink = it.appLink
        )
    },
    action = action,
    actionUrl = actionUrl,
    countDownTime = countDownTime,
    nextId = nextId,
    channel = channel.map {
        // Copies each channel's link, id, name and image.
        Channel(
            appLink = it.appLink,
            channelId = it.channelId,
            channelName = it.channelName,
            channelImg = it.channelImg
        )
    },
    topTag = topTag.map { TopTag(it.appLink, it.name) },
    navigation = navigation.map {
        // dotStatus is set to 1 for every entry whatever the response says. The other navigation
        // fields are copied as received.
        StoreNavigation(
            title = it.title,
            imgUrl = it.imgUrl,
            icon = it.icon,
            jumpUrl = it.jumpUrl,
            dotStatus = 1,
            action = it.action
        )
    },
    showType = showType,
    showNum = showNum,
    totalNum = totalNum,
    posName = posName,
    rankTitle = rankTitle.map {
        // Rank titles keep rankNo, rankName and rankDesc. No sorting is applied, so the order
        // follows the response.
        RankTitle(
            rankNo = it.rankNo,
            rankName = it.rankName,
            rankDesc = it.rankDesc,
        )
    },
    recommendBanner = recommendBanner.map {
        // Banners carry both cover and img, plus activity and group ids, all copied unchanged.
        StoreRecommendBanner(
            id = it.id,
            type = it.type,
            title = it.title,
            cover = it.cover,
            appLink = it.appLink,
            img = it.img,
            popPosition = it.popPosition,
            activityId = it.activityId,
            groupId = it.groupId,
        )
    }
)

/**
 * Each nested recommendation goes through toStoreRecommend, so a sub-recommendation with n entries
 * produces n fully built StoreRecommend objects.
 */
fun SubRecommendModel.toSubRecommend() = SubRecommend(title, recommend.map { it.toStoreRecommend() })

/**
 * Built positionally, so the argument order must follow the User constructor exactly. The
 * thirteenth argument is fixed at 0 instead of being read from the model. userEmailVerify becomes
 * true only when it equals 1, and 0, 2 or any other value gives false.
 */
fun UserModel.toUser(): User = User(
    userId,
    userNick,
    userAvatar,
    userMobile,
    userEmail,
    userVipLevel,
    userRegTime,
    userCoin,
    userVipTime,
    userVipExpiry,
    userPremium,
    dedicatedPremium,
    0,
    userEmailVerify == 1,
    signIn,
    lastLoginType,
    vipState,
    userIdentity,
)

/**
 * Mostly a direct copy, except that the model's feedTimeSeconds is stored under
 * feedPubtimeSeconds. feedPubtime is kept as its own field.
 */
fun UserFeedModel.toUserFeed(): UserFeed = UserFeed(
    feedId = feedId,
    userNick = userNick,
    userAvatar = userAvatar,
    feedContent = feedContent,
    feedPubtime = feedPubtime,
    feedPubtimeSeconds = feedTimeSeconds,
    feedType = feedType,
    feedTypeContent = feedTypeContent,
    feedImages = feedImages,
    replyNum = replyNum,
    hasNewReply = hasNewReply
)

/**
 * Straight one-to-one copy of a VIP recharge product. toUserVIPInfoDetail reuses it for each
 * recharge entry.
 */
fun UserVIPRechargeModel.toUserVIPRecharge(): UserVIPRecharge = UserVIPRecharge(
    productId = productId,
    productType = productType,
    isSelected = isSelected,
    productName = productName,
    productDetails = productDetails,
    productMoney = productMoney,
    productCurrency = productCurrency,
    productBasePrice = productBasePrice,
    monthPrice = monthPrice,
    subLink = subLink,
    subText = subText,
    hotSaleLabel = hotSaleLabel,
    needValidate = needValidate,
    productLabel = productLabel,
    country = country
)

/**
 * Builds the VIP page state. The recharge list reuses toUserVIPRecharge, and the privilege block
 * is rebuilt inline from its three lists plus the scalar premium fields.
 */
fun UserVIPInfoDetailModel.toUserVIPInfoDetail(): UserVIPInfoDetail {
    // privilegeInfo and its lists are read directly without null checks. Only the premium book
    // cover is treated as optional.
    return UserVIPInfoDetail(
        rechargeList = rechargeList.map { it.toUserVIPRecharge() },
        privilegeInfo = PrivilegeInfo(
            firstBuy = privilegeInfo.firstBuy.map {
                // First-purchase perks are positional: title, desc, icon.
                FirstBuy(
                    it.title, it.desc, it.icon
                )
            },
            firstStatus = privilegeInfo.firstStatus,
            member = privilegeInfo.member.map {
                // The order differs from FirstBuy: icon comes before title here.
                MemberPrivilege(
                    it.icon, it.title
                )
            },
            book = privilegeInfo.book.map {
                // A cover is wrapped in BookCover using only its url, and only when it is present.
                // Otherwise the premium book gets a null cover.
                PremiumBook(
                    it.cover?.let { cover -> BookCover(cover.url) },
                    it.bookId,
                    it.name,
                    it.authorName,
                    it.intro
                )
            },
            author = privilegeInfo.author,
            premium = privilegeInfo.premium,
            monthPremium = privilegeInfo.monthPremium,
        ),
        isOpen = isOpen,
        expiryTime = expiryTime
    )
}

/**
 * Maps an owned VIP product to a ConfigItem. illad becomes a boolean that is true only for the
 * value 1.
 */
fun UserVipOwnerModel.toUsrVipInfo(): ConfigItem = ConfigItem(
    productId = productId,
    productType = productType,
    isSelected = isSelected,
    illad = illad == 1,
    productName = productName,
    productDetails = productDetails,
    monthPrice = monthPrice,
    validStr = validStr,
    welfare = welfare,
    subLink = subLink,
    subText = subText,
    discount = discount,
    needValidate = needValidate,
    productLabel = productLabel,
    productBasePrice = productBasePrice,
    country = country,
)

/**
 * Direct copy of the VIP book promotion fields, keeping lastChapterId and chapterId as separate
 * values.
 */
fun VIPInfoModel.toVipInfo(): VipInfo = VipInfo(
    id = id,
    bookId = bookId,
    bookName = bookName,
    bookDesc = bookDesc,
    bookCover = bookCover,
    url = url,
    lastChapterId = lastChapterId,
    chapterId = chapterId,
    giftUrl = giftUrl
)

/**
 * Recursive: the previous and next chapters are mapped by this same function, and recursion stops
 * wherever a neighbour is null. The depth of the result therefore equals how deeply the response
 * nests its neighbours.
 */
fun ChapterDetailModel.toChapterDetail(): ChapterDetail {
    // The raw type is converted through ChapterUtil.ChapterTypeMapper.mapFrom. The other fields
    // are copied unchanged.
    return ChapterDetail(
        chapterId = chapterId,
        chapterTitle = chapterTitle,
        number = number,
        prevChapter = prevChapter?.toChapterDetail(),
        nextChapter = nextChapter?.toChapterDetail(),
        type = ChapterUtil.ChapterTypeMapper.mapFrom(type),
        content = content,
        totalNum = totalNum
    )
}

/**
 * Turns local shelf rows into a sync payload and returns the number of books alongside it. Folders
 * come first, then loose books in input order, with foldered books nested inside their folder.
 * Example: rows [folder "A" with bookId 0, book 5 in "A", book 7 with no folder, book 9 in "B"]
 * give the list [Folder A{books=[5]}, Book 7] and a count of 3. Book 9 is counted but has no
 * folder entry to join.
 */
fun List<BookInfo>.toBookShelfSync(): Pair<Int, List<BookShelfSyncModel>> {
    // Holds both folder and book entries in one list. Folders are added before the book pass so
    // the lookup below can find them.
    val list = mutableListOf<BookShelfSyncModel>()
    // A row counts as a folder marker when it has a name and no positive book id. Rows with an
    // empty name and an id of 0 or less match neither filter and are dropped.
    this.filter { it.folderName.isNotEmpty() && it.bookId <= 0 }.forEach {
        // Each folder starts with its own empty mutable list, and the second pass appends books to
        // it.
        list.add(BookShelfSyncFolderModel(it.folderName, it.position, it.updateTime, mutableListOf()))
    }
    // Counts every row with a positive book id, whether or not the book ends up in the list.
    var bookNum = 0
    // Second pass handles only real books and runs after every folder entry already exists.
    this.filter { it.bookId > 0 }.forEach {
        // Incremented before the book is placed, so books whose folder is missing still count.
        ++bookNum
        // An empty folder name means the book sits at the top level of the shelf.
        if (it.folderName.isEmpty()) {
            // Loose books keep their position, chapter id and update time.
            list.add(BookShelfSyncBookModel(it.bookId, it.position, it.chapterId, it.updateTime))
        } else {
            // Matches folders by exact name. If folder names repeat, the first one added wins.
            val folder = list.find { f -> (f is BookShelfSyncFolderModel && f.folderName == it.folderName) }
            // The cast holds because the search only matches BookShelfSyncFolderModel entries.
            // When no folder matches, the book is left out of the list.
            if (folder != null) {
                (folder as BookShelfSyncFolderModel).books.add(
                    BookShelfSyncBookModel(it.bookId, it.position, it.chapterId, it.updateTime)
                )
            }
        }
    }
    // Returned as the pair (bookNum, list).
    return bookNum to list
}

/**
 * Field-for-field copy that keeps the server's snake_case names on the domain ActOperation.
 */
fun ActOperationModel.toActOperation(): ActOperation = ActOperation(
    id = id,
    name = name,
    desc = desc,
    activity_index = activity_index,
    effect_time = effect_time,
    invalid_time = invalid_time,
    status = status,
    num_property = num_property,
    num_used = num_used,
    dialog_title = dialog_title,
    dialog_sub_title = dialog_sub_title,
    dialog_bg = dialog_bg,
    url = url,
    image = image,
    insert_time = insert_time,
    update_time = update_time
)

/**
 * The payment message, banner, store recommendation and event list are mapped only when present
 * and stay null otherwise. prizeList is mapped without a null check.
 */
fun DialogRecommendModel.toDialogRecommend(): DialogRecommend = DialogRecommend(
    paymentMessage = paymentMessage?.let {
        // Copies the payment outcome, including order type, price, and the product and bonus
        // counts.
        PaymentMessage(
            code = it.code,
            desc = it.desc,
            msg = it.msg,
            productNum = it.productNum,
            bonusNum = it.bonusNum,
            orderType = it.orderType,
            orderPrice = it.orderPrice
        )
    },
    banner = banner?.let {
        // The banner keeps only type, desc and image.
        DialogRecommendBanner(
            type = it.type,
            desc = it.desc,
            image = it.image,
        )
    },
    storeRecommend = storeRecommend?.toStoreRecommend(),
    eventList = eventList?.let { list ->
        DialogEventList(
            name = list.name,
            listEvent = list.listEvent.map {
                // Each event prize is copied in order. The list name is kept on the wrapper, not
                // on each event.
                DialogEvent(
                    prizeId = it.prizeId,
                    prizeName = it.prizeName,
                    prizeCondition = it.prizeCondition,
                    prizeValue = it.prizeValue,
                    prizeExpire = it.prizeExpire,
                    prizeStatus = it.prizeStatus,
                    prizeDesc = it.prizeDesc,
                    prizeType = it.prizeType,
                    prizeIcon = it.prizeIcon
                )
            }
        )
    },
    title = title,
    dialogTitle = dialogTitle,
    buttonTitle = buttonTitle,
    isOpen = isOpen,
    landingUrl = landingUrl,
    prizeList = prizeList.map {
        // Prize entries keep icon, number, unit and expiry as given.
        PrizeItem(
            icon = it.icon,
            number = it.number,
            unit = it.unit,
            expire = it.expire,
        )
    }
)

/**
 * Mostly a direct copy, but the string isRecommend becomes an enum by exact, case-sensitive
 * comparison. For example, "recommend" gives RECOMMEND and "activity" gives ACTIVITY, while
 * "Recommend" or any other value gives NONE.
 */
fun PurchaseProductModel.toPurchaseProduct(): PurchaseProduct = PurchaseProduct(
    productId = productId,
    purchase = purchase,
    productType = productType,
    isSelected = isSelected,
    productName = productName,
    productDetails = productDetails,
    isRecommend = if (isRecommend == "recommend") PurchaseProduct.ProductType.RECOMMEND else if (isRecommend == "activity") PurchaseProduct.ProductType.ACTIVITY else PurchaseProduct.ProductType.NONE,
    monthPrice = monthPrice,
    validStr = validStr,
    welfare = welfare,
    subLink = subLink,
    subText = subText,
    discount = discount,
    needValidate = needValidate,
    productLabel = productLabel,
    productBasePrice = productBasePrice,
    country = country,
    registerTime = registerTime,
    taskId = taskId,
    id = id,
    activityName = activityName,
    productCurrency = productCurrency,
    statusText = statusText
)

/**
 * isNeedLogin is true only when the model value equals 1. Any other number gives false.
 */
fun ActAllModel.toActAll(): ActAll = ActAll(
    eventId = eventId,
    eventName = eventName,
    eventDesc = eventDesc,
    activeTime = activeTime,
    expiryTime = expiryTime,
    eventStatus = eventStatus,
    fireStatus = fireStatus,
    url = url,
    isNeedLogin = isNeedLogin == 1,
    image = image
)

/**
 * total is copied from the response, not recomputed from the size of operations.
 */
fun ActOperationListModel.toActOperationList(): ActOperationList = ActOperationList(
    total = total,
    operations = operations.map { it.toActOperation() },
)

/**
 * Builds a fresh map with the same keys, turning each value into an AdConfig. It then copies the
 * result into a mutable map so callers can add or replace entries.
 */
fun AdsConfigsModel.toAdsConfigs(): AdsConfigs = AdsConfigs(
    adsConfigs = adsConfigs.mapValues {
        // with makes the source config the receiver, so the unqualified names below read from it
        // and not from AdsConfigsModel.
        with(it.value) {
            // Time quotas, show conditions and count quotas are each split into advert, user and
            // total parts. They are copied unchanged, along with the cache settings and the show
            // interval.
            AdConfig(
                cacheExpiredTime = cacheExpiredTime,
                byAdSource = byAdSource,
                adType = adType,
                adStyle = adStyle,
                cacheTime = cacheTime,
                cacheNum = cacheNum,
                cacheMinByTime = cacheMinByTime,
                timeQuotaAdvert = timeQuotaAdvert,
                timeQuotaUser = timeQuotaUser,
                timeQuotaTotal = timeQuotaTotal,
                whenShowAdvert = whenShowAdvert,
                whenShowUser = whenShowUser,
                whenShowTotal = whenShowTotal,
                countQuotaAdvert = countQuotaAdvert,
                countQuotaUser = countQuotaUser,
                countQuotaTotal = countQuotaTotal,
                showInterval = showInterval,
            )
        }
    }.toMutableMap()
)

/**
 * Plain copy. toBook uses it only to read authorHomeLink.
 */
fun AuthorModel.toAuthor() = Author(
    name = name,
    authorId = authorId,
    portrait = portrait,
    qualityPublisher = qualityPublisher,
    authorHomeLink = authorHomeLink
)

/**
 * Direct copy of the badge display fields.
 */
fun BadgeItemModel.toBadgeItem() = BadgeItem(
    badgeShow = badgeShow,
    badgeText = badgeText,
    badgeNew = badgeNew,
    badgeNum = badgeNum,
)

/**
 * Despite the name, returns a single BenefitItem. toBenefits applies it to every entry of both
 * task lists.
 */
fun BenefitsListModel.toBenefitsList() = BenefitItem(
    benefitId = benefitId,
    unit = unit,
    rewardValue = rewardValue,
    statusCode = statusCode,
    taskName = taskName,
    desc = desc,
    icon = icon,
    maxValue = maxValue,
    progress = progress,
    progressUnit = progressUnit,
    actionName = actionName,
    action = action,
    adType = adType,
    adId = adId,
    url = url,
    deepLink = deepLink,
    taskType = taskType
)

/**
 * Both task lists keep their order, and the banner is mapped only when present.
 */
fun BenefitsModel.toBenefits() = Benefits(
    welfareList = welfareList.map { it.toBenefitsList() },
    onceList = onceList.map { it.toBenefitsList() },
    banner = banner?.toLinkBanner()
)

/**
 * Direct copy of the three reading-history slots and the selection slots, one field per slot.
 */
fun BenefitsCardModel.toBenefitsCard() = BenefitsCard(
    librarySize = librarySize,
    bookHistory1Name = bookHistory1Name,
    bookHistory2Name = bookHistory2Name,
    bookHistory3Name = bookHistory3Name,
    bookHistory1Cover = bookHistory1Cover,
    bookHistory2Cover = bookHistory2Cover,
    bookHistory3Cover = bookHistory3Cover,
    title = title,
    select1Title = select1Title,
    select1Cover = select1Cover,
    select1Link = select1Link,
    select2Title = select2Title,
    select2Cover = select2Cover,
    select2Link = select2Link,
    select3Title = select3Title,
    select3Cover = select3Cover,
    select3Link = select3Link,
    select4Title = select4Title,
    select4Cover = select4Cover
)

/**
 * Mostly a direct copy, with three derived values. cacheTime is the current Unix time in seconds
 * when this call runs, inPublicLibrary is false, and authorHomeLink comes from the nested author
 * or falls back to an empty string when there is no author. Because cacheTime is read on each
 * call, mapping the same model twice can give different books. Example: a clock reading of 5,999
 * ms stores 5, since integer division drops the remainder.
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
    cover = cover?.f0(),
    cacheTime = System.currentTimeMillis() / 1000,
    inPublicLibrary = false,
    latestChapterUpdate = latestChapterUpdate,
    bookUpdateState = bookUpdateState,
    score = score,
    bookTag = bookTag,
    createTime = createTime,
    copyright = copyright,
    authorHomeLink = author?.toAuthor()?.authorHomeLink ?: "",
    ageClass = ageClass,
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    bookVip = bookVip,
    isVipPreempt = isVipPreempt,
    rankGroupId = rankGroupId,
    rankType = rankType
)

/**
 * Direct copy of a book's reward and sign-in state.
 */
fun BookRewardModel.toBookReward() = BookReward(
    bookId = bookId,
    bookCoverUrl = bookCoverUrl,
    reviewDesc = reviewDesc,
    reviewId = reviewId,
    signInCoin = signInCoin,
    signInCoinUnit = signInCoinUnit,
    isSignIn = isSignIn,
    shareCoinUnit = shareCoinUnit,
    nextAccessData = nextAccessData
)

/**
 * Maps a book subscription to ChapterBuyInfo, copying status, timings, rewards, units and the link
 * unchanged.
 */
fun BookSubscriptionModel.toBookSubscription() = ChapterBuyInfo(
    status = status,
    accessValidTime = accessValidTime,
    autoDeductTime = autoDeductTime,
    coinReward = coinReward,
    depositReward = depositReward,
    endTime = endTime,
    unit = unit,
    subscribeUnit = subscribeUnit,
    link = link
)

/**
 * Direct copy of a book topic with its counters and its hot and good markers.
 */
fun BookTopicModel.toBookTopic() = BookTopic(
    topicId = topicId,
    userId = userId,
    topicTitle = topicTitle,
    topicIntro = topicIntro,
    bookNumber = bookNumber,
    commentNumber = commentNumber,
    thumbsUpNumber = thumbsUpNumber,
    topicTag = topicTag,
    isHot = isHot,
    isGood = isGood
)

/**
 * bookId comes from the caller, not from the model, and is stamped on the resulting Chapter.
 */
fun SimpleChapterModel.toSimpleChapter(bookId: Int) = Chapter(
    chapterId = chapterId,
    bookId = bookId,
    number = number,
    title = title,
    type = type
)

/**
 * status and finish become booleans that are true only for 1. The chapter is mapped through
 * toChapterDetail without a null check, while hint and balance stay null when absent.
 */
fun ChapterDetailNewModel.toChapterUnlock() = ChapterUnlock(
    status = status == 1,
    isTips = isTips,
    message = message,
    content = chapter.toChapterDetail(),
    hint = hint?.let {
        // The hint copies three gift tiers, each with its own icon URL, plus the title,
        // description and button.
        ChapterUnlockHint(
            title = it.title,
            desc = it.desc,
            buttonTitle = it.buttonTitle,
            buttonDeepLink = it.buttonDeepLink,
            gift3 = it.gift3,
            gift10 = it.gift10,
            gift20 = it.gift20,
            giftIconUrl3 = it.giftIconUrl3,
            giftIconUrl10 = it.giftIconUrl10,
            giftIconUrl20 = it.giftIconUrl20
        )
    },
    finish = finish == 1,
    finishId = finishId,
    balance = balance?.let {
        // Balance copies the coin, predeposit and both premium book balances, plus channelPriority
        // and recommendPopUp.
        Balance(
            coinBalance = it.coinBalance,
            predepositBalance = it.predepositBalance,
            premiumBookBalance = it.premiumBookBalance,
            premiumGiftBookBalance = it.premiumGiftBookBalance,
            channelPriority = it.channelPriority,
            recommendPopUp = it.recommendPopUp
        )
    }
)

/**
 * data is used without a null check. Its three fields are passed positionally as bookId,
 * chapterId, complained.
 */
fun ComplaintChapterModel.toComplaintChapter() = ComplaintChapter(
    code = code,
    desc = desc,
    data = data.let { ComplaintChapterData(it.bookId, it.chapterId, it.complained) }
)

/**
 * Each channel keeps only its title and tag, in response order.
 */
fun DiscoverChannelListModel.toDiscoverChannelList() = DiscoverChannelList(
    list = list.map {
        DiscoverChannel(
            channelTitle = it.channelTitle,
            channelTag = it.channelTag
        )
    })

/**
 * Direct copy. toBenefits reuses it for its optional banner.
 */
fun LinkBannerModel.toLinkBanner() = LinkBanner(
    link = link,
    bannerImage = bannerImage,
    floatImage = floatImage
)

/**
 * The model's id is stored as menuId. The other fields keep their names.
 */
fun MotionMenuModel.toMotionMenu() = MotionMenu(
    deepLink = deepLink,
    icon = icon,
    menuId = id,
    title = title,
    position = position,
    showType = showType,
    showValue = showValue,
    showColor = showColor,
)

/**
 * Direct copy of a payment channel, including the country limit flag, the minimum and maximum
 * amounts, and the rule.
 */
fun PaymentChannelModel.toPaymentChannel() = PaymentChannel(
    channelId = channelId,
    channelName = channelName,
    preferredIcon = preferredIcon,
    descIcon = descIcon,
    displayName = displayName,
    channelOrder = channelOrder,
    isLimitCountry = isLimitCountry,
    amountLimitMax = amountLimitMax,
    amountLimitMin = amountLimitMin,
    channelRule = channelRule,
    region = region
)

/**
 * The nested dialogRecommend is mapped without a null check through toDialogRecommend, which can
 * itself build a full store recommendation.
 */
fun PaymentResultModel.toPaymentResult() = PaymentResult(
    setValidate = setValidate,
    setReturnUrl = setReturnUrl,
    dialogRecommend = dialogRecommend.toDialogRecommend(),
    queueOrder = queueOrder,
    queueNumber = queueNumber
)

/**
 * Direct copy of a premium product's price, currency and subscription link fields.
 */
fun PremiumModel.toPremium(): PremiumDetail = PremiumDetail(
    productId = productId,
    productType = productType,
    isSelected = isSelected,
    productName = productName,
    productDetails = productDetails,
    productMoney = productMoney,
    productCurrency = productCurrency,
    productBasePrice = productBasePrice,
    monthPrice = monthPrice,
    subLink = subLink,
    subText = subText
)

// Ranking tab mapper functions
fun RankingTabListModel.toRankingTabList() = RankingTabList(
    list = list.map { tab ->
        RankingTab(
            zone = tab.zone,
            name = tab.name,
            filter = tab.filter.map { select ->
                RankingSelect(
                    id = select.id,
                    name = select.name,
                    titleTips = select.titleTips,
                    titleDefault = select.titleDefault,
                    recommend = select.recommend,
                    nameImg = select.nameImg
                )
            },
            tabId = tab.tabId,
            isSelected = tab.isSelected,
            type = tab.type,
            icon = tab.icon
        )
    }
)

/**
 * The cover follows the same nullable rule as the search and book covers. ranking and rankingValue
 * are copied as received, not recomputed.
 */
fun RankBookModel.toRankBook() = RankBook(
    ranking = ranking,
    rankingValue = rankingValue,
    authorName = authorName,
    className = className,
    bookId = bookId,
    name = name,
    shortIntro = shortIntro,
    cover = cover?.f0(),
    tags = tags,
    subclassName = subclassName,
    updateTime = updateTime,
    giftSwitch = giftSwitch,
    authorId = authorId,
    authorPortrait = authorPortrait,
    bookTag = bookTag,
    badgeText = badgeText,
    hint = hint,
    wordCount = wordCount,
)

/**
 * Books keep the order of the response.
 */
fun RankingBookListModel.toRankingBookList() = RankingBookList(
    list = list.map { it.toRankBook() },
    hint = hint
)

// RecentCollect mapper functions
fun RecentCollectModel.toRecentCollect() = RecentCollect(
    class_name = className,
    des = des,
    list = list.map {
        // Each collected book keeps both score and score2, and its cover goes through f0 only when
        // it is non-null.
        ShelfRecentCollectBook(
            bookId = it.bookId,
            sectionId = it.sectionId,
            userId = it.userId,
            name = it.name,
            authorName = it.authorName,
            status = it.status,
            className = it.className,
            subclassName = it.subclassName,
            cover = it.cover?.f0(),
            score = it.score,
            bookTag = it.bookTag,
            badgeText = it.badgeText,
            score2 = it.score2,
        )
    },
    tab = tab
)
