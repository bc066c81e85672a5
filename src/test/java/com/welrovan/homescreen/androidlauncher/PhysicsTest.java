/*
 * Robolectric tests for the physics layout. The first test drives the simulation by drawing a
 * 400×800 layout onto an off-screen canvas again and again, and relies on each draw advancing the
 * bodies. It then checks that two children fall, come to rest on the floor inside the bounds, and
 * rise after a random impulse. The second test feeds a hand-built attribute set to the parser and
 * checks the values that were set, plus one default that was not.
 */
package com.welrovan.homescreen.androidlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calsadex.physicslayout.PhysicsConfig;
import com.calsadex.physicslayout.PhysicsLayout;
import com.calsadex.physicslayout.PhysicsLayoutIds;
import com.calsadex.physicslayout.PhysicsLayoutParser;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds one bitmap canvas the size of the layout and reuses it for every draw, so count is
     * the number of simulated steps the test asks for.
     */
    private void frames(PhysicsLayout layout, int count) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            layout.draw(canvas);
        }
    }

    @Test
    public void childrenFallInsideTheBoundsAndCanBeThrown() {
        PhysicsLayout layout = new PhysicsLayout(activity);
        View[] views = {new View(activity), new View(activity)};
        layout.addView(views[0], new FrameLayout.LayoutParams(60, 60));
        layout.addView(views[1], new FrameLayout.LayoutParams(60, 60, android.view.Gravity.CENTER_HORIZONTAL));
        // The layout is measured and laid out at an exact 400×800 before any frame, so the bodies
        // are placed inside known bounds.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 800);

        frames(layout, 30);
        // After 30 steps the first view must have moved down from its top-left start, where y is
        // 0.
        assertTrue(views[0].getY() > 1);
        frames(layout, 600);
        for (View view : views) {
            // Each child is 60px wide, so x runs from 0 to 340 (400 - 60); one pixel of slack is
            // allowed on each side.
            assertTrue(view.getX() >= -1 && view.getX() <= 341);
            // Resting on the floor puts y at 800 - 60 = 740; the range 735..741 allows for a
            // little settling and bounce.
            assertTrue(view.getY() >= 735 && view.getY() <= 741);
        }

        // The view's jbox2d body is stored as a view tag under the library's id, which lets the
        // test read its velocity.
        Body body = (Body) views[1].getTag(PhysicsLayoutIds.physics_layout_body_tag);
        float before = body.getLinearVelocity().y;
        float rest = views[1].getY();
        layout.getPhysics().giveRandomImpulse();
        // Screen y grows downwards, so a velocity more than 1 below the earlier value means the
        // impulse pushed the body up.
        assertTrue(body.getLinearVelocity().y < before - 1);
        frames(layout, 10);
        // Ten steps after the impulse, the view must sit at least 3px above the spot where it
        // rested.
        assertTrue(views[1].getY() < rest - 3);
    }

    @Test
    public void parserReadsSetAttributesAndKeepsDefaults() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layout_shape, "circle")
                .addAttribute(R.attr.layout_circleRadius, "24px")
                .addAttribute(R.attr.layout_bodyType, "statik")
                .addAttribute(R.attr.layout_friction, "0.9")
                .build();
        // The test expects "24px" to parse to exactly 24, because px values are not scaled by
        // density, and expects the value "statik" to map to BodyType.STATIC.
        PhysicsConfig config = PhysicsLayoutParser.parse(activity, attrs);
        assertEquals(PhysicsConfig.CIRCLE, config.shapeType);
        assertEquals(24f, config.radius, 0f);
        assertEquals(BodyType.STATIC, config.bodyDef.type);
        assertEquals(0.9f, config.fixtureDef.friction, 0f);
        // Restitution was not set, so it must equal the value in a fresh PhysicsConfig.create(),
        // which is the default.
        assertEquals(PhysicsConfig.create().fixtureDef.restitution, config.fixtureDef.restitution, 0f);
    }
}
