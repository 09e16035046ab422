/*
 * Keeps the video lists shared between screens, stores likes as a Gson array of videos in private
 * SharedPreferences, asks for storage permission and shows a progress dialog that cannot be
 * cancelled. The like methods are instance methods reached through a singleton created lazily.
 * Each like call re-reads the stored JSON, and two videos count as the same like when their URLs
 * are equal.
 */
package com.taltavan.lovevideostatus.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.Tiktok.Video;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The shared video lists, the liked videos (kept as JSON in the "LIKE PREFS" file, keyed by the
 * video URL) and the download progress dialog.
 */
public class Constants {

    public static ArrayList<Video> videolist = new ArrayList<>();
    public static ArrayList<Video> Likevideolist = new ArrayList<>();

    private static final String LIKE_PREFS = "LIKE PREFS";
    private static final String LIKE_VIDEOS = "likevideos";
    private static Constants instance;

    public TextView text;
    Dialog dialog;

    /**
     * Created on the first call and reused after that.
     */
    public static Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public static void requestPermission(Activity activity) {
        // 0 is PackageManager.PERMISSION_GRANTED. The request is made only when the permission is
        // missing, and its result comes back to the activity with request code 101.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
        }
    }

    /**
     * Likes the video, or unlikes it when it was liked; returns whether it is liked now.
     */
    public boolean addlikevideo(Video video, Activity activity) {
        ArrayList<Video> list = likevideos(activity);
        int index = indexOf(list, video);
        if (index < 0) {
            list.add(video);
        } else {
            list.remove(index);
        }
        // commit writes synchronously, so the like is on disk before the method returns; the whole
        // list is rewritten each time.
        prefs(activity).edit().putString(LIKE_VIDEOS, new Gson().toJson(list)).commit();
        // Example: a video that is not stored gives index -1, is added, and true is returned;
        // toggled again, it is found at its index, removed, and false is returned.
        return index < 0;
    }

    public boolean islike(Video video, Activity activity) {
        return indexOf(likevideos(activity), video) >= 0;
    }

    public void showprogress(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(false);
        // text is public, so a caller can write progress into it while the dialog is up.
        text = dialog.findViewById(R.id.txt_progress);
        dialog.show();
    }

    public void hideprogress() {
        // Does nothing when showprogress was never called or the dialog is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private ArrayList<Video> likevideos(Activity activity) {
        // With nothing stored, the default "[]" parses to an empty array, so the list starts
        // empty.
        Video[] videos = new Gson().fromJson(prefs(activity).getString(LIKE_VIDEOS, "[]"), Video[].class);
        // Every read refills Likevideolist, so it follows the stored likes.
        Likevideolist = new ArrayList<>(Arrays.asList(videos));
        return Likevideolist;
    }

    private static int indexOf(ArrayList<Video> list, Video video) {
        for (int i = 0; i < list.size(); i++) {
            // Only URLs are compared, so differing counters still match the same like.
            if (list.get(i).getVideoUrl().equals(video.getVideoUrl())) {
                return i;
            }
        }
        return -1;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(LIKE_PREFS, Context.MODE_PRIVATE);
    }
}
