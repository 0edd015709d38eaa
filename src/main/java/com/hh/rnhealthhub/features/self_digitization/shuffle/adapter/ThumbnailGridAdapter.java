/*
 * Feeds a RecyclerView grid of page thumbnails plus one extra add-record cell at the end, and
 * supports drag reordering. setListOfUris stores the caller's list itself rather than a copy, and
 * getListOfUri returns that same list in its reordered state. View type 1 marks the last position
 * and gets a ThumbnailAddRecordHolder; every other position gets a ThumbnailGridViewHolder bound
 * to its file. onItemMove reorders the list in place, refreshes the affected cells and reports the
 * new order to the drag listener.
 */
package com.hh.rnhealthhub.features.self_digitization.shuffle.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;
import com.hh.rnhealthhub.features.self_digitization.shuffle.helper.IImageClickListener;
import com.hh.rnhealthhub.features.self_digitization.shuffle.helper.ItemTouchHelperAdapter;
import com.hh.rnhealthhub.features.self_digitization.shuffle.helper.OnStartDragListener;
import com.hh.rnhealthhub.googleAnalytics.AnalyticConstants;
import com.hh.rnhealthhub.googleAnalytics.AnalyticEvents;

import java.util.LinkedList;

public class ThumbnailGridAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> implements
    ItemTouchHelperAdapter {

  private LinkedList<DigitizationFilesBo> listOfUris;
  private String selectedFilePath;
  private LayoutInflater inflater;
  private OnStartDragListener dragListener;
  private IImageClickListener clickListener;

  public ThumbnailGridAdapter(LayoutInflater inflater, OnStartDragListener dragListener,
      IImageClickListener clickListener) {
    this.inflater = inflater;
    this.dragListener = dragListener;
    this.clickListener = clickListener;
    // Stable ids let RecyclerView keep holders tied to files across notifyDataSetChanged; each id
    // comes from the file's creation timestamp, and the add cell uses 100.
    setHasStableIds(true);
  }

  /**
   * Remove-then-insert shifts the items in between: moving 0 to 2 in [A,B,C,D] gives [B,C,A,D].
   */
  private void moveItem(LinkedList<DigitizationFilesBo> array, int from, int to) {
    DigitizationFilesBo fileUri = array.get(from);
    array.remove(from);
    array.add(to, fileUri);
  }

  @Override
  public int getItemCount() {
    // Gives no cells, not even the add cell, until a list is set; an empty list gives exactly one
    // cell, the add cell.
    if (listOfUris != null) {
      return listOfUris.size() + 1; // extra last cell for adding a record
    }
    return 0;
  }

  @Override
  public long getItemId(int position) {
    // The only position past the last file is the add cell, which gets a fixed id; file ids parse
    // getFileCreatedOn as a long, so it must be numeric and distinct per file.
    if (position > listOfUris.size() - 1) {
      return 100L;
    } else {
      return Long.parseLong(listOfUris.get(position).getFileCreatedOn());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // onCreateViewHolder matches type 1; every other position uses the default type 0.
    if (position == listOfUris.size()) {
      return 1;
    } else {
      return super.getItemViewType(position);
    }
  }

  public LinkedList<DigitizationFilesBo> getListOfUri() {
    return listOfUris;
  }

  public String getSelectedFilePath() {
    return selectedFilePath;
  }

  @Override
  public void onBindViewHolder(ThumbnailViewHolder viewHolder, int position) {
    // Dispatch is by exact class name, so any holder that is not exactly ThumbnailGridViewHolder
    // is bound as the add cell.
    if (viewHolder.getClass().getName().equals(ThumbnailGridViewHolder.class.getName())) {
      ((ThumbnailGridViewHolder) viewHolder).bind(listOfUris.get(position), clickListener,
          selectedFilePath, position);
    } else {
      ((ThumbnailAddRecordHolder) viewHolder).bind(clickListener);
    }
  }

  @Override
  public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1) {
      return new ThumbnailAddRecordHolder(
          inflater.inflate(R.layout.thumbnail_add_item, parent, false));
    } else {
      return new ThumbnailGridViewHolder(
          inflater.inflate(R.layout.thumbnail_item, parent, false), dragListener);
    }
  }

  @Override
  public void onItemDismiss(int position) {
  }

  @Override
  public boolean onItemMove(int fromPosition, int toPosition) {
    moveItem(listOfUris, fromPosition, toPosition);
    notifyItemMoved(fromPosition, toPosition);
    // The cells between the two slots now show other positions, so their labels are rebound. The
    // payload lets the animator rebind the dragged holder in place, so the drag goes on.
    notifyItemRangeChanged(Math.min(fromPosition, toPosition),
        Math.abs(fromPosition - toPosition) + 1, "position");
    // After each move, the drag listener gets the same list instance in its new order.
    dragListener.updatePositions(listOfUris);
    AnalyticEvents.sendScanARecordEvent(AnalyticConstants.ACTION_IMAGE_REORDERED, null, 0L);

    return true;
  }

  @Override
  public void onViewRecycled(ThumbnailViewHolder holder) {
    super.onViewRecycled(holder);
    // Only file cells hold a thumbnail to clear.
    if (holder.getClass().getName().equals(ThumbnailGridViewHolder.class.getName())) {
      ((ThumbnailGridViewHolder) holder).recycleImage();
    }
  }

  public void setListOfUris(LinkedList<DigitizationFilesBo> listOfUris) {
    this.listOfUris = listOfUris;
    // A full refresh; the finer-grained notifications are used only while dragging.
    notifyDataSetChanged();
  }

  public void setSelectedFilePath(String selectedFilePath) {
    // Every cell is rebound so that each holder sees the new selection, which changes what its
    // taps do.
    this.selectedFilePath = selectedFilePath;
    notifyDataSetChanged();
  }
}
