package com.fentalix.app.ui.library

/**
 * The books of one shelf folder, shown, selected and sorted like the shelf's own books.
 */
class LibraryFolderBookAdapter : LibrarySelectAdapter()
