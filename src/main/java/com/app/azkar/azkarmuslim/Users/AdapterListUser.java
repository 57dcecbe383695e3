/*
 * Binds a list of ModelUser records to RecyclerView rows that show a name, a date and an image
 * loaded by Glide, and forwards row taps to one optional OnItemClickListener. The adapter keeps
 * the caller's list itself rather than a copy, so item count and binding follow that list's
 * current contents. Each ViewHolder reports its adapter position to the listener, and the owner
 * uses that position to index the same list.
 */
package com.app.azkar.azkarmuslim.Users;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.Register.ModelUser;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterListUser extends RecyclerView.Adapter<AdapterListUser.ViewHolder> {

    private ArrayList<ModelUser> mListUser;
    private Context mContext;
    /**
     * Read when a row is clicked rather than when it is bound, so a listener set after the adapter
     * is attached still receives taps; while it is null, taps are ignored.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public AdapterListUser(Context context, ArrayList<ModelUser> list) {
        this.mContext = context;
        this.mListUser = list;
    }

    @NonNull
    @Override
    public AdapterListUser.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_list_users, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterListUser.ViewHolder holder, int position) {
        ModelUser modelUser = mListUser.get(position);
        holder.viewNameUser.setText(modelUser.getUserName());
        holder.viewDateUser.setText(modelUser.getUserDate());

        // Glide fetches the image in the background and sets it into this row's ImageView once it
        // is ready.
        Glide.with(mContext)
                .load(modelUser.getUserUrlImage())
                .into(holder.viewImageUser);

    }

    @Override
    public int getItemCount() {
        return mListUser.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView viewNameUser, viewDateUser;
        ImageView viewImageUser;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            viewNameUser = itemView.findViewById(R.id.view_name_user);
            viewDateUser = itemView.findViewById(R.id.view_date_user);
            viewImageUser = itemView.findViewById(R.id.view_image_user);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                int position = getAdapterPosition();
                mListener.OnItemClick(v, position);
            }
        }
    }
}
