package com.hh.rnhealthhub.features.self_digitization.shuffle.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.LinkedList;

public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
    /**
     * Persists the whole reordered list at once.
     */
    void updatePositions(LinkedList<DigitizationFilesBo> updatedList);
    /**
     * Persists only two items, for a change that touches just that pair.
     */
    void updatePositions(DigitizationFilesBo bo1, DigitizationFilesBo bo2);
}
