package backend

import com.elritix.common.exception.ErrorModel
import com.elritix.common.network.ApiConfig
import com.elritix.common.network.NetworkConfig
import com.elritix.data.network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException

/**
 * The app's own Retrofit path (ApiConfig, ApiClient, NetworkApi) against the backend stand-in, with
 * NetworkConfig.baseUrl pointed at it: what is sent comes back, and an unknown book is an ErrorModel.
 */
class BackendStandInTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() {
        standIn.start()
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun valuesRoundTripAndAnUnknownBookIsAnError() {
        val config = ApiConfig()
        val api = ApiClient(config).api

        api.updateNickname("Lamplighter").blockingGet()
        assertEquals("Lamplighter", api.getUserInfo().blockingGet().nick)

        val book = api.getBook(101).blockingGet()
        assertEquals("The Lantern Road", book.name)
        assertTrue(book.cover!!.vert.startsWith(standIn.url()))
        val coins = api.getUserScore().blockingGet().coins
        val chapter = api.getChapterDetail(101, book.lastChapterId, 1, 0).blockingGet()
        assertTrue(chapter.success && chapter.actualUnlock && chapter.content.content.isNotEmpty())
        assertEquals(coins - chapter.unlockPrice, api.getUserScore().blockingGet().coins)

        val error = assertThrows(HttpException::class.java) { api.getBook(999).blockingGet() }
        val body = config.moshi.adapter(ErrorModel::class.java).fromJson(error.response()!!.errorBody()!!.string())!!
        assertEquals(BackendStandIn.ERROR_BOOK_NONEXISTS, body.code)
    }
}
