/*
 * Shows downloaded images as a grid of thumbnails and opens an image viewer for the tapped one.
 * The host passes a list of J_Download entries and an Activity. Each bound row loads its entry's
 * path through Glide, and a tap starts the viewer with that same path as an extra under "iamge".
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

public class J_Download_Image extends RecyclerView.Adapter<J_Download_Image.ViewHolder> {
    /**
     * The Activity serves both as the lifecycle owner for Glide loads and as the context that
     * starts the viewer.
     */
    Activity cntx;
    ArrayList<J_Download> imglist;

    public J_Download_Image(ArrayList<J_Download> filesList, Activity con) {
        this.imglist = filesList;
        cntx = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_down_image, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // centerCrop fills the cell and trims whatever overflows, so every thumbnail keeps the
        // cell's size whatever the image's aspect.
        Glide.with(cntx).load(imglist.get(i).getPath()).centerCrop().into(viewHolder.image);
        // The viewer activity has the same simple name as this adapter, so it must be written
        // fully qualified here; the path is read from the list by the index bound to this row.
        viewHolder.image.setOnClickListener(view -> cntx.startActivity(new Intent(cntx, com.taltavan.lovevideostatus.Activity.J_Download_Image.class).putExtra("iamge", imglist.get(i).getPath())));
    }


    @Override
    public int getItemCount() {
        return imglist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

}
