/*
 * Supplies DiffUtil with identity, content and payload checks between two shelf snapshots, where
 * an entry with bookId 0 is a folder that holds its own child list.
 */
package com.fentalix.app.ui.library

import androidx.recyclerview.widget.DiffUtil
import app.model2.ExtendBookShelf

/**
 * 计算书架列表新旧数据的差异
 *
 * @property oldList 旧数据集
 * @property mNewList 新数据集
 */
class LibraryDiffCallback(
    private val oldList: List<ExtendBookShelf>,
    private val mNewList: List<ExtendBookShelf>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    /**
     * Identity is keyed on tId, so an entry whose tId stays the same is treated as moved or
     * changed rather than removed and re-inserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition].bookShelf.tId
        val newItem = mNewList[newItemPosition].bookShelf.tId

        // 仅仅用于判断两个条目是否是同一个数据；id是唯一的。
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 判断条目数据的内容是否相同
        val oldItemCache = oldList[oldItemPosition]
        val newItemCache = mNewList[newItemPosition]
        val oldItem = oldItemCache.bookShelf
        val newItem = newItemCache.bookShelf
        // Content equality also covers the child count and indexPosition, so a folder gaining a
        // book or an item shifting its slot triggers a rebind even when the book itself is
        // unchanged.
        var isSame =
            (oldItem.bookId == newItem.bookId) && oldItemCache.list.size == newItemCache.list.size && (oldItem.bookUpdateState == newItem.bookUpdateState)

        isSame = isSame && (oldItem.badgeText == newItem.badgeText)
        isSame = isSame && (oldItem.badgeColor == newItem.badgeColor)

        //判断文件夹属性，书籍id为0时是文件夹
        if (oldItem.bookId == 0 && newItem.bookId == 0) {
            isSame = isSame && (oldItem.folderName == newItem.folderName)
        }

        //判断位置信息
        isSame = isSame && (oldItemCache.indexPosition == newItemCache.indexPosition)
        isSame = isSame && (oldItem.badgeText == newItem.badgeText)
        isSame = isSame && (oldItem.badgeColor == newItem.badgeColor)

        //判断小书架
        if (oldItemCache.list.size == newItemCache.list.size && oldItem.bookId == 0 && newItem.bookId == 0) {
            // This runs only for two folders with equal child counts, so index++ on the new list
            // never goes past its end, and the children are compared pairwise by order.
            var index = 0
            for (itemCache in oldItemCache.list) {
                val cacheItem = itemCache.bookShelf
                val newCacheItem = newItemCache.list[index++].bookShelf
                isSame = isSame && (cacheItem.order == newCacheItem.order)
            }
        }

        return isSame
    }

    /**
     * The checks run in a fixed order and the first match wins, so a folder that is renamed and
     * whose update state also changed returns only 2. A null result makes the adapter rebind the
     * whole item.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItemCache = oldList[oldItemPosition].bookShelf
        val newItemCache = mNewList[newItemPosition].bookShelf
        //判断是否仍然是书籍
        if (oldItemCache.bookId != newItemCache.bookId) {
            return null //id 也不一样 可以跳过
        }

        //判断当前item类型是书籍还是文件夹
        if (oldItemCache.bookId == 0 && newItemCache.bookId == 0) {
            //可能文件夹名称有修改
            if (oldItemCache.folderName != newItemCache.folderName) {
                return 2 //文件夹名称有改变
            }
        }

        // 检查书籍更新状态是否有变化
        if (oldItemCache.bookUpdateState != newItemCache.bookUpdateState) {
            return 3 //更新状态有改变
        }

        // 检查书籍更新状态角标文本是否有变化
        if (oldItemCache.badgeText != newItemCache.badgeText || oldItemCache.badgeColor != newItemCache.badgeColor) {
            return 5 //角标文本有改变
        }

        // This is reached when only the child count, indexPosition or child order differ, so those
        // changes rebind without a payload.
        return null
    }
}
