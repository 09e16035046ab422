/*
 * Shows a list of category images and names as rows of item_category. Each row's guide background
 * is coloured by position in a three-colour cycle. Tapping a row opens J_Videolist with the row's
 * displayed name as "title" and a colour word under "jj". That colour word comes from a separate
 * four-step cycle. itemsList alone sets the row count, and name is read at the same index, so the
 * two lists must line up.
 */
package com.taltavan.lovevideostatus.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Activity.J_Videolist;
import com.taltavan.lovevideostatus.R;

import java.util.ArrayList;

public class J_Video_Category extends RecyclerView.Adapter<J_Video_Category.SingleItemRowHolder> {


    public ArrayList<Drawable> itemsList;
    public ArrayList<String> name;

    public Activity mContext;

    public J_Video_Category(Activity context, ArrayList<Drawable> itemsList, ArrayList<String> name) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.name = name;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params declared on the item's root view
        // are not resolved against the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, null);
        return new SingleItemRowHolder(v);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {

        // name is indexed by the same position, so it must hold at least as many entries as
        // itemsList, or get throws IndexOutOfBoundsException.
        holder.img.setImageDrawable(itemsList.get(i));
        // Backgrounds repeat every three rows: position 0 pink, 1 blue, 2 orange, 3 pink again;
        // for a non-negative position one branch always matches.
        if (i % 3 == 0) {
            holder.tvGuide.setBackground(mContext.getResources().getDrawable(R.drawable.pink));
        } else if (i % 3 == 1) {
            holder.tvGuide.setBackground(mContext.getResources().getDrawable(R.drawable.blue));

        } else if (i % 3 == 2) {
            holder. tvGuide.setBackground(mContext.getResources().getDrawable(R.drawable.orange));
        }

        holder.txt.setText(name.get(i));

        // The listener keeps the position i from bind time, and the colour extra follows i % 4,
        // not the background cycle: position 4 shows blue (4 % 3 = 1) but sends "pink" (4 % 4 =
        // 0); the title is read back from the TextView set above.
        holder.cvMain.setOnClickListener(view -> {
            if (i % 4 == 0) {
                mContext.startActivity(new Intent(mContext, J_Videolist.class).putExtra("title", holder.txt.getText().toString()).putExtra("jj", "pink"));
            } else if (i % 4 == 1) {
                mContext.startActivity(new Intent(mContext, J_Videolist.class).putExtra("title", holder.txt.getText().toString()).putExtra("jj", "blue"));
            }
            else if (i % 4 == 2) {
                mContext.startActivity(new Intent(mContext, J_Videolist.class).putExtra("title", holder.txt.getText().toString()).putExtra("jj", "green"));
            }
            else if (i % 4 == 3) {
                mContext.startActivity(new Intent(mContext, J_Videolist.class).putExtra("title", holder.txt.getText().toString()).putExtra("jj", "yellow"));
            }


        });

    }


    @Override
    public int getItemCount() {
        // A null itemsList gives zero rows instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Looks up the four child views once per inflated row so each bind reuses them.
     */
    public static class SingleItemRowHolder extends RecyclerView.ViewHolder {
        LinearLayout cvMain;
        ImageView img;
        TextView txt;
        LinearLayout tvGuide;

        public SingleItemRowHolder(View view) {
            super(view);
            this.tvGuide = view.findViewById(R.id.tvGuide);
            this.txt = view.findViewById(R.id.txt);
            this.img = view.findViewById(R.id.img);
            this.cvMain = view.findViewById(R.id.cvMain);


        }

    }
}
