package com.welrovan.homescreen.androidlauncher.screens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welrovan.homescreen.androidlauncher.R;
import com.welrovan.homescreen.androidlauncher.util.ToastHelper;

/**
 * Rating callback that opens a mail composer with the feedback text. The rating value is not
 * included in the mail.
 */
public class FeedbackSender implements com.c.a.a.RatingDialogListener {
    final HomeActivity activity;

    public FeedbackSender(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(float rating, String feedback) {
        // Any exception, such as no app handling SENDTO, is reported to the user with a toast.
        try {
            //open mail compose
            // SENDTO with a mailto URI limits the handlers to mail apps.
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@launcher.example"));
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getResources().getString(R.string.app_name));
            // The version stays empty if the package lookup fails.
            String version = "";
            try {
                version = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            mailIntent.putExtra(Intent.EXTRA_TEXT, feedback + "\n\nApp Version: " + version + " : \n\n");
            this.activity.startActivity(mailIntent);
        } catch(Exception e) {
            ToastHelper.show(this.activity, R.string.toast_feedback_failed);
        }
    }
}
