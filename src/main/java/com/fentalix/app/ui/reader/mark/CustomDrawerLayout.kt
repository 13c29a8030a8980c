package com.fentalix.app.ui.reader.mark

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.R
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Drawer layout of the reader, whose drawer holds the chapter index.
 */
class CustomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.drawerLayoutStyle
) : DrawerLayout(context, attrs, defStyleAttr)
