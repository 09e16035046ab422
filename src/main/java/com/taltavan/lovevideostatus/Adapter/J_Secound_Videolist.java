/*
 * Shows the second block of fifty videos from a shared list as thumbnails. Each row reads the list
 * at its row number plus 50, so row 0 to 49 covers index 50 to 99. The thumbnail is loaded with
 * Glide, and a tap on the play area starts J_Video_Player with that absolute index as "position".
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

public class J_Secound_Videolist extends RecyclerView.Adapter<J_Secound_Videolist.MyViewHolder> {
    Context cntx;
    List<Video> videos;

    public J_Secound_Videolist(Context context, List<Video> videoList){
        this.cntx = context;
        this.videos = videoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int p) {

        // The offset of 50 skips the first block: row 0 reads index 50, row 10 reads index 60 and
        // row 49 reads index 99.
        final int position=p+50;

        Glide.with(cntx).load(videos.get(position).getThumbnailUrl()).into(holder.imageView);

        holder.rl_play.setOnClickListener(v -> {
            Intent intent=new Intent(cntx, J_Video_Player.class);
            // The shifted index is sent instead of the row number, so the player receives the
            // entry's place in the full list.
            intent.putExtra("position",position);
            cntx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {

        // With a fixed count of 50 and an offset of 50, the list must hold at least 100 entries,
        // or binding row 49 throws IndexOutOfBoundsException.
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
