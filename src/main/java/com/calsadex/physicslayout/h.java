package com.calsadex.physicslayout;

import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

/**
 * How one child of a PhysicsLayout becomes a body: its shape (a, RECTANGLE or CIRCLE, in the order
 * of the layout_shape attribute), its fixture (b), its body (c) and its circle radius in pixels
 * (d, -1 for half the child's larger side).
 */
public class h {
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;

    public int a;
    public FixtureDef b;
    public BodyDef c;
    public float d;

    /**
     * The defaults: a dynamic rectangle of a little density, friction and bounce.
     */
    public static h a() {
        h config = new h();
        config.a = RECTANGLE;
        config.b = new FixtureDef();
        config.b.friction = 0.3f;
        config.b.restitution = 0.2f;
        config.b.density = 0.2f;
        config.c = new BodyDef();
        config.c.type = BodyType.DYNAMIC;
        config.d = -1;
        return config;
    }
}
