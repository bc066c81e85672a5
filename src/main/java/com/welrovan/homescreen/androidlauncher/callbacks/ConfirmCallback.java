package com.welrovan.homescreen.androidlauncher.callbacks;

/**
 * The answer to a yes-or-no question.
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
