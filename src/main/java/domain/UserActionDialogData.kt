package domain

/** All user-action dialogs: the popups by page position. */
data class UserActionDialogData(val type: Int, val pops: Map<String, UserActionPopData>)

/** The popup of one page position: its type and its dialogs by key. */
data class UserActionPopData(val type: Int, val actions: Map<String, ActionDialogPageData>)
