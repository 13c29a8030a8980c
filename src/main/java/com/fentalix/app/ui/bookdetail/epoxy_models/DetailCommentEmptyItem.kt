package com.fentalix.app.ui.bookdetail.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/**
 * The row that says the book has no comments yet; its layout is the empty text.
 */
abstract class DetailCommentEmptyItem : EpoxyModel<View>()
