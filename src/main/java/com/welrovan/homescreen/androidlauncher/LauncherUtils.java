/*
 * Declares a final class with no members.
 */
package com.welrovan.homescreen.androidlauncher;

public final class LauncherUtils {
}
