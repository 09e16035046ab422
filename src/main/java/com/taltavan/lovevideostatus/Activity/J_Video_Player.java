/*
 * Plays a vertically paged list of videos, one page per screen, from one of two shared lists in
 * Constants chosen by the "islikevideo" extra. The layout manager's listener drives playback. On
 * init and on each page selection it sets currentpos, plays the first attached child, and
 * refreshes the counters and like icon. On page release it stops the page that leaves. playVideo
 * keeps the active VideoView in a field so onPause and onResume act on it. A share tap pauses the
 * video and runs a DownloadFile task that saves it to external storage, then shareVideo scans the
 * file and opens a chooser.
 */
package com.taltavan.lovevideostatus.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Tiktok.Video;
import com.taltavan.lovevideostatus.Util.Constants;
import com.taltavan.lovevideostatus.Viewpager.On_View_Pager_Listener;
import com.taltavan.lovevideostatus.Viewpager.View_Pager_Layout_Manager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class J_Video_Player extends AppCompatActivity {

    private static final String TAG = "ViewPagerActivity";
    Activity activity;
    public Video_Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private View_Pager_Layout_Manager mLayoutManager;
    Intent intent;
    RelativeLayout progressBar;
    /**
     * Adapter index of the page last selected. Like taps, the counters and share downloads all
     * read it, so onPageSelected sets it before calling playVideo.
     */
    int currentpos = 0;
    ImageView img_Share;
    LinearLayout ll_Share;
    VideoView videoView;
    private Intent intent1;
    /**
     * onCreate replaces this with a reference to one of the Constants lists, so the adapter reads
     * that same shared list.
     */
    public ArrayList<Video> videolist = new ArrayList<>();
    TextView txt_view, txt_dwnlod, txt_like;
    ImageView like;

    /**
     * Set on the background thread in doInBackground and read on the main thread in onPostExecute
     * and the share path.
     */
    File videoFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_act);
        // Ads are loaded before the show call that follows.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        intent1 = getIntent();
        // Only the presence of the extra matters, not its value. The same check below hides the
        // like button for that list.
        if(intent1.hasExtra("islikevideo")){
            videolist = Constants.Likevideolist;
        } else {
            videolist = Constants.videolist;
        }
        activity = this;
        intent = getIntent();
        Constants.requestPermission(activity);
        // initView must run first: it creates mLayoutManager, which initListener then registers
        // its listener on.
        initView();
        initListener();
        if (intent1.hasExtra("islikevideo")) {
            like.setVisibility(View.GONE);
        }

        try {
            // Jumps to the tapped item. The position defaults to 0 when the extra is absent.
            mRecyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        mLayoutManager = new View_Pager_Layout_Manager(this, OrientationHelper.VERTICAL);
        mAdapter = new Video_Adapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        progressBar = findViewById(R.id.progress);
        img_Share = findViewById(R.id.img_Share);
        ll_Share = findViewById(R.id.ll_Share);
        txt_view = findViewById(R.id.txt_view);
        txt_dwnlod = findViewById(R.id.txt_dwnlod);
        txt_like = findViewById(R.id.txt_like);
        like = findViewById(R.id.like);
        like.setOnClickListener(view -> {
            // The boolean from addlikevideo picks the icon for the video at currentpos: true shows
            // the liked icon, false the unliked one.
            if (Constants.getInstance().addlikevideo(videolist.get(currentpos), activity)) {
                like.setImageResource(R.drawable.ic_like);
            } else {
                like.setImageResource(R.drawable.ic_unlike);
            }
        });
    }


    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new On_View_Pager_Listener() {
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete");
                // The first page can only be played once the layout manager reports its children
                // are attached. It is selected like a swiped-to page.
                onPageSelected(mLayoutManager.findFirstVisibleItemPosition(), false);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // moving forward releases the first visible child, moving back the second
                int index = 0;
                // index is a child index among the attached views, not an adapter position. The
                // position argument is not used here.
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Stays visible until the prepared or info callback of the new page hides it.
                progressBar.setVisibility(View.VISIBLE);
                currentpos = position;
                playVideo();
                // For example, selecting page 3 reads videolist.get(3) here and again for the
                // counters inside playVideo.
                if (Constants.getInstance().islike(videolist.get(position), activity)) {
                    like.setImageResource(R.drawable.ic_like);
                } else {
                    like.setImageResource(R.drawable.ic_unlike);
                }
            }
        });
    }

    public void playVideo() {
        // Child 0 is taken as the selected page, while the counters and like state are read
        // through currentpos.
        View view = mRecyclerView.getChildAt(0);

        VideoView itemVideo = view.findViewById(R.id.video_view);
        // onPause and onResume act on the page shown.
        videoView = itemVideo;
        ImageView playIcon = view.findViewById(R.id.img_play);
        RelativeLayout playLayout = view.findViewById(R.id.play);
        ImageView thumb = view.findViewById(R.id.img_thumb);

        // The "" + concatenation turns the counts into text. The view shows getFans as the
        // download count and getFollower as the view count.
        txt_like.setText("" + videolist.get(currentpos).getLikeCount());
        txt_dwnlod.setText("" + videolist.get(currentpos).getFans());
        txt_view.setText("" + videolist.get(currentpos).getFollower());

        // A one-element array lets the lambda store the MediaPlayer, since locals captured by a
        // lambda must be effectively final.
        final MediaPlayer[] mp = new MediaPlayer[1];
        // If the VideoView is not yet prepared, it records the start request and begins playing
        // once preparation completes.
        itemVideo.start();
        itemVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    progressBar.setVisibility(View.GONE);
                    playIcon.animate().alpha(0f).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // On any info event this turns on looping and fades out the thumbnail over 200 ms.
        // Returning false leaves the event unhandled for any other processing.
        itemVideo.setOnInfoListener((mediaPlayer, i, i1) -> {
            mp[0] = mediaPlayer;
            mediaPlayer.setLooping(true);
            thumb.animate().alpha(0f).setDuration(200).start();
            try {
                progressBar.setVisibility(View.GONE);
                playIcon.animate().alpha(0f).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });
        // Toggles on the VideoView's own playing state. A tap during playback pauses and shows the
        // icon; otherwise it resumes and hides the icon.
        playIcon.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (itemVideo.isPlaying()) {
                    playIcon.animate().alpha(1f).start();
                    itemVideo.pause();
                    isPlaying = false;
                } else {
                    playIcon.animate().alpha(0f).start();
                    itemVideo.start();
                    isPlaying = true;
                }
            }
        });
        playLayout.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (itemVideo.isPlaying()) {
                    playIcon.animate().alpha(1f).start();
                    itemVideo.pause();
                    isPlaying = false;
                } else {
                    playIcon.animate().alpha(0f).start();
                    itemVideo.start();
                    isPlaying = true;
                }
            }
        });
        // Share acts only while the video plays. It pauses and downloads with action 1 and an
        // empty package name, so onPostExecute ends in shareVideo. Tapped while paused, it resumes
        // playback instead.
        img_Share.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (itemVideo.isPlaying()) {
                    playIcon.animate().alpha(1f).start();
                    itemVideo.pause();
                    isPlaying = false;
                    downloadVideo(videolist.get(currentpos).getVideoUrl(), 1, "", "");
                    Log.e(TAG, "url: "+currentpos );
                } else {
                    playIcon.animate().alpha(0f).start();
                    itemVideo.start();
                    isPlaying = true;
                }
            }
        });
        // Behaves like img_Share, for the surrounding share layout.
        ll_Share.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (itemVideo.isPlaying()) {
                    playIcon.animate().alpha(1f).start();
                    itemVideo.pause();
                    isPlaying = false;
                    downloadVideo(videolist.get(currentpos).getVideoUrl(), 1, "", "");
                    Log.e(TAG, "url: "+currentpos );
                } else {
                    playIcon.animate().alpha(0f).start();
                    itemVideo.start();
                    isPlaying = true;
                }
            }
        });
    }

    /**
     * stopPlayback releases the page's player. The thumbnail fades back in to cover the view, and
     * the play icon stays hidden.
     */
    public void releaseVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView thumb = itemView.findViewById(R.id.img_thumb);
        ImageView playIcon = itemView.findViewById(R.id.img_play);

        videoView.stopPlayback();
        thumb.animate().alpha(1f).start();
        playIcon.animate().alpha(0f).start();
    }

    /**
     * Reads videolist at bind time, so its count and items follow whichever list onCreate chose.
     */
    class Video_Adapter extends RecyclerView.Adapter<Video_Adapter.ViewHolder> {

        public Video_Adapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Glide.with(activity).load(videolist.get(position).getThumbnailUrl()).into(holder.img_thumb);
            // Sets the URI on this holder's own VideoView.
            ((VideoView) holder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videolist.get(position).getVideoUrl()));
        }

        @Override
        public int getItemCount() {
            return videolist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootView;
            ImageView img_thumb;
            ImageView img_play;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Shown again on return. The current page's prepared or info listener hides it.
            progressBar.setVisibility(View.VISIBLE);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onResume: " + e);
        }
    }
    public void downloadVideo(String storyurl, int actionValue, String packagename, String appname) {
        Constants.getInstance().showprogress(this);
        // The arguments travel as strings. actionValue becomes "0" or "1" and is compared as text
        // in onPostExecute.
        new DownloadFile().execute(storyurl, String.valueOf(actionValue), packagename, appname);
    }

    @SuppressLint("StaticFieldLeak")
    private class DownloadFile extends AsyncTask<String, String, String> {
        /**
         * Set in doInBackground and read in onPostExecute.
         */
        String action;
        String packagename;
        String appname;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns the saved file's path, or null when the download fails.
         */
        @Override
        public String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                action = "" + f_url[1];
                packagename = f_url[2];
                appname = f_url[3];
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength gives -1 when the server sends no length.
                int lenghtOfFile = connection.getContentLength();
                // Named by a timestamp to the second, so two downloads in the same second produce
                // the same file name.
                String dd = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // openStream opens a second connection. The first is used only to read the length.
                InputStream input = new BufferedInputStream(url.openStream());
                File videoFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Full Screen video" + File.separator);
                // The mkdirs result is ignored, and an existing folder is fine.
                videoFolder.mkdirs();

                // Assigned before the stream opens; onPostExecute uses it only after a complete
                // download.
                videoFile = new File(videoFolder, dd + ".mp4");
                OutputStream output = new FileOutputStream(videoFile);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Multiplying as long before the cast avoids int overflow. For example, 512000
                    // bytes of 1024000 gives 51200000/1024000 = 50.
                    int j = (int) (total * 100 / lenghtOfFile);
                    // Without a content length (-1) there is no percentage to show.
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (j));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return videoFile.getAbsolutePath();
            } catch (Exception e) {
            }
            // Any exception, including one partway through writing, returns null, which shows the
            // failure toast.
            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Shows the percentage, such as "50 %", in the progress text view held by Constants.
            Constants.getInstance().text.setText("" + Integer.parseInt(progress[0]) + " %");

        }

        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Hidden before either outcome, so the progress view never stays up after a failure.
            Constants.getInstance().hideprogress();
            if (file_url == null) {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Registers the new file with the media store. The completion callback does
                // nothing.
                MediaScannerConnection.scanFile(activity,
                        new String[]{videoFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                // "0" only reports the saved path. "1" shares the file, and both "1" branches end
                // in shareVideo.
                if (action.equals("0")) {
                    Toast.makeText(activity, "Image save at:" + videoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (action.equals("1")) {
                    if (packagename.equals("")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/mp4");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(J_Video_Player.this.activity, "com.freetwoapp.onefullscreen.provider", videoFile));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + "com.taltavan.lovevideostatus");
                        shareVideo(videoFile.getAbsolutePath());
                        Log.e(TAG, "url: "+videoFile.getAbsolutePath() );
                    } else {
                        shareVideo(videoFile.getAbsolutePath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Scans the path first, because the content URI used as the stream only exists in the scan
     * callback. The chooser is started from that callback, after the scan completes.
     */
    private void shareVideo(String url) {
        MediaScannerConnection.scanFile(this, new String[]{url}, null, (path, uri) -> {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            // The text combines the app name and a store link. The video itself goes in
            // EXTRA_STREAM.
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n" + "http://play.google.com/store/apps/details?id=" + "com.taltavan.lovevideostatus");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Video using"));

        });

    }
}
