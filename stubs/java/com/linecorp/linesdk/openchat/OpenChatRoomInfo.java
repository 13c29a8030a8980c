// Stand-in for the LINE SDK's OpenChatRoomInfo, which no registry serves: what the stand-in's
// OpenChat server (app/listener/OpenChatApi.java) answers for a created OpenChat.
package com.linecorp.linesdk.openchat;

/**
 * A created OpenChat: its id and the page where others join it.
 */
public final class OpenChatRoomInfo {
    public final String roomId;
    public final String landingPageUrl;

    public OpenChatRoomInfo(String roomId, String landingPageUrl) {
        this.roomId = roomId;
        this.landingPageUrl = landingPageUrl;
    }
}
