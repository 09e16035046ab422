/*
 * Shows fifty videos from a shared list as a thumbnail grid, with rows 0 to 49 reading list index
 * 0 to 49 directly. Glide loads each entry's thumbnail URL. A tap on a row's play area opens
 * J_Video_Player and passes the row's index as the "position" extra. It binds the same range as
 * J_First_Videolist.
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

public class J_Home_Videolist extends RecyclerView.Adapter<J_Home_Videolist.MyViewHolder> {
    Context cntx;
    List<Video> vdelist;

    public J_Home_Videolist(Context context, List<Video> videoList){
        this.cntx = context;
        this.vdelist = videoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // With no offset, the row number is used directly as the list index for the thumbnail.
        Glide.with(cntx).load(vdelist.get(position).getThumbnailUrl()).into(holder.imageView);

        holder.rl_play.setOnClickListener(view -> {
            Intent intent = new Intent(cntx, J_Video_Player.class);
            // The index sent matches the entry whose thumbnail this row shows, so the player
            // starts at the tapped video.
            intent.putExtra("position", position);
            cntx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count does not follow the list size, so the list needs at least 50 entries; a
        // shorter list makes get throw IndexOutOfBoundsException once a high row is bound.
        return 50;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout rl_play;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.img);
            rl_play=itemView.findViewById(R.id.rl_play);

        }
    }

}
