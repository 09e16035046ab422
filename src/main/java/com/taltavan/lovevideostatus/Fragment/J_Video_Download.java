/*
 * Lists every entry of the WhatsAppStatus/Videos folder on external storage in a two-column
 * vertical grid of downloaded videos. onCreateView reads the folder once into filelist, reverses
 * the list and attaches a J_Download_Video adapter. onResume then attaches a fresh adapter and
 * layout manager over that same list without reading the folder again. It also sets the static
 * fields Common.parentdir and Common.path.
 */
package com.taltavan.lovevideostatus.Fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltavan.lovevideostatus.Adapter.J_Download_Video;
import com.taltavan.lovevideostatus.Model.J_Download;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Util.Common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public  class J_Video_Download extends Fragment {

    private static final String TAG = "MyCreationActivity";

    RecyclerView mycreationrecycle;
    ImageView back;
    private File file ;

    private File[] files;

    J_Download_Video mycreationAdapter;
    /**
     * Kept on the fragment, so it persists when only the view is destroyed and rebuilt.
     */
    ArrayList<J_Download> filelist = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgmnt_video_download, container, false);
        final ImageView imgSquare = view.findViewById(R.id.img_square);
        final FrameLayout frameLayout = view.findViewById(R.id.MainContainer);
        mycreationrecycle = view.findViewById(R.id.mycreationrecycle);
      // Static state that is reassigned each time the view is created, from the storage root plus
      // Common.subdir.
      Common.parentdir = Environment.getExternalStorageDirectory().getPath()+ Common.subdir;
        file = new File(Environment.getExternalStorageDirectory()  + "/WhatsAppStatus/Videos/");
        // Needed because filelist outlives the view; without the clear, a recreated view would
        // append every file a second time.
        filelist.clear();
        files = file.listFiles();
        if (files != null) {

            for (File f : files) {

                J_Download assetsRecycler = new J_Download();
                assetsRecycler.setName(f.getName());
                assetsRecycler.setPath(f.getAbsolutePath());
                // Overwritten per file, so it ends as the last entry in listFiles order; it keeps
                // its previous value when nothing is listed.
                Common.path = f.getAbsolutePath();

                filelist.add(assetsRecycler);
            }
        }
        // Only reverses the listFiles order, which the platform does not guarantee to follow name
        // or date.
        Collections.reverse(filelist);
        // Casting the context requires the host activity to be an AppCompatActivity, otherwise
        // ClassCastException is thrown.
        mycreationAdapter = new J_Download_Video(filelist, (AppCompatActivity) getContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mycreationrecycle.setLayoutManager(mLayoutManager);
        mycreationrecycle.setAdapter(mycreationAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display as well, right after onCreateView, so two adapters are built then;
        // videos saved while paused stay hidden, because filelist is not reloaded.
        mycreationAdapter = new J_Download_Video(filelist, (AppCompatActivity) getContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mycreationrecycle.setLayoutManager(mLayoutManager);
        mycreationrecycle.setAdapter(mycreationAdapter);
    }

}
