/*
 * Forwards FrameLayout's layout and draw passes to a Physics instance and makes every child carry
 * PhysicsLayout.LayoutParams, which Physics casts to and reads when it builds the child's body.
 */
package com.calsadex.physicslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are bodies of a physics world: they fall, bounce and roll inside
 * its bounds while it draws.
 */
public class PhysicsLayout extends FrameLayout {
    private final Physics physics;

    public PhysicsLayout(Context context) {
        this(context, null);
    }

    public PhysicsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the world would never step.
        setWillNotDraw(false);
        physics = new Physics(this);
    }

    public Physics getPhysics() {
        return physics;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are positioned first, since Physics reads where they were laid out.
        super.onLayout(changed, left, top, right, bottom);
        physics.onLayout(changed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        physics.onDraw();
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
        return new LayoutParams(source);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes the framework convert them through
        // generateLayoutParams(source), so the cast in Physics.createBody holds.
        return p instanceof LayoutParams;
    }

    /**
     * Frame layout params with the child's body config: parsed from XML, or the defaults.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        final PhysicsConfig config;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            config = PhysicsLayoutParser.parse(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof FrameLayout.LayoutParams) {
                // The super call taken here copies only width and height, so a frame source's
                // gravity is copied by hand.
                gravity = ((FrameLayout.LayoutParams) source).gravity;
            }
            // Params made in code carry the default config.
            config = PhysicsConfig.create();
        }
    }
}
