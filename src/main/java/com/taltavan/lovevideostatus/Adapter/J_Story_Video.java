/*
 * Lists saved status videos from Model.Video entries as thumbnails with a play icon, and opens the
 * story video activity on tap. Binding uses two fields of each entry. The URI drives the .mp4
 * check and the Glide load, while the path, parsed into a Uri, is the text handed on under
 * "dataKey".
 */
package com.taltavan.lovevideostatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.Model.Video;
import com.taltavan.lovevideostatus.R;

import java.util.ArrayList;

public class J_Story_Video extends RecyclerView.Adapter<J_Story_Video.ViewHolder> {
    public Context mcontx;
    public ArrayList<Video> filesList;

    public J_Story_Video(Context con, ArrayList<Video> filesList) {
        mcontx = con;
        this.filesList=filesList;




    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_story_image,null,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Parsed once per bind and captured by the click lambda; calling toString later gives back
        // the path text it was parsed from.
        final Uri videoUrl = Uri.parse(filesList.get(position).getPath());
        Video video = filesList.get(position);
        // This is a case-sensitive suffix test on the URI text, not on the path; INVISIBLE keeps
        // the icon's space in the cell.
        if (video.getUri().toString().endsWith(".mp4")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.savedImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.INVISIBLE);
            viewHolder.savedImage.setVisibility(View.VISIBLE);
        }
        Glide.with(mcontx)
                .load(video.getUri())
                .into(viewHolder.savedImage);
        viewHolder.savedImage.setOnClickListener(v -> {
            // The target activity has the same simple name as this adapter, so it must be fully
            // qualified.
            Intent intent = new Intent(mcontx, com.taltavan.lovevideostatus.Activity.J_Story_Video.class);
            intent.putExtra("dataKey", videoUrl.toString());
            // setFlags replaces any flags already on the intent instead of adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            mcontx.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Every entry is shown here, as in J_Image_Story.
        return filesList.size();
    }

    /**
     * Uses the same item_story_image ids as J_Image_Story, so both adapters can share that layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView savedImage;
        ImageView playIcon;
        LinearLayout card_story;

        public ViewHolder(View itemView) {
            super(itemView);
            savedImage = itemView.findViewById(R.id.mainImageView);
            playIcon = itemView.findViewById(R.id.playButtonImage);
            card_story = itemView.findViewById(R.id.card_story);
        }
    }

}
