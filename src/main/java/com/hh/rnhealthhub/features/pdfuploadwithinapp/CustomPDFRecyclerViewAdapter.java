/*
 * Shows a searchable list of PDF file entries in a RecyclerView, with each row giving a name, a
 * size and a formatted date. The adapter keeps two lists: files holds the rows currently shown,
 * and allFiles is a full copy taken when the data is set. filter rebuilds files from allFiles,
 * asks the sort listener to reorder it and then redraws. Row clicks go to the item click listener,
 * so both listeners must be set before filtering or clicking.
 */
package com.hh.rnhealthhub.features.pdfuploadwithinapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomPDFRecyclerViewAdapter extends RecyclerView.Adapter<CustomPDFRecyclerViewAdapter.FileViewHolder>
{
    private Context context;
    private OnItemClickListener itemClickListener;
    private SortFilesInterface sortFilesListener;
    /**
     * This is the list the caller passed in, not a copy, so filtering changes the caller's list as
     * well.
     */
    private List<PDFFileDetails> files;
    /**
     * Snapshot of every entry at the last setPDFFileDetailsList call; filter reads it but never
     * changes it.
     */
    private List<PDFFileDetails> allFiles;

    public CustomPDFRecyclerViewAdapter(Context _context, List<PDFFileDetails> _files) {
        context = _context;
        setPDFFileDetailsList(_files);
    }

    /**
     * Matching is a case-insensitive substring test on the file name, with the default locale
     * applied to both sides. For example, "rep" keeps "Report.pdf" and "MyREPORT.pdf" but drops
     * "scan.pdf". An empty query restores every entry.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        files.clear();
        if(charText.length() == 0) {
            files.addAll(allFiles);
        } else {
            for (PDFFileDetails file : allFiles) {
                if (file.getFileName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    files.add(file);
                }
            }
        }
        // Sorting runs after the rows are rebuilt, so the shown list is reordered before the full
        // redraw below.
        sortFilesListener.sortFiles();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        PDFFileDetails file = files.get(position);
        // Null entries are skipped, and the recycled row keeps whatever text it showed before.
        if(file != null) {
            holder.fileNameView.setText(file.getFileName());
            holder.fileSizeView.setText(file.getFileSize());
            // The stored date string goes through DateFormatUtils, first to milliseconds and then
            // back to a display string.
            Date date = new Date(DateFormatUtils.convertToMillis(file.getFileDate()));
            holder.fileDateView.setText(DateFormatUtils.formatDate(date));
            // The listener is rebound on each bind because holders are recycled for different
            // entries.
            holder.bindClickListener(file, itemClickListener);
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.populate_pdf_files_list_row_item, null);
        return new FileViewHolder(viewItem);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Does not notify the view, so the new data appears only after a later redraw.
     */
    public void setPDFFileDetailsList(List<PDFFileDetails> list) {
        files = list;

        allFiles = new ArrayList<>();
        allFiles.addAll(list);
    }

    public void setSortFilesInterface(SortFilesInterface listener) {
        this.sortFilesListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PDFFileDetails item);
    }

    public interface SortFilesInterface {
        void sortFiles();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        private TextView fileNameView;
        private TextView fileSizeView;
        private TextView fileDateView;

        public FileViewHolder(View itemView) {
            super(itemView);

            fileNameView = itemView.findViewById(R.id.tvFileName);
            fileSizeView = itemView.findViewById(R.id.tvFileSize);
            fileDateView = itemView.findViewById(R.id.tvFileDate);
        }

        public void bindClickListener(final PDFFileDetails item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
