/*
 * Lists saved status files as thumbnails, images and .mp4 videos alike, and marks videos with a
 * play icon. Each row reads one Image entry. Its URI decides whether the icon shows and is also
 * what Glide loads. A tap opens J_Story_Image and passes the entry's path, file name and URI
 * string.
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
import com.taltavan.lovevideostatus.Activity.J_Story_Image;
import com.taltavan.lovevideostatus.Model.Image;
import com.taltavan.lovevideostatus.R;

import java.util.ArrayList;

public class J_Image_Story extends RecyclerView.Adapter<J_Image_Story.ViewHolder> {
    public Context con;
    public ArrayList<Image> filesList;

    public J_Image_Story(Context mcontx,ArrayList<Image> filesList) {
        this.con = mcontx;
        this.filesList=filesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View  v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_story_image,null,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        Image image = filesList.get(i);
        // This is a case-sensitive suffix check on the URI text, so "clip.mp4" shows the icon but
        // "clip.MP4" does not; INVISIBLE rather than GONE keeps the icon's space, so every cell
        // keeps one layout.
        if (image.getUri().toString().endsWith(".mp4")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.savedImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.INVISIBLE);
            viewHolder.savedImage.setVisibility(View.VISIBLE);
        }
        // Both kinds are loaded from the same URI; for a video file Glide draws one decoded frame.
        Glide.with(con)
                .load(image.getUri())
                .into(viewHolder.savedImage);

        viewHolder.savedImage.setOnClickListener(view -> {
            // The path is read from the list again at click time, while the name and URI come from
            // the entry captured when the row was bound.
            String imagePath =filesList.get(i).getPath();
            String name = image.getFilename();
            String uri = image.getUri().toString();

            // J_Story_Image receives three string extras under "imagePath", "name" and "uri".
            Intent intent = new Intent(con, J_Story_Image.class);
            intent.putExtra("imagePath", imagePath);
            intent.putExtra("name", name);
            intent.putExtra("uri", uri);
            con.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        // One row for each entry of filesList.
        return filesList.size();
    }

    /**
     * Holds the thumbnail, the play overlay and the card container, all found in item_story_image.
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
