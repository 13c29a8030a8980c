/*
 * Declares the Retrofit HTTP contract the data layer uses for accounts, bookshelf sync, chapters,
 * reading history, payments, rewards, recommendations and reports. Retrofit turns each annotated
 * method into a request. The URL is the method's path resolved against the base URL the Retrofit
 * instance was built with. Parameters go into the query string, a form body, a multipart body or a
 * converter-serialized body, as their annotations say. Every method returns an RxJava Single or
 * Completable, so nothing is sent until a caller subscribes, and each subscription issues its own
 * request. Responses are parsed by the Retrofit instance's converter, except where a raw
 * ResponseBody is returned.
 */
package com.elritix.data.network

import io.reactivex.Completable
import io.reactivex.Single

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdRewardModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BaseDataModel
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.DailyRewardsModel
import com.elritix.data.network.model.DedicatedCouponInfoModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.GiftPackItemModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.MonTicketModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PopupActListModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.ShieldListModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.TortBookInfoModel
import com.elritix.data.network.model.UpdateBookListModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VipDailyRewardsModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Members are only reached through the proxy Retrofit generates for this interface, so the IDE's
 * unused warnings are silenced for the whole type.
 */
@Suppress("unused")
interface NetworkApi {

    /**
     * The part has no name in its annotation, so it must be a MultipartBody.Part that already
     * carries its own form-data name and content type.
     */
    @Multipart
    @POST("v1/user.upload_avatar")
    fun uploadAvatar(@Part part: MultipartBody.Part): Single<UploadAvatarModel>

    /**
     * With FormUrlEncoded, each Field goes into an application/x-www-form-urlencoded body rather
     * than the URL.
     */
    @FormUrlEncoded
    @POST("v1/user.nick")
    fun updateNickname(@Field("nickname") nickname: String): Single<Any>

    @GET("v1/user.info")
    fun getUserInfo(): Single<UserModel>

    /**
     * Every entry of the map becomes one query parameter, so the caller chooses the keys; values
     * are URL-encoded by Retrofit.
     */
    @GET("v1/user.sns")
    fun getSnsAuth(@QueryMap map: Map<String, String>): Single<AuthModel>

    @GET("v1/user.bindsns")
    fun bindSns(@QueryMap map: Map<String, String>): Single<Any>

    /**
     * A path starting with a slash resolves from the host root, dropping any path segment in the
     * base URL. With a base URL ending in /api/, this goes to /v1/user.snscancel while relative
     * paths go to /api/v1/... The body is serialized by the converter, not form-encoded.
     */
    @POST("/v1/user.snscancel")
    fun cancelSns(@Body snsModel: SnsModel): Single<Any>

    @FormUrlEncoded
    @POST("v1/user.send_email")
    fun sendEmailCode(
            @Field("email") email: String,
            @Field("send_type") type: String
    ): Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    fun setEmailPassword(
            @Field("email") email: String,
            @Field("password") password: String,
            @Field("email_code") code: String,
            @Field("send_type") type: String
    ): Single<AuthModel>

    /**
     * Posts to the same endpoint as setEmail, adding the send_type field; the two differ only in
     * that field.
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmailWithType(
            @Field("user_email") email: String,
            @Field("email_code") code: String,
            @Field("send_type") type: String
    ): Single<MessageModel>

    /**
     * Same endpoint as setEmailWithType but sends no send_type field at all.
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmail(
            @Field("user_email") email: String,
            @Field("email_code") code: String
    ): Single<MessageModel>

    /**
     * Root-relative path, so it ignores any path segment of the base URL.
     */
    @GET("/v1/user.snsdetail")
    fun getSnsDetail(): Single<BindAccountModel>

    @FormUrlEncoded
    @POST("v1/user.block")
    fun blockUser(@Field("block_user_id") blockUserId: String): Single<MessageModel>

    /**
     * Although this saves state, it is a GET, so every value travels in the query string. Floats
     * are written with their toString form, so 1.5f is sent as 1.5. The textOrder argument is sent
     * under the order_file key.
     */
    @GET("v1/bookshelf.save")
    fun saveBookshelf(
            @Query("tid") tid: Int,
            @Query("status") status: Int,
            @Query("top") top: Int,
            @Query("order") order: Float,
            @Query("order_file") textOrder: Float,
            @Query("parent_tid") parentTid: String
    ): Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/task.finish")
    fun finishTask(@Field("id") id: Int): Single<MessageModel>

    /**
     * Shares its endpoint with syncBookshelfRaw; this one lets the converter parse the reply into
     * an untyped object.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelf(@Body body: RequestBody): Single<Any>

    /**
     * Returning ResponseBody skips the converter and hands the caller the unparsed bytes of the
     * same sync reply.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelfRaw(@Body body: RequestBody): Single<ResponseBody>

    /**
     * Because section is marked encoded, Retrofit inserts it as given. A caller must
     * percent-encode it first, or a value containing & or = would split into extra query
     * parameters.
     */
    @GET("v1/bookshelf.pull")
    fun pullBookshelf(
            @Query("mode") type: Int,
            @Query(value = "section", encoded = true) section: String
    ): Single<ResponseBody>

    /**
     * Paged by offset and limit; the list is parsed straight from the response body with no
     * wrapper.
     */
    @GET("v1/feedback.my_feedback_list")
    fun getMyFeedbackList(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Single<List<UserFeedModel>>

    /**
     * The argument is sent under the feed_id key whatever its local name.
     */
    @GET("v1/feedback.detail")
    fun getFeedbackDetail(@Query("feed_id") offset: Int): Single<List<FeedDetailModel>>

    /**
     * Named parts that are not RequestBody, such as parent_id, feed_class and system, are
     * serialized by the converter before being sent. The pictures list adds one part per element,
     * so an empty list sends only the text parts.
     */
    @Multipart
    @POST("v1/feedback.add")
    fun addFeedback(
            @Part("feed_content") content: RequestBody,
            @Part("parent_id") feeId: Int,
            @Part("feed_class") feedClass: Int,
            @Part("system") system: String,
            @Part pictures: List<MultipartBody.Part>
    ): Single<MessageModel>

    /**
     * The map is serialized as the request body by the converter, not sent as form fields.
     */
    @POST("v1/feedback.add_chapter_error")
    fun addChapterError(@Body map: Map<String, String>): Single<MessageModel>

    @GET("v1/book.show")
    fun getBook(@Query("book_id") bookId: Int): Single<BookModel>

    /**
     * Overloaded: this one takes a book id and reads book.user_score, while the parameterless
     * getUserScore reads user.surplus and returns a balance.
     */
    @GET("v1/book.user_score")
    fun getUserScore(@Query("book_id") bookId: Int): Single<ScoreModel>

    /**
     * Only the three score fields are sent in the form body.
     */
    @FormUrlEncoded
    @POST("v1/score.post")
    fun postScore(
            @Field("score_target") scoreTarget: Int,
            @Field("translation_quality") translationQuality: Int,
            @Field("story_development") storyDevelopment: Int
    ): Single<MessageModel>

    /**
     * A null spread_shield is left out of the query entirely; true or false is sent as that
     * literal text.
     */
    @GET("v1/chapter.ordered")
    fun getOrderedChapters(
            @Query("book_id") bookId: Int,
            @Query("spread_shield") isSpreadShield: Boolean?
    ): Single<BookSubscriptionModel>

    /**
     * Both ids are substituted into the path, and the two flags are sent as integers. For example,
     * book 12 and chapter 34 request v1/chapter2/12/34.
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetail(
            @Path("book_id") bookId: Int,
            @Path("chapter_id") chapterId: Int,
            @Query("auto_subscribe") autoSubscribe: Int,
            @Query("is_preview_content") isPreviewContent: Int
    ): Single<ChapterDetailNewModel>

    @POST("v1/readlog.batchsave")
    fun saveReadLogBatch(
            @Body cloudSave: HistoryCloudSave
    ): Single<MessageModel>

    @POST("v1/readlog.delete")
    fun deleteReadLog(
            @Body cloudDelete: HistoryCloudDelete
    ): Single<MessageModel>

    @GET("v1/readlog.get")
    fun getReadLog(@Query(value = "book_id") bookId: Int): Single<ReadLogModel>

    /**
     * Paging here uses an opaque string cursor in next_offset instead of a numeric offset. The
     * section value is inserted unencoded, as in pullBookshelf.
     */
    @GET("v1/readlog.pull")
    fun pullReadLog(
            @Query(value = "next_offset") offset: String,
            @Query(value = "limit") limit: Int,
            @Query(value = "section", encoded = true) section: String
    ): Single<PaginationModel<ReadLogItemModel>>

    /**
     * Retrofit omits a Field whose value is null. Passing null for range or begin leaves batch or
     * begin_chapter_id out of the form body.
     */
    @FormUrlEncoded
    @POST("v1/chapter.batch3")
    fun syncChapterBatchWithRange(
            @Field("book_id") bookId: Int,
            @Field("chapter_num") size: Int,
            @Field("batch") range: Int?,
            @Field("begin_chapter_id") begin: Int?
    ): Single<Any>

    /**
     * A null beginChapterId omits begin_chapter_id from the form.
     */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    fun getChapterDownloadList(
            @Field("book_id") bookId: Int,
            @Field("begin_chapter_id") beginChapterId: Int?
    ): Single<ChapterDownloadListModel>

    @GET("v1/user.cost_list")
    fun getCostList(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Single<List<CostBookModel>>

    @GET("v1/user.cost_detail")
    fun getCostDetailList(
            @Query("book_id") bookId: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Single<List<CostDetailModel>>

    /**
     * Takes only an offset; no limit is sent, so page size is whatever the server returns.
     */
    @GET("v1/user.batch_detail")
    fun getBatchDetails(
            @Query("book_id") bookId: Int,
            @Query("parent_id") batchId: Int,
            @Query("offset") offset: Int
    ): Single<List<BatchSubscribeDetailModel>>

    @GET("v1/myvip.detail")
    fun getVipDetail(): Single<UserVipOwnerModel>

    /**
     * Query keys come entirely from the caller's map.
     */
    @GET("v1/charge.info_by_product_id")
    fun getProductInfo(@QueryMap map: Map<String, String>): Single<PurchaseProductModel>

    /**
     * The map becomes a converter-serialized body. The Huawei variant below differs only in its
     * endpoint.
     */
    @POST("v1/charge.google")
    fun verifyGoogleCharge(@Body map: Map<String, String>): Single<PaymentResultModel>

    @POST("v1/charge.huawei")
    fun verifyHuaweiCharge(@Body map: Map<String, String>): Single<PaymentResultModel>

    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    fun setUserLang(@Field("lang") lang: String): Single<MessageModel>

    /**
     * Query keys come from the caller's map.
     */
    @GET("v1/charge.channel_pay_list")
    fun getChannelPayList(
            @QueryMap map: Map<String, String>
    ): Single<PaymentChannelsPayListModel>

    /**
     * Both trailing ids are nullable and are dropped from the form when null. The pocId argument
     * is sent as opc_id and rechargeRecallId as to_stay_recharge_id, so local names do not match
     * the wire keys.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun createOrder(
            @Field("product_id") productId: String,
            @Field("channel_code") channelCode: String,
            @Field("order_type") orderType: Int,
            @Field("book_id") bookId: String,
            @Field("section") section: Int,
            @Field("payment_type") paymentType: String,
            @Field("country_code") countryCode: String,
            @Field("opc_id") pocId: Int?,
            @Field("to_stay_recharge_id") rechargeRecallId: Int?
    ): Single<PaymentOrderModel>

    /**
     * Query keys come from the caller's map; the reply bundles products with banner data in one
     * model.
     */
    @GET("v1/charge.list")
    fun getPurchaseList(@QueryMap map: Map<String, String>): Single<PurchaseWithBannerModel>

    @GET("v1/user.charge")
    fun getPurchaseDetails(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Single<List<PurchaseDetailModel>>

    @GET("v1/month_ticket.user_balance")
    fun getMonthTicketBalance(): Single<MonTicketModel>

    /**
     * Parameterless overload of getUserScore; it hits a different endpoint and yields a balance,
     * not a score.
     */
    @GET("v1/user.surplus")
    fun getUserScore(): Single<BalanceModel>

    @GET("v1/notification.usercenter")
    fun getUserBadges(): Single<UserBadgeModel>

    @GET("v1/index.quickentry")
    fun getQuickEntry(): Single<ActQuickMapModel>

    @GET("v1/user.userCenterMotionMenu")
    fun getMotionMenu(): Single<List<MotionMenuModel>>

    /**
     * Two separate endpoints return differently shaped daily premium rewards; choose by the model
     * the caller expects.
     */
    @GET("v1/vip.pick_daily_premium")
    fun pickDailyPremium(): Single<DailyRewardsModel>

    @GET("v1/vip.pick_daily_premium2")
    fun pickDailyPremium2(): Single<VipDailyRewardsModel>

    @GET("v1/user.premium")
    fun getPremiumList(
            @Query(value = "offset") offset: Int,
            @Query(value = "limit") limit: Int
    ): Single<List<PremiumModel>>

    /**
     * The request model is serialized by the converter as the body.
     */
    @POST("v1/welfare.receive")
    fun receiveWelfare(
            @Body welfareReceiveModel: WelfareReceiveModel
    ): Single<MessageModel>

    @GET("v1/welfare.daily_new")
    fun getDailyWelfare(): Single<BenefitsModel>

    @GET("v1/sign.continued_list")
    fun getWelfareSignList(): Single<WelfareSignModel>

    /**
     * Both flags are integers in the query; isAds carries the ads switch as a number.
     */
    @GET("v1/sign.continued2")
    fun getSignDialogRecommend(
            @Query(value = "section") section: Int,
            @Query(value = "ads") isAds: Int
    ): Single<DialogRecommendModel>

    /**
     * The payload arrives wrapped in BaseDataModel, so callers unwrap it before use.
     */
    @GET("v1/book.getBookInfoByBookLastPage")
    fun getLastPageBookInfo(
            @Query("book_id") bookId: Int
    ): Single<BaseDataModel<LastPageBookInfoModel>>

    /**
     * Root-relative path; it ignores any base URL path segment.
     */
    @GET("/v1/reward.reward_rank")
    fun getRewardTopThree(@Query("book_id") bookId: Int): Single<RewardTopThreeModel>

    /**
     * Root-relative path; returns at most the requested limit of ranks if the server honours it.
     */
    @GET("/v1/reward.ranking")
    fun getFanRanks(@Query("book_id") bookId: Int,
                    @Query("limit") limit: Int) : Single<FanRanksListModel>

    /**
     * Root-relative path; paged by limit and offset, with isHtml sent as an integer flag.
     */
    @GET("/v1/reward.history")
    fun getRewardHistory(@Query("book_id") bookId: Int, @Query("is_html") isHtml: Int,
                         @Query("limit") limit: Int, @Query("offset") offset: Int)
            : Single<List<BookRewardModel>>

    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook(@Field("book_id") bookId: Int, @Field("prize_id") prizeId: Int): Single<Any>

    @GET("v1/event.getBookLastPageGetPremiumPrize")
    fun getLastPagePremiumPrize(
            @Query(value = "event_id") eventId: Int,
            @Query(value = "prize_id") prizeId: Int
    ): Single<MessageModel>

    @GET("v1/event.bookLastPageGetPremiumActivity")
    fun getLastPagePremiumActivity(
            @Query("book_id") bookId: Int
    ): Single<DedicatedCouponInfoModel>

    @GET("v1/user.getUserPrizeListByPack")
    fun getGiftPackItems(): Single<List<GiftPackItemModel>>

    @GET("v1/popup.list")
    fun getPopupList(): Single<PopupActListModel>

    @GET("v1/version.update_tips")
    fun getUpdateTips(): Single<AppVersionNewModel>

    /**
     * The reply is a JSON object whose keys map to lists of books, parsed into a map keyed by
     * those strings.
     */
    @GET("v1/bookshelf.gradeBook")
    fun getShelfGradeBooks(
            @Query("section") section: Int
    ): Single<Map<String, List<ShelfGradeBookModel>>>

    @FormUrlEncoded
    @POST("v1/bookshelf.gradeDislike")
    fun dislikeShelfGrade(
            @Field("book_id") bookId: Int,
            @Field("section") section: Int
    ): Single<MessageModel>

    /**
     * A null num is omitted from the query.
     */
    @GET("v1/recommend.get")
    fun getRecommend(
            @Query("app_page") pageName: String,
            @Query("section") section: Int,
            @Query("num") num: Int?
    ): Single<RecommendModel>

    /**
     * The book id fills the path segment; spread_shield is dropped when null.
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun getSimpleChapters(
            @Path("book_id") bookId: Int,
            @Query("sort") order: Int,
            @Query("spread_shield") spreadShield: Boolean?
    ): Single<SimpleBookCatalogModel>

    @GET("v1/recommend.get_more")
    fun getMoreRecommend(
            @Query("tj_id") tjId: String,
            @Query("section") section: Int
    ): Single<StoreRecommendModel>

    @GET("v1/user.follow_author")
    fun followAuthor(
            @Query("author_user_id") authorId: Int,
            @Query("status") status: Int
    ): Single<MessageModel>

    @GET("v1/ads.config")
    fun getAdsConfig(): Single<AdsConfigModel>

    /**
     * Both ids are sent as query parameters on a GET that reports a finished ad.
     */
    @GET("v1/ads.finish_new")
    fun finishAdReward(
            @Query("id") adsId: Int,
            @Query("version_id") versionId: Int
    ): Single<AdRewardModel>

    @FormUrlEncoded
    @POST("v1/report.book_content")
    fun reportBookContent(
            @Field("book_id") bookId: Int,
            @Field("chapter_id") chapterId: Int,
            @Field("type") type: String
    ): Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/complaint.submit_save")
    fun complainChapter(
            @Field("book_id") bookId: Int,
            @Field("chapter_id") chapterId: Int,
            @Field("complaint_type") complaintType: Int
    ): Single<ComplaintChapterModel>

    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    fun complainComment(
            @Field("comment_id") commentId: Int,
            @Field("complaint_type") complaintType: Int
    ): Single<ComplaintChapterModel>

    @GET("v1/complaint.user_shield_list")
    fun getUserShieldList(): Single<ShieldListModel>

    /**
     * Paged by offset and limit; isHtml is an integer flag.
     */
    @GET("v1/messagecenter.listByType")
    fun getMessagesByType(
            @Query("type") type: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("is_html") isHtml: Int
    ): Single<MessageDataModel>

    /**
     * The batch model is serialized by the converter as the body.
     */
    @POST("v1/messagecenter.batchDelete")
    fun deleteMessagesBatch(
            @Body batchMessageModel: BatchMessageModel
    ): Single<MessageModel>

    /**
     * Both nullable limits are omitted from the query when null, leaving only app_page, book_id
     * and offset.
     */
    @GET("v1/recommend.get_with_content")
    fun getRecommendWithContent(
            @Query("app_page") pageName: String,
            @Query("book_id") bookId: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int?,
            @Query("chapter_limit") cLimit: Int?
    ): Single<EndPageBookModel>

    @GET("v1/recommend.tag_group_list")
    fun getTagGroupList(@Query("section") section: Int): Single<NewGenreListModel>

    /**
     * Root-relative path; it ignores any base URL path segment.
     */
    @GET("/v1/item_recommend.index")
    fun getItemRecommend(
            @Query("id") id: Int,
            @Query("section") section: Int
    ): Single<SubRecommendModel>

    @GET("v1/recommend.index2")
    fun getIndexRecommend(
            @Query("section") section: Int,
            @Query("new_user") newUser: Int
    ): Single<List<StoreRecommendModel>>

    /**
     * Root-relative path; paging uses a next_id cursor with a limit rather than an offset.
     */
    @GET("/v1/recommend.discoun_book")
    fun getDiscountBooks(
            @Query("id") id: Int,
            @Query("limit") limit: Int,
            @Query("next_id") nextId: Int
    ): Single<StoreRecommendModel>

    /**
     * Paged by offset and limit within one channel and section.
     */
    @GET("v1/index.guessyoulike")
    fun getGuessYouLike(
            @Query("section") section: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("channel_id") channelId: String
    ): Single<List<BookModel>>

    @GET("v1/index.updateBookList")
    fun getUpdatedBookList(
            @Query("section") section: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("channel_id") channelId: String
    ): Single<UpdateBookListModel>

    @GET("v1/channel.index")
    fun getChannelIndex(
            @Query("channel_id") channelId: String,
            @Query("section") section: Int
    ): Single<SubRecommendModel>

    @GET("v1/index.channelList")
    fun getChannelList(
            @Query("section") section: Int
    ): Single<DiscoverChannelListModel>

    @GET("v1/popup.adsense")
    fun getAdsensePopup(@Query("pop_position") position: Int): Single<ActOperationListModel>

    @GET("v1/firebase.upload_id")
    fun uploadFirebaseId(@Query("push_id") pushId: String): Single<Any>

    /**
     * Paging uses a string next_id cursor plus a limit.
     */
    @GET("v1/charge.task_list")
    fun getTaskList(
            @Query("next_id") nextId: String,
            @Query("limit") limit: Int
    ): Single<ActAllListModel>

    @FormUrlEncoded
    @POST("v1/report.reading")
    fun reportReading(@Field("during") during: Int): Single<ReadingReportModel>

    /**
     * The aoid argument is sent under the oaid key; all four values are plain query strings.
     */
    @GET("v1/report.app_id")
    fun reportAppId(
            @Query("gaid") gaid: String,
            @Query("oaid") aoid: String,
            @Query("distinct_id") did: String,
            @Query("from_channel") channel: String
    ): Single<MessageModel>

    @GET("v1/bookRank.list")
    fun getRankingTabs(@Query("section") section: Int): Single<RankingTabListModel>

    /**
     * A null catId omits rank_type_id from the query; paging here is by page number.
     */
    @GET("v1/bookRank.book_list")
    fun getRankingBooks(
            @Query("rank_type_id") catId: Int?,
            @Query("rank_id") rankId: String,
            @Query("section") section: Int,
            @Query("limit") limit: Int,
            @Query("page") page: Int
    ): Single<RankingBookListModel>

    /**
     * The batch request model is the converter-serialized body, and the reply is a bare list of
     * books.
     */
    @POST("v1/book.batch")
    fun getBooksBatch(@Body bookBatchModel: BookBatchModel): Single<List<BookModel>>

    @GET("v1/book.extention")
    fun getBookExtension(@Query("book_id") bookId: Int): Single<CheckNewBookModel>

    /**
     * The body goes through the converter and the reply is left untyped.
     */
    @POST("v1/chapter.batch2")
    fun syncChapterBatch(@Body chapterBatchModel: ChapterBatchModel): Single<Any>

    @GET("v1/share.info")
    fun getShareInfo(
            @Query("share_type") type: Int,
            @Query("target_id") targetId: Int
    ): Single<ShareInfoModel>

    /**
     * Root-relative path; it ignores any base URL path segment.
     */
    @GET("/v1/system.warn")
    fun getSystemWarn(): Single<ActOperationModel>

    /**
     * The log part is unnamed, so it must carry its own form-data name. pageUrl is a String part
     * and goes through the converter.
     */
    @Multipart
    @POST("v1/report.error_submit")
    fun submitErrorReport(
            @Part("content") content: RequestBody,
            @Part("page_url") pageUrl: String,
            @Part logFile: MultipartBody.Part
    ): Single<MessageModel>

    @GET("v1/book.free_info")
    fun getBookFreeInfo(
            @Query("book_id") bookId: Int
    ): Single<BookFreeInfoModel>

    @GET("v1/report.tortBookUrl")
    fun getTortBookInfo(@Query("book_id") bookId: Int): Single<List<TortBookInfoModel>>

    @GET("v1/version.system_switch")
    fun getSystemSwitchConfig(): Single<ReaderWelfareCenterModel>

    /**
     * Unlike the other calls, this one declares Completable as its result, and it also uses a
     * root-relative path with a leading slash.
     */
    @POST("/v1/report.ad_convert")
    fun reportAdConvert(@Body map: Map<String, String>): Completable

    /**
     * Root-relative path; the reply is a JSON object parsed into string keys with integer values.
     */
    @GET("/v1/comment.whatParagraph")
    fun getCommentParagraph(
            @Query("comment_target") type: Int,
            @Query("chapter_id") id: Int
    ): Single<Map<String, Int>>
}
