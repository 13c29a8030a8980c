/*
 * Backs the reader's chapter list. It keeps the chapters in mChapters and binds each row with a
 * title colour and, for VIP chapters, a lock icon. The title colour depends on whether the chapter
 * is the current one, has been read, or neither. Callers fill mChapters, mReadChapters and
 * mLockChapters and set the flags and mCurrentChapterId. getView reads all of these on every bind,
 * so a change shows only when rows are bound again. Holder caches the three row views on the row's
 * tag, so recycled rows skip the lookups.
 */
package com.fentalix.app.ui.reader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.model2.Chapter
import com.fentalix.app.R
import group.deny.reader.config.OptionConfig

/**
 * 章节目录适配器。
 */
class ChapterIndexAdapter(
    val mContext: Context,
    mSetting: OptionConfig
) : BaseAdapter() {
    /**
     * getCount, getItem, getItemId and getView all index directly into this list, so a position
     * must be below its size when a row is bound.
     */
    val mChapters: ArrayList<Chapter> = ArrayList()
    /**
     * Read chapter ids are stored as strings and checked with id.toString(). For example, Int id
     * 42 matches only the entry "42".
     */
    val mReadChapters: LinkedHashSet<String> = LinkedHashSet()

    // 分割线配色开关
    var isNightLine = false
    // 文字与锁图标配色开关
    var isNightMode = false
    // 当前章节 ID，用于高亮
    var mCurrentChapterId = 0
    // 为 true 时所有 VIP 章节都显示为已解锁
    var isFreeChapter = false
    // 已解锁章节 ID
    val mLockChapters: HashSet<Int> = HashSet()

    /** The chapters listed, in the order shown. */
    val data: List<Chapter>
        get() = mChapters

    override fun getCount(): Int = mChapters.size

    override fun getItem(position: Int): Any = mChapters[position]

    /**
     * The chapter id doubles as the row id, so two chapters with the same id report the same row
     * id.
     */
    override fun getItemId(position: Int): Long {
        return mChapters[position].chapterId.toLong()
    }

    /**
     * Colours and icons come from the current flag values at bind time, not from when the data was
     * set.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: Holder
        // A new row is inflated only when there is no recycled view, and its Holder is stored in
        // the tag for later binds.
        if (view == null) {
            view = LayoutInflater.from(mContext)
                .inflate(2131558642, parent, false)
            holder = Holder(view)
            view.tag = holder
        } else {
            // A recycled view must come from this adapter, or the cast to Holder fails.
            holder = view.tag as Holder
        }

        val chapter = mChapters[position]
        val id = chapter.chapterId

        // Title colour is chosen in order: current, then read, then the rest. For example, chapter
        // 7 with mCurrentChapterId 7 gets the current colour even if "7" is in mReadChapters.
        holder.nameView.text = chapter.title
        // isNightLine affects only the divider, independently of isNightMode, which drives text
        // and icon colours.
        if (isNightLine) {
            holder.lineView.setBackgroundResource(2131099739)
        } else {
            holder.lineView.setBackgroundResource(2131099708)
        }

        // nameView：当前章节 / 已读章节 / 其余章节 分别着色
        if (id == mCurrentChapterId) {
            // 当前章节
            holder.nameView.setTextColor(ContextCompat.getColor(mContext, 2131099702))
        } else if (mReadChapters.contains(id.toString())) {
            // 已读章节
            if (isNightMode) {
                holder.nameView.setTextColor(ContextCompat.getColor(mContext, 2131099729))
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(mContext, 2131099713))
            }
        } else {
            // 其余章节
            if (isNightMode) {
                holder.nameView.setTextColor(ContextCompat.getColor(mContext, 2131099719))
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(mContext, 2131099731))
            }
        }

        // vipView：仅 VIP 章节显示锁图标（未解锁 / 已解锁）
        val lockIcon = chapter.vip
        val vipView = holder.vipView
        // A vip value of 0 means no lock icon, and any other value means one.
        if (lockIcon != 0) {
            // isFreeChapter overrides the per-chapter set. Otherwise a chapter shows as unlocked
            // only if its id is in mLockChapters.
            if (!isFreeChapter && !mLockChapters.contains(id)) {
                // 未解锁
                if (isNightMode) {
                    vipView.setImageResource(2131231226)
                } else {
                    vipView.setImageResource(2131231225)
                }
            } else {
                // 已解锁
                if (isNightMode) {
                    vipView.setImageResource(2131231379)
                } else {
                    vipView.setImageResource(2131231378)
                }
            }
        }
        // Visibility is set on every bind, so a recycled VIP row hides its old icon for a non-VIP
        // chapter. INVISIBLE keeps the icon's space in the row.
        vipView.visibility = if (lockIcon == 0) View.INVISIBLE else View.VISIBLE


        // view is non-null here, since it is either the recycled view or the one just inflated.
        return view!!
    }

    /**
     * requireViewById throws if the inflated row lacks any of these three ids.
     */
    class Holder(view: View) {
        val lineView: View = view.requireViewById(R.id.reader_index_line)
        val nameView: CheckedTextView = view.requireViewById(R.id.reader_index_name)
        val vipView: ImageView = view.requireViewById(R.id.reader_index_vip)
    }
}
