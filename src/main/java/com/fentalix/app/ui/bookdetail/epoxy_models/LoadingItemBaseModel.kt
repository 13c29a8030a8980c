/*
 * Provides an abstract Epoxy model base bound to a plain View, with no members of its own.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class LoadingItemBaseModel : EpoxyModel<View>()
