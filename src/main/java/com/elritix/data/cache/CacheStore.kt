/*
 * Wraps the cache file in typed getters and setters and builds the keys for cached responses and
 * their write times. Keys of cached responses begin with prefix(), the language tag.
 * Recommendation keys also end with the section and the stored user id, so a change of language or
 * user reads other entries. Every write goes through apply(), which returns before the value
 * reaches disk, while later reads in the process already see it. Paragraph comment counts live in
 * a separate MMKV store, and only their fetch time goes into this file.
 */
package com.elritix.data.cache

import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.RecommendModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import java.util.Locale

/**
 * Typed reads and writes over the [CacheClient] file. Setters take the value first and the key
 * last where the callers do, as in [putLong] and [getInt].
 */
class CacheStore(val provider: CacheClient) {

    /**
     * Read through the provider on each use rather than held as a field.
     */
    private val preferences get() = provider.preferences

    /** Cached content differs per language, so keys of cached responses start with this. */
    fun prefix(): String = getString(KEY_LANGUAGE, Locale.getDefault().toLanguageTag())

    /** The reader's chosen section (gender channel), 1 until one is chosen. */
    fun defaultPage(): Int = getInt(1, KEY_SECTION)

    /** Who the cached responses are for: the stored user id, 0 for nobody. */
    fun getLogin(): Int = getStoredUserId()

    /** When the cache entry [key] was last written, 0 if never. */
    fun getValidTimeTo(key: String): Long = getLong(key)

    /** Marks the cache entry [key] as written now. */
    fun putValidTimeTo(key: String) = putLong(System.currentTimeMillis(), key)

    /**
     * The platform call is typed nullable, so the elvis keeps the result non-null by falling back
     * to the default.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * 0 doubles as "never written", which getValidTimeTo relies on.
     */
    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putLong(value: Long, key: String) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * The default comes before the key here, unlike in getString and getBoolean.
     */
    fun getInt(default: Int, key: String): Int = preferences.getInt(key, default)

    fun putInt(value: Int, key: String) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Keeps [chapterId]'s paragraph comment counts (ParagraphCommentsCallable reads them back) and,
     * per [userId], the [time] they were fetched.
     */
    fun putParagraphComments(bookId: Int, chapterId: Int, counts: Map<String, Int>, time: Long, userId: Int) {
        // One MMKV store per book, keyed by chapter id, holds the counts as a JSON object string.
        // For example, bookId 7 and chapterId 12 write key "12" in the store
        // "book:7:chapter:paragraph".
        MMKV.mmkvWithID("book:$bookId:chapter:paragraph").encode(chapterId.toString(), JSONObject(counts).toString())
        // The time key carries the user id, so each user keeps their own fetch time for the same
        // chapter's counts.
        putLong(time, "book:$bookId:chapter:$chapterId:comments_time:$userId")
    }

    /** The id of the user signed in last, kept across starts; 0 when nobody is. */
    fun getStoredUserId(): Int = getInt(0, KEY_USER_ID)

    /**
     * saveRecommend reads this id when it builds its keys, so changing it changes which cached
     * recommendations are found.
     */
    fun setStoredUserId(userId: Int) = putInt(userId, KEY_USER_ID)

    /** Forgets the stored user id. */
    fun clearUser() = remove(KEY_USER_ID)

    /**
     * Keeps an app page's recommendation for a section and the signed-in user, stamped with the
     * time; RecommendCacheEmitter reads it back under the same keys.
     */
    fun saveRecommend(section: Int, appPage: String, model: RecommendModel) {
        // For section 2 and user 15 the suffix is "2_15". With nobody stored it is "2_0".
        val suffix = "${section}_${getStoredUserId()}"
        putString("${prefix()}:$appPage:recommend:$suffix", provider.moshi().adapter(RecommendModel::class.java).toJson(model))
        // This key differs from the data key only in recommend_time, so the two must be renamed
        // together.
        putLong(System.currentTimeMillis(), "${prefix()}:$appPage:recommend_time:$suffix")
    }

    /** Keeps a section's tag groups; the time key nests the full key, as NewGenreEmitter reads it. */
    fun saveNewGenre(section: Int, model: NewGenreListModel) {
        // With prefix "en" and section 1 the key is "en:newGenre:1", and the time key below
        // becomes "en:en:newGenre:1:time", with the prefix twice.
        val key = "${prefix()}:newGenre:$section"
        putString(key, provider.moshi().adapter(NewGenreListModel::class.java).toJson(model))
        putLong(System.currentTimeMillis(), "${prefix()}:$key:time")
    }

    /** The reader's country id, which search sends with its requests; 0 until one is stored. */
    fun getCountryId(): Int = getInt(0, KEY_COUNTRY_ID)

    /**
     * Preference keys shared with every reader of this file. Renaming one leaves values stored
     * under the old name unread.
     */
    companion object {
        const val KEY_LANGUAGE = "app_language"
        const val KEY_SECTION = "gender_section"
        const val KEY_USER_ID = "user_id"
        const val KEY_COUNTRY_ID = "country_id"
    }
}
