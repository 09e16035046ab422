/*
 * Displays one status item passed in by intent and offers a speed-dial menu to save it, send it to
 * one messaging app or share it anywhere. The image or video is loaded from the "uri" extra, while
 * save and share work on the file at the "imagePath" extra. Saving copies that file into a "Status
 * Saver" folder at the root of external storage, creating the folder first, then asks the media
 * scanner to index the result. Both sharing actions wrap the file in a FileProvider content URI
 * and grant read access to the receiving app.
 */
package com.taltavan.lovevideostatus.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.internal.NavigationMenu;
import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class J_Story_Image extends AppCompatActivity {

    ImageView imageView,playIcon;
    FabSpeedDial fabSpeedDial;

    @Override
    public void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_image_act);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(this,findViewById(R.id.adsContainer),findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this,findViewById(R.id.bannerContainer));

        imageView = findViewById(R.id.story_image);
        playIcon = findViewById(R.id.playButtonImage);
        fabSpeedDial = findViewById(R.id.download_story_btn);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // imagePath is the file used for saving and sharing, uri is what Glide shows, and name
        // only forms the path given to the scanner and the toast.
        String imagePath = getIntent().getStringExtra("imagePath");
        String name = getIntent().getStringExtra("name");
        String image = getIntent().getStringExtra("uri");

        Glide.with(this).load(image).into(imageView);

        // A play icon marks video items by their .mp4 ending; INVISIBLE keeps its layout space
        // reserved for other items.
        if (image.endsWith(".mp4")) {
            playIcon.setVisibility(View.VISIBLE);
        }
        else{
            playIcon.setVisibility(View.INVISIBLE);
        }

        fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()){

                    case R.id.action_download_image:{


                        // Makes sure the target folder exists before copying into it.
                        checkFolder();
                        File file = new File(imagePath);
                        String extstore = Environment.getExternalStorageDirectory().getAbsolutePath() +"/Status Saver/";

                        try
                        {
                            // Keeps the source file name inside the target folder and overwrites a
                            // file of that name already there.
                            FileUtils.copyFileToDirectory(file, new File(extstore));
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(J_Story_Image.this, "Could not save the image: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            // Leaves the menu case early, so a failed copy skips the scan and the
                            // success toast.
                            break;
                        }

                        // Asks the media scanner to index the saved path so gallery apps can list
                        // it; the callback only logs the path.
                        MediaScannerConnection.scanFile(J_Story_Image.this, new String[]{extstore + name}, new String[]{"image/jpeg*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("path: ", path);
                            }
                        });
                        Toast.makeText(J_Story_Image.this,"Saved to: "+extstore+name,Toast.LENGTH_LONG).show();

                        break;
                    }
                    case R.id.action_setas_image:{

                        // Content URI plus the read grant let the receiving app open a private
                        // file; setPackage limits the chooser to that one app.
                        Uri path = FileProvider.getUriForFile(J_Story_Image.this, "com.freetwoapp.onefullscreen.provider", new File(imagePath));
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("image/*");
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, path);
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsappIntent.setPackage("com.whatsapp");
                        try {
                            startActivity(Intent.createChooser(whatsappIntent, "Share Image using"));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(J_Story_Image.this, "No application found to open this file.", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case R.id.action_share_image:{
                        // Same URI and grant as above but with no package set, so any app that
                        // accepts image shares can take it.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        Uri imageFile = FileProvider.getUriForFile(J_Story_Image.this, "com.freetwoapp.onefullscreen.provider", new File(imagePath));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageFile);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    }
                }
                return  true;
            }

            @Override
            public void onMenuClosed() {

            }
        });


    }


    /**
     * mkdir creates only the last folder, under the external storage root; the log line runs when
     * the folder already existed or was just created.
     */
    public void checkFolder()
    {
        String extstore =  Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(extstore + "/Status Saver/");
        boolean isPresent = true;
        if (!file.exists()) {
            isPresent = file.mkdir();
        }
        if (isPresent) {
            Log.d("Folder", "Already Created");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow enabled in onCreate closes this screen instead of navigating to a
        // parent.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
