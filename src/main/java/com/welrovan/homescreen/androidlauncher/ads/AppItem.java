/*
 * A package-private class with no fields, constructors or methods.
 */
package com.welrovan.homescreen.androidlauncher.ads;

class AppItem {
}
