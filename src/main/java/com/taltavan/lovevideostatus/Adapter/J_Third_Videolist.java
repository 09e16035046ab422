/*
 * Shows the third block of fifty videos from a shared list as thumbnails. Each row reads the list
 * at its row number plus 100, so row 0 to 49 covers index 100 to 149. Glide loads the thumbnail,
 * and a tap on the play area starts J_Video_Player with that absolute index as "position".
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

public class J_Third_Videolist extends RecyclerView.Adapter<J_Third_Videolist.MyViewHolder> {
    Context cont;
    List<Video> videos;

    public J_Third_Videolist(Context context, List<Video> videoList){
        this.cont = context;
        this.videos = videoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int i) {

        // The offset of 100 skips the first two blocks: row 0 reads index 100 and row 49 reads
        // index 149; it is final so the anonymous listener below can capture it.
        final int pos=i+100;

        Glide.with(cont).load(videos.get(pos).getThumbnailUrl()).into(holder.imageView);

        holder.rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(cont, J_Video_Player.class);
                // The shifted index is sent rather than the row number, so it names the same entry
                // whose thumbnail the row shows.
                intent.putExtra("position",pos);
                cont.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a fixed count of 50 and an offset of 100, the list must hold at least 150 entries,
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
