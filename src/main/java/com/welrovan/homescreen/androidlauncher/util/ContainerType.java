/*
 * Kinds of container an item view is made for: the desktop or the drawer.
 */
package com.welrovan.homescreen.androidlauncher.util;

/**
 * Where an item view is shown.
 */
public enum ContainerType {
    DESKTOP,
    DRAWER
}
