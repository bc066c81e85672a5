/*
 * Does no background work. Its onPostExecute runs on the main thread and dismisses
 * AdManager.loadingDialog if it is still showing and the current activity is not finishing.
 * Exceptions are printed.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.os.AsyncTask;

class DismissDialogTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(final Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            if (AdManager.currentActivity != null && !AdManager.currentActivity.isFinishing()) {
                if (AdManager.loadingDialog != null && AdManager.loadingDialog.isShowing()) {
                    AdManager.loadingDialog.dismiss();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
