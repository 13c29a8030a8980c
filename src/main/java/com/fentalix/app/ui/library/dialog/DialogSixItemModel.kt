/*
 * Describes one full-width DialogSixItem row for an Epoxy controller: callers fill it through
 * chaining setters, addTo checks that book, sensorData and title were set, and the bind methods
 * copy the fields onto the view. Each setter calls onMutation before writing, so changes made
 * after the model is added can be caught. The setFlags bits the setters set are what addTo checks.
 * When a view is reused with a model of this class, the two-argument bind writes only the fields
 * that differ from the earlier model. Listeners are compared only by whether they are set, alike
 * in bind, equals and hashCode. unbind drops them from the view, and visibility state changes
 * become calls on the view's listeners.
 */
package com.fentalix.app.ui.library.dialog

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.fentalix.app.ui.home.ItemSensorData
import app.model2.Book
import app.model2.Recommend
import java.util.BitSet

class DialogSixItemModel(
) : EpoxyModel<DialogSixItem>(), GeneratedModel<DialogSixItem> {

    /**
     * Bits 0, 1 and 3 record that book, sensorData and title were given through their setters; no
     * setter here sets bit 2. Writing the public fields directly skips both this bookkeeping and
     * onMutation.
     */
    val setFlags: BitSet = BitSet(8)
    var book: Book? = null
    var sensorData: ItemSensorData? = null
    var inLib: Boolean = false
    var title: String? = null
    var recommend: Recommend? = null
    var listener: ((View, Book, Recommend?, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, String, String) -> Unit)? = null

    override fun a(obj: DialogSixItem, position: Int) {
        super@DialogSixItemModel.validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun addTo(modelCollector: EpoxyController) {
        super@DialogSixItemModel.addTo(modelCollector)
        super@DialogSixItemModel.addWithDebugValidation(modelCollector)
        // Checks run in order and stop at the first missing value: with book and title both unset,
        // only the book error is thrown. A setter called with null still counts as set.
        if (!setFlags.get(0)) {
            throw IllegalStateException("A value is required for book")
        } else if (!setFlags.get(1)) {
            throw IllegalStateException("A value is required for sensorData")
        } else if (!setFlags.get(3)) {
            throw IllegalStateException("A value is required for title")
        }
    }

    /**
     * The view is built in code at full parent width and content height, which is why
     * getDefaultLayout and layout throw.
     */
    override fun buildView(parent: ViewGroup): View {
        return DialogSixItem(
            parent.context
        ).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // Always takes the full row: in a 3-span grid this returns 3, so the item never shares a
        // row.
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views " +
                    "created programmatically."
        )
    }

    public override fun id(vararg ids: Number): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.id(*ids)
        return this
    }

    public override fun id(id: Long): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.id(id)
        return this
    }

    /**
     * Unlike the other id overloads, this one returns the concrete type, so the setters of this
     * class can be chained straight after it.
     */
    public fun id(key: String): DialogSixItemModel {
        super@DialogSixItemModel.id(key)
        return this
    }

    public override fun id(key: CharSequence?): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.id(key)
        return this
    }

    public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.id(key, *otherKeys)
        return this
    }

    public override fun id(key: CharSequence?, id: Long): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.id(key, id)
        return this
    }

    public override fun id(id: Long, id2: Long): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.id(id, id2)
        return this
    }

    public override fun layout(layoutRes: Int): EpoxyModel<DialogSixItem> {
        throw UnsupportedOperationException(
            "Layout resources are unsupported with programmatic" +
                    " views."
        )
    }

    public override fun show(): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.show()
        return this
    }

    public override fun show(show: Boolean): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.show(show)
        return this
    }

    public override fun hide(): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.hide()
        return this
    }

    /**
     * The flag is set even for a null argument, so it records that the setter was called, not that
     * a book exists.
     */
    public fun book(book: Book?): DialogSixItemModel {
        this.setFlags.set(0)
        this.onMutation()
        this.book = book
        return this
    }

    public fun sensorData(sensorData: ItemSensorData?): DialogSixItemModel {
        this.setFlags.set(1)
        this.onMutation()
        this.sensorData = sensorData
        return this
    }

    public fun inLib(inLib: Boolean): DialogSixItemModel {
        this.onMutation()
        this.inLib = inLib
        return this
    }

    /**
     * title is the only required value whose setter takes a non-null parameter, which keeps the
     * title!! in bind from throwing when the setter was used.
     */
    public fun title(title: String): DialogSixItemModel {
        this.setFlags.set(3)
        this.onMutation()
        this.title = title
        return this
    }

    public fun recommend(recommend: Recommend?): DialogSixItemModel {
        this.onMutation()
        this.recommend = recommend
        return this
    }

    public fun listener(listener: ((View, Book, Recommend?, ItemSensorData) -> Unit)?): DialogSixItemModel {
        this.onMutation()
        this.listener = listener
        return this
    }

    public fun visibleChangeListener(
        visibleChangeListener:
        ((Boolean, ItemSensorData) -> Unit)?
    ): DialogSixItemModel {
        this.onMutation()
        this.visibleChangeListener = visibleChangeListener
        return this
    }

    public fun fullVisibleChangeListener(
        fullVisibleChangeListener:
        ((Boolean, String, String) -> Unit)?
    ): DialogSixItemModel {
        this.onMutation()
        this.fullVisibleChangeListener = fullVisibleChangeListener
        return this
    }

    public override fun spanSizeOverride(
        spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<DialogSixItem> {
        super@DialogSixItemModel.spanSizeOverride(spanSizeOverride)
        return this
    }

    /**
     * Clears the flags too, so a reset model fails addTo until book, sensorData and title are set
     * again.
     */
    override fun reset(): EpoxyModel<DialogSixItem> {
        setFlags.clear()
        book = null
        sensorData = null
        inLib = false
        title = null
        recommend = null
        listener = null
        visibleChangeListener = null
        fullVisibleChangeListener = null
        super@DialogSixItemModel.reset()
        return this
    }

    /**
     * Full bind for a view with no usable earlier model: every field is copied, null listeners
     * included.
     */
    public override fun bind(obj: DialogSixItem) {
        super@DialogSixItemModel.bind(obj)
        obj.visibleChangeListener = this.visibleChangeListener
        obj.fullVisibleChangeListener = this.fullVisibleChangeListener
        obj.book = this.book
        obj.sensorData = this.sensorData
        obj.inLib = this.inLib
        obj.listener = this.listener
        obj.title = this.title!!
        obj.recommend = this.recommend
    }

    override fun bind(
        viewItem: DialogSixItem,
        previousModel: EpoxyModel<*>
    ) {
        // A previous model of another class gives no basis for a diff, so everything is bound.
        if (previousModel !is DialogSixItemModel) {
            this.bind(viewItem)
            return
        }
        super@DialogSixItemModel.bind(viewItem)
        // A listener counts as changed only when one side is null and the other is not; only then
        // is it reassigned.
        if ((this.visibleChangeListener == null) != (previousModel.visibleChangeListener ==
                    null)
        ) {
            viewItem.visibleChangeListener = visibleChangeListener
        }
        if ((this.fullVisibleChangeListener == null) != (previousModel.fullVisibleChangeListener ==
                    null)
        ) {
            viewItem.fullVisibleChangeListener = fullVisibleChangeListener
        }
        // Data fields are compared with equals and only differing ones are written. Example: same
        // book and title but inLib going from false to true writes only inLib.
        if (this.book != previousModel.book) {
            viewItem.book = this.book
        }
        if (this.sensorData != previousModel.sensorData) {
            viewItem.sensorData = this.sensorData
        }
        if (this.inLib != previousModel.inLib) {
            viewItem.inLib = this.inLib
        }
        if ((this.listener == null) != (previousModel.listener == null)) {
            viewItem.listener = this.listener
        }
        if (this.title != previousModel.title) {
            viewItem.title = title!!
        }
        if (this.recommend != previousModel.recommend) {
            viewItem.recommend = this.recommend
        }
    }

    /**
     * After binding, confirms the model was not changed during bind, then calls applyProps so the
     * view acts on the values set above.
     */
    override fun b(position: Int, obj: DialogSixItem) {
        super@DialogSixItemModel.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
            position)
        obj.applyProps()
    }

    /**
     * Listeners are left out; the base class string is appended after the closing brace.
     */
    public override fun toString(): String {
        return "DialogSixItemModel_{" +
                "book_Book=" + book +
                ", sensorData_ItemSensorData=" + sensorData +
                ", inLib_Boolean=" + inLib +
                ", title_String=" + title +
                ", recommend_Recommend=" + recommend +
                "}" +
                super.toString()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four listener slots that always hash to 0
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + (if (inLib) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        // Listeners add only 1 or 0 for set or unset, matching equals, so two models with
        // different non-null lambdas hash and compare the same.
        result = 31 * result + (if (listener != null) 1 else 0)
        result = 31 * result + (if (visibleChangeListener != null) 1 else 0)
        result = 31 * result + (if (fullVisibleChangeListener != null) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DialogSixItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (book != other.book) {
            return false
        }
        if (sensorData != other.sensorData) {
            return false
        }
        if (inLib != other.inLib) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (recommend != other.recommend) {
            return false
        }
        if ((listener == null) != (other.listener == null)) {
            return false
        }
        if ((visibleChangeListener == null) != (other.visibleChangeListener == null)) {
            return false
        }
        if ((fullVisibleChangeListener == null) != (other.fullVisibleChangeListener == null)) {
            return false
        }
        return true
    }

    /**
     * Only the three callbacks are cleared; the data fields stay on the view until the next bind.
     */
    override fun unbind(view: DialogSixItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DialogSixItem) {
        // The callbacks read book, recommend and sensorData from the view, so they reflect the
        // last bind; after unbind the listeners are null and nothing fires.
        when (visibilityState) {
            3 -> {
                // book!! throws if the view has no book; a missing recommend becomes the string
                // "null" through toString on a nullable value.
                view.fullVisibleChangeListener?.invoke(false, view.book!!.id.toString(), view.recommend?.id.toString())
            }
            4 -> {
                view.fullVisibleChangeListener?.invoke(true, view.book!!.id.toString(), view.recommend?.id.toString())
            }
            // States 5 and 6 report true and false to visibleChangeListener with the view's
            // sensorData.
            5 -> {
                view.visibleChangeListener?.invoke(true, view.sensorData)
            }
            6 -> {
                view.visibleChangeListener?.invoke(false, view.sensorData)
            }
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        totalViewHeight: Int,
        totalViewWidth: Int,
        view: DialogSixItem
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            totalViewHeight,
            totalViewWidth,
            view
        )
    }
}
