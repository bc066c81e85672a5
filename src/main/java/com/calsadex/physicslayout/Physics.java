/*
 * Runs a JBox2D world for a ViewGroup's children, with each child's Body kept in its view tag.
 * onLayout must come first: it builds the world, four static bounds hugging the edges, and a body
 * at the centre of each child that has no tag yet. Each onDraw then steps the world, copies body
 * positions and angles back to the views, and invalidates, which keeps frames and steps coming.
 */
package com.calsadex.physicslayout;

import android.view.View;
import android.view.ViewGroup;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;

import java.util.Random;

/**
 * The world of a PhysicsLayout: one body per child, and static bounds along its four sides.
 */
public class Physics {
    /**
     * Half the thickness of each bound, in meters; centring a box one unit outside an edge, as at
     * height + 1 with half height 1, puts its inner face on the edge.
     */
    private static final float BOUND_SIZE = 1f;
    private final ViewGroup layout;
    private final float pixelsPerMeter;
    private final Random random = new Random();
    private World world;

    Physics(ViewGroup layout) {
        this.layout = layout;
        // getDimension yields pixels, so this is pixels per meter, the one scale that meters and
        // pixels use.
        pixelsPerMeter = layout.getResources().getDimension(PhysicsLayoutDimens.physics_layout_dp_per_meter);
    }

    /**
     * A new size gets a new world; children without a body get one where they are laid out.
     */
    void onLayout(boolean changed) {
        // A changed size needs new bounds, and old bodies belong to the old world, so tags are
        // cleared and every child gets a new body.
        if (world == null || changed) {
            world = new World(new Vec2(0, 9.8f));
            float width = meters(layout.getWidth());
            float height = meters(layout.getHeight());
            bound(PhysicsLayoutIds.physics_layout_body_bottom, width / 2, height + BOUND_SIZE, width / 2, BOUND_SIZE);
            bound(PhysicsLayoutIds.physics_layout_bound_top, width / 2, -BOUND_SIZE, width / 2, BOUND_SIZE);
            bound(PhysicsLayoutIds.physics_layout_body_left, -BOUND_SIZE, height / 2, BOUND_SIZE, height / 2);
            bound(PhysicsLayoutIds.physics_layout_body_right, width + BOUND_SIZE, height / 2, BOUND_SIZE, height / 2);
            for (int i = 0; i < layout.getChildCount(); i++) {
                layout.getChildAt(i).setTag(PhysicsLayoutIds.physics_layout_body_tag, null);
            }
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getTag(PhysicsLayoutIds.physics_layout_body_tag) == null) {
                createBody(child);
            }
        }
    }

    /**
     * Steps the world one frame and moves each child to its body.
     */
    void onDraw() {
        if (world == null) return;
        // A fixed 1/60 s step, whatever time has really passed.
        world.step(1 / 60f, 8, 3);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Body body = (Body) child.getTag(PhysicsLayoutIds.physics_layout_body_tag);
            if (body == null) continue;
            // Body positions are centres: at 100 px per meter, x = 2 m and a width of 80 give
            // setX(160).
            child.setX(pixels(body.getPosition().x) - child.getWidth() / 2f);
            child.setY(pixels(body.getPosition().y) - child.getHeight() / 2f);
            child.setRotation((float) Math.toDegrees(body.getAngle()));
        }
        // Requests the next frame, which keeps the world stepping.
        layout.invalidate();
    }

    /**
     * Throws every body in a random direction, upwards.
     */
    public void giveRandomImpulse() {
        for (int i = 0; i < layout.getChildCount(); i++) {
            Body body = (Body) layout.getChildAt(i).getTag(PhysicsLayoutIds.physics_layout_body_tag);
            if (body == null) continue;
            // x lies in [-5, 5) and y in (-12, -2], negative being up; multiplying by mass gives
            // every body the same change of speed.
            Vec2 impulse = new Vec2((random.nextFloat() * 2 - 1) * 5, -random.nextFloat() * 10 - 2);
            body.applyLinearImpulse(impulse.mulLocal(body.getMass()), body.getWorldCenter());
        }
    }

    private void bound(int id, float x, float y, float halfWidth, float halfHeight) {
        BodyDef def = new BodyDef();
        def.type = BodyType.STATIC;
        def.position.set(x, y);
        def.userData = id;
        PolygonShape box = new PolygonShape();
        box.setAsBox(halfWidth, halfHeight);
        world.createBody(def).createFixture(box, 0);
    }

    private void createBody(View child) {
        PhysicsConfig config = ((PhysicsLayout.LayoutParams) child.getLayoutParams()).config;
        // The config's BodyDef is reused, overwritten with the child's centre in meters and its
        // rotation in radians.
        config.bodyDef.position.set(meters(child.getX() + child.getWidth() / 2f), meters(child.getY() + child.getHeight() / 2f));
        config.bodyDef.angle = (float) Math.toRadians(child.getRotation());
        Body body = world.createBody(config.bodyDef);
        Shape shape;
        if (config.shapeType == PhysicsConfig.CIRCLE) {
            shape = new CircleShape();
            // A positive radius in pixels wins; otherwise half the larger side, so an 80 by 120
            // child gets 60 pixels.
            shape.m_radius = meters(config.radius > 0 ? config.radius : Math.max(child.getWidth(), child.getHeight()) / 2f);
        } else {
            PolygonShape box = new PolygonShape();
            box.setAsBox(meters(child.getWidth() / 2f), meters(child.getHeight() / 2f));
            shape = box;
        }
        config.fixtureDef.shape = shape;
        body.createFixture(config.fixtureDef);
        child.setTag(PhysicsLayoutIds.physics_layout_body_tag, body);
        child.setTag(PhysicsLayoutIds.physics_layout_config_tag, config);
    }

    private float meters(float pixels) {
        return pixels / pixelsPerMeter;
    }

    private float pixels(float meters) {
        return meters * pixelsPerMeter;
    }
}
