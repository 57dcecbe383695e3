/*
 * Binds a list of forum posts to RecyclerView rows. Each row shows the poster's name, date, text
 * and profile image, plus a delete button that appears only when the locally saved user's id
 * matches the post's user id. Clicks on a row's like, share and delete buttons go through the
 * ViewHolder to the one listener set with setOnClickListener, together with the row's adapter
 * position, so the caller picks the action from the clicked view's id. The list is held by
 * reference, so refills made by its owner show up once the recycler rebinds.
 */
package com.app.azkar.azkarmuslim.ForumIslamic;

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
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterForum extends RecyclerView.Adapter<AdapterForum.ViewHolder>{

    private Context mContext;
    /**
     * Shared with the owning activity, which clears and refills this same list; item count and
     * binding read it directly.
     */
    private ArrayList<ModelForum> listForum;
    /**
     * Stays null until setOnClickListener is called, and until then button clicks are ignored.
     */
    private OnItemClickListener mListener;

    public AdapterForum(Context context, ArrayList<ModelForum> list){
        mContext = context;
        listForum = list;
    }

    public void setOnClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row layout's params apply.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_list_forum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ModelForum forum = listForum.get(position);
        holder.viewUser.setText(forum.getUsername());
        holder.viewDate.setText(forum.getDate());
        holder.viewText.setText(forum.getText());

        // GLIDE
        Glide.with(mContext)
                .load(forum.getUserImage())
                .into(holder.viewImageUser);

        // Recomputed on every bind because rows are recycled: without the else branch, a reused
        // row could keep a delete button made visible for another user's post. The saved user's id
        // must be non-null for this equals call.
        if (SharedPrefManager.getInstance(mContext)
                .getUser().getUserId()
                .equals(forum.getIdUser())){
            holder.btnDeleteForum.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteForum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listForum.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
         public TextView viewUser, viewDate, viewText;
         public ImageView viewImageUser;
         public ImageView btnLikeForum, btnShareForum, btnDeleteForum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            viewUser = itemView.findViewById(R.id.view_name_user_forum);
            viewDate = itemView.findViewById(R.id.view_date_forum);
            viewText = itemView.findViewById(R.id.view_text_forum);

            viewImageUser = itemView.findViewById(R.id.view_image_user_forum);

            btnLikeForum = itemView.findViewById(R.id.btn_favoriate_forum);
            btnShareForum = itemView.findViewById(R.id.btn_share_forum);
            btnDeleteForum = itemView.findViewById(R.id.btn_delete_forum);

            // setClick

            btnLikeForum.setOnClickListener(this);
            btnShareForum.setOnClickListener(this);
            btnDeleteForum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener !=null){
                // getAdapterPosition gives the row's current index in the shared list, which the
                // listener uses to look up the same post.
                mListener.OnItemClick(v,getAdapterPosition());
            }
        }
    }
}
