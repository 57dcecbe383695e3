/*
 * Shows a numbered RecyclerView list of names taken from ModelAsmaAllah entries, with one inflated
 * row per entry, and passes row taps to a listener that is set after construction.
 * onBindViewHolder fills each row with a name and a 1-based number. The nested ViewHolder catches
 * clicks and reports the clicked view and the adapter position to that listener, if one is set.
 */
package com.app.azkar.azkarmuslim.AsmaAllah;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;

import java.util.ArrayList;

public class AdapterAsmaAllah extends RecyclerView.Adapter<AdapterAsmaAllah.ViewHolder> {

    ViewHolder itemClicked = null;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * The constructor stores this reference without copying it, and getItemCount and
     * onBindViewHolder read it directly.
     */
    private ArrayList<ModelAsmaAllah> mListAsmaAllah;

    public AdapterAsmaAllah(Context mContext, ArrayList<ModelAsmaAllah> mListAsmaAllah) {
        this.mContext = mContext;
        this.mListAsmaAllah = mListAsmaAllah;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_list_asma_allah, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ModelAsmaAllah allah = mListAsmaAllah.get(position);

        // Names longer than 17 characters are cut to their first 12 characters plus "...". A
        // 20-character name shows 12 characters and the dots, while a 15-character name shows in
        // full.
        if (allah.getName().length() > 17) {

            holder.viewName.setText(allah.getName().substring(0, 12) + "...");

        } else {

            holder.viewName.setText(allah.getName());
        }

        // Rows are numbered from 1, so position 0 shows "1".
        holder.viewIndex.setText(String.format("%d", position + 1));
    }

    @Override
    public int getItemCount() {
        return mListAsmaAllah.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout cardAsmaAllah;
        public TextView viewName;
        public TextView viewIndex;

        public ViewHolder(@NonNull View view) {
            super(view);

            cardAsmaAllah = view.findViewById(R.id.card_view_asma_allah);
            viewName = view.findViewById(R.id.view_name_allah);
            viewIndex = view.findViewById(R.id.view_index_name);

            view.setOnClickListener(this);
            // The card gets the same handler as the row, so a tap on either one reaches onClick.
            cardAsmaAllah.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (mListener != null) {

                // This can be RecyclerView.NO_POSITION (-1) while the adapter has pending changes,
                // and it is passed on unchecked.
                int position = getAdapterPosition();

                mListener.OnItemClick(view, position);
            }
        }
    }
}
