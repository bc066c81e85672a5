/*
 * Declares a final class with no members.
 */
package com.calsadex.physicslayout;

public final class PhysicsLayoutUtils {
}
