/*
 * A centered loading dialog that shows message in its text view; the back button closes it, but a
 * touch outside does not.
 */
package app.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.fentalix.app.R

class LoadingDialog(context: Context) : Dialog(context, R.style.Loadingdialog) {

    var message: CharSequence? = null
    lateinit var mTextView: TextView

    init {
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.custom_load)
        mTextView = findViewById<TextView>(R.id.dialog_loading_text)!!
        if (window != null) window!!.setGravity(Gravity.CENTER)
    }

    override fun show() {
        super.show()
        // This runs after super.show(), which calls onCreate on the first show, so mTextView is
        // set by now; a null message keeps the previous text.
        if (message != null) {
            mTextView.text = message
        }

    }
}
