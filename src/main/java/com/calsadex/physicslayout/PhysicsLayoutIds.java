/*
 * Holds int id constants in three groups: six physics_layout_ entries (three body sides, a top
 * bound and two tags), three named for body kinds (dynamic, kinematic, statik) and two named for
 * shapes (circle, rectangle).
 */
package com.calsadex.physicslayout;

public final class PhysicsLayoutIds {

    public static final int physics_layout_body_bottom = 2131296521;
    public static final int physics_layout_body_left = 2131296522;
    public static final int physics_layout_body_right = 2131296523;
    public static final int physics_layout_body_tag = 2131296524;
    public static final int physics_layout_bound_top = 2131296525;
    public static final int physics_layout_config_tag = 2131296526;

    public static final int dynamic = 2131296368;
    public static final int kinematic = 2131296446;
    public static final int statik = 2131296596;

    public static final int circle = 2131296330;
    public static final int rectangle = 2131296536;
}
