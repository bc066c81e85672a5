/*
 * Holds a single int constant named physics_layout_dp_per_meter.
 */
package com.calsadex.physicslayout;

public final class PhysicsLayoutDimens {

    public static final int physics_layout_dp_per_meter = 2131166104;
}
