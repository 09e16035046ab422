/*
 * Shows the still images from the hidden .Statuses folder under WhatsApp/Media on external storage
 * as a two-column grid with pull-to-refresh. onCreateView inflates the layout, then initComponents
 * finds the views and wires the refresh listener, then setUpRecyclerView builds a fresh adapter
 * from getData. Each refresh repeats that path, so the grid shows a new snapshot of the folder
 * rather than an update of the old list. initComponents has to run before setUpRecyclerView,
 * because it assigns the recyclerView field that setUpRecyclerView dereferences.
 */
package com.taltavan.lovevideostatus.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltavan.lovevideostatus.Adapter.J_Image_Story;
import com.taltavan.lovevideostatus.Model.Image;
import com.taltavan.lovevideostatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class J_Image extends Fragment {

  View view;
  public   SwipeRefreshLayout recyclerLayout;
  private RecyclerView recyclerView;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

      view = inflater.inflate(R.layout.frgmnt_image, container, false);

      initComponents();


      setUpRecyclerView();

      return view;

  }

  private void initComponents() {
      ImageView imgSquare = view.findViewById(R.id.img_square);
      final FrameLayout frameLayout = view.findViewById(R.id.MainContainer);
      recyclerView = view.findViewById(R.id.recycler_view);
      recyclerLayout = view.findViewById(R.id.swipeRecyclerView);

      recyclerLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
              // The list is rebuilt synchronously on the next line, so the fixed 2000 ms delay
              // below only keeps the spinner visible; it does not wait for any loading to finish.
              recyclerLayout.setRefreshing(true);
              setUpRecyclerView();
              new android.os.Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                      recyclerLayout.setRefreshing(false);
                      // The screen may have been left meanwhile.
                      if (getActivity() != null) {
                          Toast.makeText(getActivity(), "Refreshed!", Toast.LENGTH_SHORT).show();
                      }
                  }
              }, 2000);
          }
      });

  }





  public void setUpRecyclerView(){
      recyclerView.setHasFixedSize(true);
      // Two columns; every call makes a new manager and adapter, so the previous adapter and its
      // data are dropped.
      GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
      recyclerView.setLayoutManager(mLayoutManager);
      J_Image_Story assetsRecyclerAdapter = new J_Image_Story(getActivity(), getData());
      recyclerView.setAdapter(assetsRecyclerAdapter);
      assetsRecyclerAdapter.notifyDataSetChanged();

  }

  private ArrayList<Image> getData() {
      ArrayList<Image> dataList = new ArrayList<>();
      String findpath = Environment.getExternalStorageDirectory().getAbsolutePath();
      File file = new File(findpath+"/WhatsApp/Media/.Statuses");
      // listFiles returns null when the folder is missing or unreadable. Arrays.sort then throws a
      // NullPointerException, which the catch below swallows, so getData returns an empty list.
      File[] files = file.listFiles();
      try {
          // newest first
          Arrays.sort(files, new Comparator<File>() {
              @Override
              public int compare(File f1, File f2) {
                  if(f1.lastModified() > f2.lastModified())
                      return -1;
                  if(f1.lastModified() < f2.lastModified())
                      return 1;
                  // Equal timestamps keep their listFiles order, because Arrays.sort on objects is
                  // stable.
                  return 0;
              }
          });
          Uri uri;
          Image assetsRecycler;
          for (int i = 0; i < files.length; i++) {
              File file1 = files[i];
              // Each entry whose name does not contain .mp4 anywhere is kept, so any non-video
              // file counts as an image here; J_Video applies the inverse test to the same folder.
              if (!file1.getName().contains(".mp4") ) {

              assetsRecycler = new Image();
              // The number is the position in the full sorted listing, skipped videos included:
              // for a.jpg, b.mp4, c.jpg the names get 1 and 3.
              assetsRecycler.setName("Story Saver: " + (i + 1));
              uri = Uri.fromFile(file1);
              assetsRecycler.setUri(uri);
              assetsRecycler.setPath(files[i].getAbsolutePath());
              assetsRecycler.setFilename(file1.getName());
              dataList.add(assetsRecycler);

          }}
      } catch (Exception e) {
          e.printStackTrace();
      }

      return dataList;
  }
}
