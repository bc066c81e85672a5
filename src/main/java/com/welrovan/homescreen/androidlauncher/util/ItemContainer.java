/*
 * Where a database item is stored; the desktop is the only place.
 */
package com.welrovan.homescreen.androidlauncher.util;

/**
 * Where a stored item lives.
 */
public enum ItemContainer {
    Desktop
}
