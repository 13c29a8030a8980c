/*
 * Builds a carousel model in the style of an Epoxy model builder. The lambda runs on a
 * CarouselNoSnapModelBuilder, whose add collects child models instead of adding them to the
 * controller, and build hands those models and the settings to a single CarouselNoSnapModel, which
 * is then added to the outer collector.
 */
package com.fentalix.app.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.fentalix.app.ui.home.epoxy_models.CarouselNoSnapModel

/**
 * Builds a [CarouselNoSnapModel] whose models are the ones added inside [builder], and adds it.
 */
inline fun ModelCollector.carouselNoSnapBuilder(
    builder: CarouselNoSnapModelBuilder.() -> Unit
): CarouselNoSnapModel {
    // apply runs the lambda with the builder as its receiver, so add calls inside it reach the
    // builder.
    val carouselBuilder = CarouselNoSnapModelBuilder().apply(builder)
    val model = carouselBuilder.build()
    // Only the carousel itself reaches the outer collector; its children reach the list through
    // the carousel.
    add(model)
    return model
}

/**
 * Collects the models of a [CarouselNoSnapModel] and sets its id, padding and decoration.
 */
class CarouselNoSnapModelBuilder : ModelCollector {

    /**
     * One model per builder, so build returns the same instance each time it is called.
     */
    private val carouselModel = CarouselNoSnapModel()
    private val models = ArrayList<EpoxyModel<*>>()

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
    }

    fun id(id: CharSequence) {
        carouselModel.id(id)
    }

    /** Padding of the carousel in dp; it replaces a padding resource or a padding object. */
    fun paddingDp(paddingDp: Int) {
        // One flag is set and the other two are cleared, so only the dp padding counts as
        // assigned.
        carouselModel.assignedFields.set(5)
        carouselModel.assignedFields.clear(4)
        carouselModel.assignedFields.clear(6)
        carouselModel.paddingDp = paddingDp
    }

    fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        carouselModel.itemDecoration = itemDecoration
    }

    /** The carousel model with the collected models. */
    fun build(): CarouselNoSnapModel {
        carouselModel.assignedFields.set(7)
        carouselModel.models = models
        return carouselModel
    }
}
