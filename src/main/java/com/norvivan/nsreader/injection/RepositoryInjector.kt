/*
 * A process-wide holder keeps the shared stores, an optional WorkManager and the user's locale,
 * and every repository getter builds a new instance wrapped around one of those stores. The
 * lateinit stores must be assigned before any getter or user-id read touches them, otherwise
 * Kotlin throws UninitializedPropertyAccessException. The user id and login state are read live
 * from the core store on each call, so they follow whatever that store currently holds.
 */
package com.norvivan.nsreader.injection

import androidx.work.WorkManager
import app.network.prefs.PreferenceApi
import app.search.SearchCache
import com.elritix.data.AccountDataRepository
import com.elritix.data.ActDataRepository
import com.elritix.data.RankDataRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookReportDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.ProfileDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import com.elritix.data.SystemPreferences
import com.elritix.data.UserDataRepository
import com.elritix.data.VipDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.preference.PreferenceDataRepository
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.useraction.UserActionDialogDataRepository
import com.elritix.data.useraction.UserActionStore
import store.CommentStore
import java.util.Locale

/**
 * Holds the data stores and creates repository instances on top of them.
 */
object RepositoryInjector {
    var initialized: Boolean = false

    lateinit var store: CoreStore
    lateinit var commentStore: CommentStore
    lateinit var searchStore: SearchCache
    lateinit var userActionStore: UserActionStore

    lateinit var preferenceStore: PreferenceApi
    /**
     * Nullable, unlike the stores, so callers must handle null until something assigns it.
     */
    var workManager: WorkManager? = null

    /**
     * Stays Locale.US until replaced, and localeTag reads it again on every access, so a change
     * here shows up in the next tag.
     */
    var userLocale: Locale = Locale.US

    // Java reports Indonesian with the legacy code "in"; the tag uses "id" instead.
    val localeTag: String
        get() = if (userLocale.language == "in") {
            // replaceFirst changes only the first "in" in the tag string and leaves any later
            // occurrence alone.
            userLocale.toLanguageTag().replaceFirst("in", "id")
        } else {
            userLocale.toLanguageTag()
        }

    /**
     * This property, userId(), getStoreCount() and currentUserId() all return the same
     * store.userId value.
     */
    val userId: Int
        get() = store.userId

    /** The signed-in user's id, 0 for nobody. */
    fun userId(): Int = store.userId

    /**
     * Only a positive id counts as signed in; 0 or a negative id counts as signed out.
     */
    fun isLoggedIn(): Boolean = store.userId > 0

    fun getVipRepository(): VipDataRepository = VipDataRepository(store)

    fun getAccountRepository(): AccountDataRepository = AccountDataRepository(store)

    fun getAuthRepository(): AuthDataRepository = AuthDataRepository(store)

    fun getBookRepository(): BookDataRepository = BookDataRepository(store)

    fun getBookShelfRepository(): BookShelfDataRepository = BookShelfDataRepository(store)

    /**
     * Backed by commentStore rather than the core store, so commentStore must be assigned before
     * this call.
     */
    fun getCommentRepository(): CommentDataRepository = CommentDataRepository(commentStore)

    /**
     * Needs preferenceStore assigned; the core store plays no part here.
     */
    fun getPreferenceRepository(): PreferenceDataRepository =
        PreferenceDataRepository(preferenceStore)

    fun getProfileRepository(): ProfileDataRepository = ProfileDataRepository(store)

    fun getUserRepository(): UserDataRepository = UserDataRepository(store)

    fun getPurchaseRepository(): PurchaseDataRepository = PurchaseDataRepository(store)

    /**
     * Built on searchStore, which has its own initialization requirement.
     */
    fun getSearchRepository(): SearchDataRepository = SearchDataRepository(searchStore)

    /**
     * Built on userActionStore, which must be assigned first.
     */
    fun getUserActionRepository(): UserActionDialogDataRepository =
        UserActionDialogDataRepository(userActionStore)

    fun getRecommendRepository(): RecommendDataRepository = RecommendDataRepository(store)

    fun getBenefitsRepository(): BenefitsDataRepository = BenefitsDataRepository(store)

    fun getBookReportRepository(): BookReportDataRepository = BookReportDataRepository(store)

    fun getActRepository(): ActDataRepository = ActDataRepository(store)

    fun getSystemPreferences(): SystemPreferences = SystemPreferences(store)

    fun getStoreRepository(): StoreDataRepository = StoreDataRepository(store)

    fun getRankRepository(): RankDataRepository = RankDataRepository(store)

    /** The signed-in user's id, 0 or below when nobody is signed in. */
    fun getStoreCount(): Int = store.userId

    fun currentUserId(): Int = store.userId

    /**
     * Returns a new SystemPreferences over the core store, the same as calling
     * getSystemPreferences().
     */
    fun getHistoryRepository(): SystemPreferences = getSystemPreferences()

    /**
     * Each call delegates to a getter above and gets a new instance of that getter's type, so it
     * shares that getter's store.
     */
    fun getNotificationRepository(): RecommendDataRepository = getRecommendRepository()

    fun getBannerRepository(): AccountDataRepository = getAccountRepository()

    fun getCartRepository(): ActDataRepository = getActRepository()
}
