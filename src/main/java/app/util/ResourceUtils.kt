/*
 * Names a resource as @type/entry, with package: in front when its top byte isn't 0x7f. With no
 * Resources, 0x7f040001 gives "#7f040001".
 */
package app.util

import android.content.res.Resources

fun Resources?.resourceName(resId: Int): String {
    if (this == null) return "#${Integer.toHexString(resId)}"
    val packageName = if ((resId ushr 24) != 0x7f) getResourcePackageName(resId) else ""
    val packageNameSuffix = if ((resId ushr 24) != 0x7f) ":" else ""
    val typeName = getResourceTypeName(resId)
    val entryName = getResourceEntryName(resId)
    return "@$packageName$packageNameSuffix$typeName/$entryName"
}
