/*
 * Score row built in code, with score text, star view, user score text and write button stacked
 * vertically. Once bookDetailScoreInfo is set, afterPropsSet fills them. A tap on the star view
 * calls the listener, and the button calls the comment listener.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.model2.BookDetailScoreInfo
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.StarView
import com.google.android.material.button.MaterialButton

/**
 * The book's score and comment count, the user's own score, and the button that writes a review.
 */
class DetailCommentAddItem(context: Context) : LinearLayout(context) {
    val scoreText = AppCompatTextView(context)
    val starView = StarView(context)
    val userScoreText = AppCompatTextView(context)
    val writeButton = MaterialButton(context)
    @JvmField
    var bookDetailScoreInfo: BookDetailScoreInfo? = null
    private var listener: (() -> Unit)? = null
    private var commentListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(scoreText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The star view is six 16 dp units wide and one unit high; StarView takes the smaller of
        // height and width/5, so each star cell is 16 dp.
        addView(starView, LayoutParams(padding * 6, padding))
        addView(userScoreText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(writeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        writeButton.setText(R.string.detail_comment_write)
        starView.setOnClickListener { listener?.invoke() }
        writeButton.setOnClickListener { commentListener?.invoke() }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun setCommentlistener(listener: (() -> Unit)?) {
        commentListener = listener
    }

    fun afterPropsSet() {
        // Nothing is filled until the score info is set; earlier text stays.
        val info = bookDetailScoreInfo ?: return
        scoreText.text = context.getString(R.string.detail_score, info.bookScore, info.commentNum)
        // The book score drives both the text and the stars, which StarView reads on a 0 to 10
        // scale.
        starView.score = info.bookScore
        val own = info.scoreBean
        // When isScore is false, as in the view model's fallback after a failed user-score
        // request, the no-score text shows instead of three zero sub-scores.
        userScoreText.text = if (own.isScore) {
            context.getString(
                R.string.detail_user_score,
                own.scoreInfo.translationQuality, own.scoreInfo.storyDevelopment, own.scoreInfo.storyTheme
            )
        } else {
            context.getString(R.string.detail_user_no_score)
        }
    }
}
