/*
 * Binds a list of DigitizationFilesBo to DocsItemViewHolder rows and tracks which URI is current,
 * so its row can be highlighted. Item ids are stable and come from each file's creation value. Any
 * change to the current selection redraws every row.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.features.self_digitization.data.bo.DigitizationFilesBo;

import java.util.LinkedList;

public class DocsItemsAdapter extends RecyclerView.Adapter<DocsItemViewHolder> {

    private String currentUri;

    private LinkedList<DigitizationFilesBo> files;

    private LayoutInflater inflater;

    private final ImageSelectedListener listener;

    public DocsItemsAdapter(LayoutInflater inflater,
                            ImageSelectedListener listener) {
        this.inflater = inflater;
        this.listener = listener;
        // With stable ids, getItemId must return a distinct id for each file.
        setHasStableIds(true);
    }

    @Override
    public DocsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.docs_item_view, null, false);
        return new DocsItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(DocsItemViewHolder holder, int position) {
        String pickedUri = files.get(position).getFilePath();
        holder.bind(pickedUri, currentUri);
    }

    @Override
    public int getItemCount() {
        return files!=null ? files.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The creation value must be numeric text; anything else makes Long.parseLong throw
        // NumberFormatException.
        return Long.parseLong(files.get(position).getFileCreatedOn());
    }

    /**
     * Both positions are ignored; only the new URI is stored, and the whole list is redrawn.
     */
    public void changeSelection(int prevPosition,
                                int nextPosition,
                                String newUri) {
        this.currentUri = newUri;
        notifyDataSetChanged();
    }

    public void setUriList(LinkedList<DigitizationFilesBo> filePaths,
                           Uri currentUri) {
        this.files = filePaths;
        // String.valueOf turns a null Uri into the text "null", so the stored value is never null
        // here.
        this.currentUri = String.valueOf(currentUri);
        notifyDataSetChanged();
    }

    public interface ImageSelectedListener{
        void onImageSelected(int position);
    }

    /**
     * Rewrites the path of the first file with the same name. It does not notify, so rows already
     * bound keep the old path until they are rebound.
     */
    public void updateItemForUri(Uri uri){
        for(DigitizationFilesBo file : files){
            if(uri.getLastPathSegment().equals(Uri.parse(file.getFilePath()).getLastPathSegment())){
                file.setFilePath(uri.toString());
                break;
            }
        }
    }

}
