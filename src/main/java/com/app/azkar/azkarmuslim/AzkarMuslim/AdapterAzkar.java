/*
 * Renders a list of ModelAzkar entries in a RecyclerView, one inflated row per entry showing its
 * title, text and footer. Taps on a row's detail image are passed, with the row's adapter
 * position, to one listener that the host registers after construction.
 */
package com.app.azkar.azkarmuslim.AzkarMuslim;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;

import java.util.ArrayList;

public class AdapterAzkar extends RecyclerView.Adapter<AdapterAzkar.ViewHolder>{

    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Held by reference, not copied, so entries the host adds to this same list later are seen,
     * and getItemCount reads its current size on each call.
     */
    private ArrayList<ModelAzkar> listAzkar;

    public AdapterAzkar(Context mContext, ArrayList<ModelAzkar> listAzkar) {
        this.mContext = mContext;
        this.listAzkar = listAzkar;
    }

    /**
     * Optional; while no listener is set, taps on the detail image do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_list_azkar, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ModelAzkar azkar = listAzkar.get(position);

        holder.viewTitle.setText(azkar.getTitle());
        holder.viewText.setText(azkar.getText());
        holder.viewFooter.setText(azkar.getFooter());
    }

    @Override
    public int getItemCount() {
        return listAzkar.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView viewTitle;
        public TextView viewText;
        public TextView viewFooter;
        public ImageView btnDetail;

        public ViewHolder(@NonNull View view) {
            super(view);

            viewTitle = view.findViewById(R.id.view_azkar_title);
            viewText = view.findViewById(R.id.view_azkar_text);
            viewFooter = view.findViewById(R.id.view_azkar_footer);
            btnDetail = view.findViewById(R.id.btn_detail_azkar);

            // Only the detail image is clickable; taps elsewhere in the row are not forwarded.
            btnDetail.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if(mListener != null){

                // The position is read at click time, so the listener gets the holder's current
                // adapter position rather than the one it was first bound at.
                mListener.OnItemClick(view,getAdapterPosition());
            }
        }
    }
}
