/*
 * Shows downloaded videos as a grid of thumbnails and opens a video activity for the tapped one.
 * It is built from a list of J_Download entries and an Activity. Each bound row hands the entry's
 * path to Glide for a preview, and a tap passes that same path under the key "dataKey".
 */
package com.taltavan.lovevideostatus.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.Model.J_Download;
import com.taltavan.lovevideostatus.R;

import java.util.ArrayList;

public class J_Download_Video extends RecyclerView.Adapter<J_Download_Video.ViewHolder> {
    /**
     * Used both as the Glide lifecycle owner and as the context that starts the player activity.
     */
    Activity mcontax;
    ArrayList<J_Download> vidro_list;

    public J_Download_Video(ArrayList<J_Download> filesList, Activity con) {
        this.vidro_list = filesList;
        mcontax = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_down_video, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // For a local video file Glide decodes a single still frame, and centerCrop fits that
        // frame to the cell.
        Glide.with(mcontax).load(vidro_list.get(i).getPath()).centerCrop().into(viewHolder.image);
        // The target activity shares this adapter's simple name, so it is fully qualified; the
        // extra is the raw path string of the entry at the bound index.
        viewHolder.image.setOnClickListener(view -> mcontax.startActivity(new Intent(mcontax, com.taltavan.lovevideostatus.Activity.J_Download_Video.class).putExtra("dataKey", vidro_list.get(i).getPath())));
    }

    @Override
    public int getItemCount() {
        return vidro_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);

        }
    }

}
