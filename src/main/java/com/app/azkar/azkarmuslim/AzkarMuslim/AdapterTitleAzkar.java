/*
 * Lists azkar titles in a RecyclerView, with each row showing a 1-based number, the title's name
 * and its size from ModelTitleAzkar. Rows are inflated from the title-list layout through the
 * Activity passed in. The ViewHolder forwards row taps to the listener set by setOnClickListener,
 * passing the view and its adapter position. Without a listener, taps do nothing.
 */
package com.app.azkar.azkarmuslim.AzkarMuslim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;

import java.util.ArrayList;

public class AdapterTitleAzkar extends RecyclerView.Adapter<AdapterTitleAzkar.ViewHolder>{

    private Activity mContext;
    private OnItemClickListener mListener;
    private ArrayList<ModelTitleAzkar> mListAzkar;

    public AdapterTitleAzkar(Activity mContext, ArrayList<ModelTitleAzkar> mListAzkar) {
        this.mContext = mContext;
        this.mListAzkar = mListAzkar;
    }

    /**
     * This may be called after construction or left unset, because onClick checks for null on
     * every tap.
     */
    public void setOnClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_list_title_azkar,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ModelTitleAzkar azkar = mListAzkar.get(position);


        // The row number is position + 1, and the size is written with %d as a plain decimal, so a
        // size of 7 shows "7".
        holder.viewIndex.setText(String.format("%d",position+1));
        holder.viewName.setText(azkar.getName());
        holder.viewSize.setText(String.format("%d",azkar.getSize()));

    }

    @Override
    public int getItemCount() {
        return mListAzkar.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView viewIndex;
        TextView viewName;
        TextView viewSize;

        public ViewHolder(@NonNull View view) {
            super(view);

            viewIndex = view.findViewById(R.id.view_index_list_azkar);
            viewName = view.findViewById(R.id.view_title_list_azkar);
            viewSize = view.findViewById(R.id.view_size_list_azkar);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if(mListener !=null){


                // The position may be -1 (RecyclerView.NO_POSITION) while adapter changes are
                // pending, and it is forwarded as is.
                int position = getAdapterPosition();

                mListener.OnItemClick(view,position);
            }
        }
    }
}
