/*
 * Shows a list of titles as selectable chips, with one highlighted row and the rest drawn gray. A
 * tap records the row as selected and opens J_Videolist. It passes the row's text as "title" and,
 * under "jj", a color name chosen by position modulo 4. It then rebinds every row so the highlight
 * follows the tap.
 */
package com.taltavan.lovevideostatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Home;
import com.taltavan.lovevideostatus.Activity.J_Videolist;
import com.taltavan.lovevideostatus.R;

import java.util.ArrayList;
import java.util.List;

public class J_Staggered_Video extends RecyclerView.Adapter<J_Staggered_Video.MyViewHolder> {
    Context context;
    List<String> list;
    /**
     * Index of the highlighted row; it starts at 0, so the first chip is highlighted before any
     * tap.
     */
    int selectedPosition=0;

    /**
     * Requires a J_Home caller but keeps it only as a plain Context for resources and starting
     * activities.
     */
    public J_Staggered_Video(J_Home context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staggered_grid,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.textView.setText(list.get(position));


          if(position == 0) {
              holder.textView.setBackground(context.getResources().getDrawable(R.drawable.color_));
              holder.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
          }
        // This runs after the position-0 block and sets both background and text color on every
        // path, so each row's final style comes from selectedPosition alone.
        if(selectedPosition==position){
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.color_));
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.gray__));
            holder.textView.setTextColor(context.getResources().getColor(R.color.gray));
        }

        holder.textView.setOnClickListener(view -> {
            selectedPosition=position;


            // Colors repeat every four rows: 0 pink, 1 blue, 2 green, 3 yellow. Row 6 sends
            // "green" because 6 % 4 = 2; positions are never negative, so exactly one branch runs.
            if (position % 4 == 0) {
                // The title is taken from the TextView, which holds list.get(position) set during
                // binding.
                context.startActivity(new Intent(context,J_Videolist.class).putExtra("title",holder.textView.getText().toString()).putExtra("jj","pink"));
            } else if (position % 4 == 1) {
                context.startActivity(new Intent(context,J_Videolist.class).putExtra("title",holder.textView.getText().toString()).putExtra("jj","blue"));
            } else if (position % 4 == 2) {
                context.startActivity(new Intent(context,J_Videolist.class).putExtra("title",holder.textView.getText().toString()).putExtra("jj","green"));
            } else if (position % 4 == 3) {
                context.startActivity(new Intent(context,J_Videolist.class).putExtra("title",holder.textView.getText().toString()).putExtra("jj","yellow"));
            }
            // Rebinds all rows so the previously selected chip turns gray and the tapped one takes
            // the highlight style.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.hashtagTextView);


        }
    }
}
