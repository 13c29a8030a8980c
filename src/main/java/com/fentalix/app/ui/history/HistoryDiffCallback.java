/*
 * Tells RecyclerView's DiffUtil how an old and a new list of HistoryItem differ, so the history
 * list can update item by item. Items match by id, and a matched pair counts as unchanged only
 * when name, id, author, cover, lastChapter, readChapter and updateTime are all equal.
 */
package com.fentalix.app.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import app.model2.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HistoryDiffCallback extends DiffUtil.Callback {
    public final List<HistoryItem> oldList;
    public final List<HistoryItem> newList;

    /**
     * Both lists are stored by reference, so they must not change while DiffUtil reads them.
     */
    public HistoryDiffCallback(List<HistoryItem> oldItems, ArrayList<HistoryItem> newItems) {
        this.oldList = oldItems;
        this.newList = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        HistoryItem oldItem = oldList.get(oldItemPosition);
        HistoryItem newItem = newList.get(newItemPosition);
        // Identity rests on id alone, compared with ==, whatever the other fields hold.
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HistoryItem oldItem = oldList.get(oldItemPosition);
        HistoryItem newItem = newList.get(newItemPosition);
        // Uses & rather than &&, so every comparison runs; Objects.equals treats two nulls as
        // equal.
        boolean same = Objects.equals(oldItem.name, newItem.name)
                & (oldItem.id == newItem.id)
                & Objects.equals(oldItem.author, newItem.author)
                & Objects.equals(oldItem.cover, newItem.cover)
                & Objects.equals(oldItem.lastChapter, newItem.lastChapter)
                & Objects.equals(oldItem.readChapter, newItem.readChapter)
                & Objects.equals(oldItem.updateTime, newItem.updateTime);
        return same;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Null means no partial payload, so a changed item is rebound in full.
        return null;
    }
}
