/*
 * Binds each entry of Const.crossPlatformData to a cell showing a logo and a name. It reads the
 * shared list at count and bind time rather than keeping a copy, so the list must be filled before
 * the adapter is attached. Any later change to the list needs a notify call before the grid will
 * show it.
 */
package com.taltavan.lovevideostatus.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.R;

/**
 * Promo grid of ActivitySkip and ActivityThankYou: one cell per app of Const.crossPlatformData,
 * its logo and name; a tap opens the app's store page.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    Context context;

    /**
     * Both screens pass "All": the whole of Const.crossPlatformData, as they have just built it.
     */
    public MoviesAdapter(Context context, String type) {
        // type is not stored, so every instance shows the whole list.
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CrossPlatformDatum datum = Const.crossPlatformData.get(position);
        holder.txtName.setText(datum.getAppName());
        Glide.with(context).load(datum.getLogo()).into(holder.imgLogo);

        // A new listener is set on each bind, replacing the one a recycled view carried, so a tap
        // uses the datum for the current position.
        holder.itemView.setOnClickListener(view -> {
            try {
                // The market: URI needs an app that can handle it; without one startActivity
                // throws, and the catch logs the error so the tap does nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + datum.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return Const.crossPlatformData.size();
    }

    /**
     * Looks up the two views once per cell, so binds don't search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView txtName;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtName = itemView.findViewById(R.id.txtName);
        }
    }
}
