package app.openchat

import app.listener.OpenChatApi
import com.linecorp.linesdk.openchat.OpenChatCategory
import com.linecorp.linesdk.openchat.OpenChatRoomInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Creating a LINE OpenChat (issue 18) through OpenChatRequest and the LINE stand-in. */
@RunWith(RobolectricTestRunner::class)
class OpenChatTest {
    private val api = OpenChatApi("line-token")

    @Test
    fun anOpenChatIsCreatedWithTheInfoTheUserGave() {
        val result = api.createOpenChatroom(OpenChatInfo("Night readers", "Books after dark", "Reader", OpenChatCategory.NOT_SELECTED, true))
        assertTrue(result.isSuccess)
        val room = result.responseData as OpenChatRoomInfo
        val sent = api.client.httpClient.rooms().single()
        assertEquals(room.roomId, sent.getString("openChatId"))
        assertEquals("Night readers", sent.getString("name"))
        assertEquals("Reader", sent.getString("creatorDisplayName"))
        assertEquals(OpenChatCategory.NOT_SELECTED.id, sent.getInt("category"))
        assertTrue(sent.getBoolean("allowSearch"))
    }

    @Test
    fun anEmptyNameIsRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            api.createOpenChatroom(OpenChatInfo("", "", "Reader", OpenChatCategory.NOT_SELECTED, false))
        }
        assertTrue(api.client.httpClient.rooms().isEmpty())
    }
}
