// Stand-in for the LINE SDK's OpenChatCategory, which no registry serves: written from this app's
// callers only (app/openchat/OpenChatInfo.kt sends the category's id).
package com.linecorp.linesdk.openchat;

/**
 * The category an OpenChat is listed under, with the id that the OpenChat API takes.
 */
public enum OpenChatCategory {
    /** No category chosen; the stand-in knows no others. */
    NOT_SELECTED(1);

    public final int id;

    OpenChatCategory(int id) {
        this.id = id;
    }
}
