/*
 * Shows the fourth block of fifty videos from a shared list as thumbnails. Each row reads the list
 * at its row number plus 150, so row 0 to 49 covers index 150 to 199. A tap on the play area
 * starts J_Video_Player with that absolute index as "position", and Glide loads the thumbnail from
 * the same entry.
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

public class J_Fourth_Videolist extends RecyclerView.Adapter<J_Fourth_Videolist.MyViewHolder> {
    Context mcon;
    List<Video> list_vdo;

    public J_Fourth_Videolist(Context context, List<Video> videoList){
        this.mcon = context;
        this.list_vdo = videoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {

        // The offset skips the 150 entries shown by the first three blocks: row 0 reads index 150
        // and row 49 reads index 199.
        final int position=pos+150;

        Glide.with(mcon).load(list_vdo.get(position).getThumbnailUrl()).into(holder.imageView);

        holder.rl_play.setOnClickListener(view -> {
            Intent intent=new Intent(mcon, J_Video_Player.class);
            // The shifted index is sent rather than the row number, so the player gets the entry's
            // place in the whole list.
            intent.putExtra("position",position);
            mcon.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {

        // Because the count is fixed at 50 and shifted by 150, the list must hold at least 200
        // entries, or binding row 49 throws IndexOutOfBoundsException.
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
