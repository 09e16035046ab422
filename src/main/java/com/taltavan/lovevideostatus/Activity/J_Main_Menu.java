/*
 * Entry menu screen. On create it first asks for contacts and storage permissions. Then, only when
 * Common.CF is exactly "true", it shows a dialog that cannot be dismissed and whose button opens
 * Common.CURL. After that it loads ads and wires the start button to J_Home. Back is intercepted
 * to show an exit dialog with a native ad. Its yes button opens ActivityThanks when
 * Const.crossPlatformData is empty and ActivityThankYou otherwise.
 */
package com.taltavan.lovevideostatus.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taltavan.lovevideostatus.AdsCode.AllAdsKeyPlace;
import com.taltavan.lovevideostatus.AdsCode.CommonAds;
import com.taltavan.lovevideostatus.R;
import com.taltavan.lovevideostatus.SDK.ActivityThankYou;
import com.taltavan.lovevideostatus.SDK.ActivityThanks;
import com.taltavan.lovevideostatus.SDK.Const;
import com.taltavan.lovevideostatus.Util.Common;

public class J_Main_Menu extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code 123 is passed to both requestPermissions calls and checked again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CODE = 123;
    /**
     * Set in onCreate before checkPermission runs, because checkPermission passes this field to
     * every permission call.
     */
    private Activity activity;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_menu_act);
        this.activity = this;
        checkPermission();
        // The null check must come first. matches treats "true" as a whole-string pattern, so only
        // the exact text "true" passes, while "True" or " true" do not.
        if (Common.CF != null && Common.CF.matches("true")) {
            Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
            dialog.setContentView(R.layout.dig_rd);
            // With cancelable off, neither back nor an outside tap closes this dialog. The button
            // opens the link but does not dismiss it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(Common.CURL));
                    J_Main_Menu.this.startActivity(intent);
                }
            });
            dialog.show();
        }
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeAdd(this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));
        findViewById(R.id.rl_start).setOnClickListener(this);
    }

    protected void checkPermission() {
        // checkSelfPermission returns 0 when granted and -1 when denied, so the sum is 0 only when
        // all four are granted. For example, two denied gives -2 and the branch is entered.
        if ((((ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_CONTACTS") + ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_CONTACTS")) + ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) + ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) != 0) {
            // If no permission needs a rationale, as on a first request, the four are requested
            // directly. Otherwise an explanation dialog is shown first, and its OK button requests
            // the same four with the same code.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_CONTACTS") && !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_CONTACTS") && !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, MY_PERMISSIONS_REQUEST_CODE);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage("Read Contacts and Write External Storage permissions are required to do the task.");
            builder.setTitle("Please grant those permissions");
            builder.setPositiveButton("OK", (dialogInterface, i) -> ActivityCompat.requestPermissions(J_Main_Menu.this.activity, new String[]{"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, MY_PERMISSIONS_REQUEST_CODE));
            // A null listener just closes the dialog, so nothing is requested on Cancel.
            builder.setNeutralButton("Cancel", null);
            builder.create().show();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            int firstResult = grantResults[0];
            int secondResult = grantResults[1];
            int thirdResult = grantResults[2];
        }
    }

    /**
     * Back never finishes this screen directly. It always opens a cancelable exit dialog, so
     * pressing back again just dismisses it.
     */
    public void onBackPressed() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog)));
        CommonAds.NativeAdd(this, dialog.findViewById(R.id.adsContainer), dialog.findViewById(R.id.rlBanner));
        TextView btnYes = dialog.findViewById(R.id.llYes);
        TextView btnNo = dialog.findViewById(R.id.llNo);
        View.OnClickListener yesClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                // Both branches start the chosen screen first and then dismiss the dialog. This
                // activity itself is not finished here.
                if (Const.crossPlatformData.isEmpty()) {
                    Intent i = new Intent(J_Main_Menu.this, ActivityThanks.class);
                    J_Main_Menu.this.startActivity(i);

                    dialog.dismiss();
                } else {

                    Intent i = new Intent(J_Main_Menu.this, ActivityThankYou.class);
                    J_Main_Menu.this.startActivity(i);

                    dialog.dismiss();
                }
            }
        };
        btnYes.setOnClickListener(yesClickListener);
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rl_start) {
            startActivity(new Intent(getApplicationContext(), J_Home.class));
        }
    }
}
