/*
 * Shows the first block of fifty videos from a shared list as thumbnails, where row 0 to 49 maps
 * straight to list index 0 to 49. Each bound row loads its video's thumbnail URL with Glide. A tap
 * on the row's play area starts J_Video_Player with that index as the "position" extra. The other
 * Videolist adapters show later blocks of the same list by adding an offset.
 */
package com.taltavan.lovevideostatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.Activity.J_Video_Player;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Tiktok.Video;

import java.util.List;

public class J_First_Videolist extends RecyclerView.Adapter<J_First_Videolist.MyViewHolder> {
    Context mcontax;
    List<Video> list_video;

    public J_First_Videolist(Context context, List<Video> videoList) {
        this.mcontax = context;
        this.list_video = videoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // No offset is added, so the row number is itself the list index.
        Glide.with(mcontax).load(list_video.get(position).getThumbnailUrl()).into(holder.imageView);

        holder.rl_play.setOnClickListener(view -> {
            Intent intent = new Intent(mcontax, J_Video_Player.class);
            // The extra is the absolute list index, the same one used for the thumbnail, so the
            // player can find the tapped video in the full list.
            intent.putExtra("position", position);
            mcontax.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {

        // The count is fixed instead of taken from the list, so the list must hold at least 50
        // entries; with fewer, binding a later row makes get throw IndexOutOfBoundsException.
        return 50;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout rl_play;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            rl_play = itemView.findViewById(R.id.rl_play);

        }
    }
}
