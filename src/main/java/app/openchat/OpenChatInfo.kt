/*
 * Holds the parameters of an OpenChat and checks the text lengths once, at construction, so any
 * instance that exists has lengths within range.
 */
package app.openchat

import com.linecorp.linesdk.openchat.OpenChatCategory

/**
 * [OpenChatInfo] holds the parameters of an OpenChat
 * @property name Required name of the OpenChat; length needs to be between 1 and 50 characters
 * @property description Description of the OpenChat; max length 200 characters
 * @property ownerName Name of the owner; length needs to be between 1 and 50 characters
 * @property category [OpenChatCategory] of the OpenChat
 * @property listed Whether the OpenChat is listed
 */
class OpenChatInfo(
    val name: String,
    val description: String,
    val ownerName: String,
    val category: OpenChatCategory,
    val listed: Boolean
) {
    init {
        // require throws IllegalArgumentException with the given message; an empty name throws
        // just as a 51-character one does, while exactly 50 characters passes.
        require(name.isNotEmpty() && name.length <= 50) { "String size needs to be less or equal to 50" }
        // Description may be empty; 200 characters passes and 201 throws.
        require(description.length <= 200) { "String size needs to be less or equal to 200" }
        // Same bounds as name: ownerName must hold 1 to 50 characters.
        require(ownerName.isNotEmpty() && ownerName.length <= 50) { "String size needs to be less or equal to 50" }
    }
}
