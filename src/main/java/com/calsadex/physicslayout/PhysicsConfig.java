package com.calsadex.physicslayout;

import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;

/**
 * How one child of a PhysicsLayout becomes a body: its shape type (RECTANGLE or CIRCLE, in the
 * order of the layout_shape attribute), its fixture, its body and its circle radius in pixels (-1
 * for half the child's larger side).
 */
public class PhysicsConfig {
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;

    public int shapeType;
    public FixtureDef fixtureDef;
    public BodyDef bodyDef;
    public float radius;

    /**
     * The defaults: a dynamic rectangle of a little density, friction and bounce.
     */
    public static PhysicsConfig create() {
        PhysicsConfig config = new PhysicsConfig();
        config.shapeType = RECTANGLE;
        config.fixtureDef = new FixtureDef();
        config.fixtureDef.friction = 0.3f;
        config.fixtureDef.restitution = 0.2f;
        config.fixtureDef.density = 0.2f;
        config.bodyDef = new BodyDef();
        config.bodyDef.type = BodyType.DYNAMIC;
        config.radius = -1;
        return config;
    }
}
