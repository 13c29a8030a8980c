/*
 * Configures a CarouselNoSnap, an EpoxyRecyclerView subclass built in code, with padding, sizing,
 * nested models and an item decoration. assignedFields records which option was chosen in each
 * group of alternatives. bind applies one option per group, in a fixed priority, and the bind that
 * takes a previous model resends only what changed. After each bind, handlePostBind reattaches the
 * stored decoration and queues an invalidation. unbind drops the decoration and clears the view.
 * addTo requires the nested models list to be marked set.
 */
package com.fentalix.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model that binds a {@link com.fentalix.app.ui.home.epoxy_models.CarouselNoSnap}.
 */
public final class CarouselNoSnapModel extends EpoxyModel<CarouselNoSnap> implements GeneratedModel<CarouselNoSnap>,
    CarouselModelMarker {
  /**
   * Bits 2 and 3 choose between numViewsToShowOnScreen and initialPrefetchItemCount. Bits 4, 5 and
   * 6 choose between paddingRes, paddingDp and a null padding. Bit 7 marks models, which addTo
   * requires.
   */
  public final BitSet assignedFields = new BitSet(8);

  public RecyclerView.ItemDecoration itemDecoration = null;

  public boolean hasFixedSize = false;

  public float numViewsToShowOnScreen = 0f;

  public int initialPrefetchItemCount = 0;

  public int paddingRes = 0;

  /**
   * -1 is also the value handed to setPaddingDp when no padding option has been chosen.
   */
  public int paddingDp = -1;

  public List<? extends EpoxyModel<?>> models;

  public CarouselNoSnapModel() {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is added before the check, so a missing models list throws after registration with
    // the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(7)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState,
      com.fentalix.app.ui.home.epoxy_models.CarouselNoSnap view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, com.fentalix.app.ui.home.epoxy_models.CarouselNoSnap view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    EpoxyRecyclerView view = new CarouselNoSnap(parent.getContext());
    // Width fills the parent and height wraps content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  // Checks before binding that the model was not changed after being added.
  @Override
  public final void handlePreBind(EpoxyViewHolder holder, CarouselNoSnap object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void bind(CarouselNoSnap object) {
    super.bind(object);
    // Padding options exclude each other and are tried in the order res, dp, null padding. With
    // none chosen, setPaddingDp gets paddingDp, -1 unless assigned. Example: with bits 5 and 4
    // clear except 5, and paddingDp 8, setPaddingDp(8) runs and paddingRes is ignored even if
    // non-zero.
    if (assignedFields.get(4)) {
      object.setPaddingRes(paddingRes);
    } else if (assignedFields.get(5)) {
      object.setPaddingDp(paddingDp);
    } else if (assignedFields.get(6)) {
      object.setPadding(null);
    } else {
      object.setPaddingDp(paddingDp);
    }
    object.setHasFixedSize(hasFixedSize);
    // numViewsToShowOnScreen outranks initialPrefetchItemCount. With neither chosen,
    // numViewsToShowOnScreen is sent, which is 0f unless assigned.
    if (assignedFields.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (assignedFields.get(3)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setModels(models);
    object.setItemDecoration(itemDecoration);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void bind(CarouselNoSnap object, EpoxyModel previousModel) {
    // When the previous model is of another type, nothing the view holds can be assumed, so the
    // full bind runs.
    if (!(previousModel instanceof CarouselNoSnapModel)) {
      bind(object);
      return;
    }
    CarouselNoSnapModel that = (CarouselNoSnapModel) previousModel;
    super.bind(object);
    if (assignedFields.get(4)) {
      if (paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    } else if (assignedFields.get(5)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    } else if (assignedFields.get(6)) {
      // A null padding carries no value to compare, so it is resent only when the previous model
      // had not chosen it.
      if (!that.assignedFields.get(6)) {
        object.setPadding(null);
      }
    } else {
      // With no option chosen now, the default dp padding is sent only when the previous model
      // chose one that would otherwise stay on the view. When it also chose none, the view already
      // holds the default.
      if (that.assignedFields.get(4)) {
        object.setPaddingDp(paddingDp);
      } else if (that.assignedFields.get(5) || that.assignedFields.get(6)) {
        object.setPaddingDp(paddingDp);
      }
    }
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    if (assignedFields.get(2)) {
      // Float.compare treats NaN as equal to itself and 0f as different from -0f.
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (assignedFields.get(3)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else {
      if (that.assignedFields.get(2) || that.assignedFields.get(3)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    }
    // The models lists are compared with equals. The decoration is compared only by nullness, so
    // swapping one non-null decoration for another is not sent here.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
    if ((itemDecoration == null) != (that.itemDecoration == null)) {
      object.setItemDecoration(itemDecoration);
    }
  }

  @Override
  public final void unbind(CarouselNoSnap object) {
    super.unbind(object);
    // The decoration is released before clear is called on the view.
    object.setItemDecoration(null);
    object.clear();
  }

  public final void setId(long id) {
    super.id(id);
  }

  public final void setId(long id1, long id2) {
    super.id(id1, id2);
  }

  public final void setId(CharSequence key) {
    super.id(key);
  }

  public final void setId(CharSequence key, long id) {
    super.id(key, id);
  }

  public final void setId(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
  }

  public final void setId(Number... ids) {
    super.id(ids);
  }

  public final void setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> reset() {
    assignedFields.clear();
    itemDecoration = null;
    hasFixedSize = false;
    numViewsToShowOnScreen = 0f;
    initialPrefetchItemCount = 0;
    paddingRes = 0;
    // paddingDp returns to its declared -1, the value bind falls back to when no padding option is
    // chosen.
    paddingDp = -1;
    models = null;
    super.reset();
    return this;
  }

  // Checks after binding that the model was not changed during the bind call, then refreshes the item decorations.
  @Override
  public final void handlePostBind(CarouselNoSnap object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This removes every existing decoration so that the view's stored itemDecoration can
    // be added again, applied once after every bind.
    int itemDecorationCount = object.getItemDecorationCount();
    // Removal is always at index 0 because the remaining decorations shift down. With 3
    // decorations, index 0 is removed three times and none remain. The count is read once, before
    // any removal.
    for (int index = 0; index < itemDecorationCount; index++) {
      object.removeItemDecorationAt(0);
    }
    // Reads back the decoration that bind stored and adds it once, so after every bind exactly one
    // copy is attached, or none when it is null.
    RecyclerView.ItemDecoration decoration = object.getItemDecoration();
    if (decoration != null) {
      object.addItemDecoration(decoration);
    }
    // The invalidation is queued on the view's message queue, so it runs after this bind returns
    // rather than during it.
    object.post(object::invalidateItemDecorations);
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final EpoxyModel<CarouselNoSnap> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this view's state when it is recycled.
    return true;
  }

  @Override
  public final boolean equals(Object o) {
    // Every property is compared whether or not its assigned bit is set. The bits themselves are
    // not compared, and the decoration is compared only by nullness.
    if (this == o) {
      return true;
    }
    if (!(o instanceof CarouselNoSnapModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselNoSnapModel that = (CarouselNoSnapModel) o;
    if ((itemDecoration == null) != (that.itemDecoration == null)) {
      return false;
    }
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 31 * (31 * (31 * (31 * (31 * super.hashCode()))));
    result = result + (itemDecoration != null ? 1 : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // +0f and -0f both add 0, since != treats them as equal. Any other value adds its bit pattern,
    // so 1.5f adds 1069547520.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    // padding is always null
    result = 31 * result + 0;
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "CarouselNoSnapModel_{"
        + "itemDecoration_ItemDecoration=" + itemDecoration
        + ", hasFixedSize_Boolean=" + hasFixedSize
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
        + ", paddingRes_Int=" + paddingRes
        + ", paddingDp_Int=" + paddingDp
        + ", padding_Padding=" + null
        + ", models_List=" + models
        + "}"
        + super.toString();
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: in a grid with 4 spans this returns 4.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
