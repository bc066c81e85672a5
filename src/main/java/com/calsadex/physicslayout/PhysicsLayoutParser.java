package com.calsadex.physicslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.jbox2d.dynamics.BodyType;

public class PhysicsLayoutParser {

    /**
     * Builds one parameter object from a view's layout attributes. Attributes that are absent
     * leave the values from h.a() unchanged.
     */
    public static h parse(Context context, AttributeSet attrs) {
        h params = h.a();
        // The indexes used below are positions in PhysicsLayoutStyleable.Physics_Layout, not
        // attribute IDs.
        TypedArray ta = context.obtainStyledAttributes(attrs, PhysicsLayoutStyleable.Physics_Layout);
        parseShape(ta, params);
        parseBody(ta, params);
        parseMaterial(ta, params);
        // The TypedArray goes back to the pool here, so it must not be read after this line.
        ta.recycle();
        return params;
    }

    // shape type and circle radius
    private static void parseShape(TypedArray ta, h params) {
        // The hasValue checks keep the defaults from h.a(), so the fallback values passed to the
        // getters are never stored.
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_shape)) {
            params.a = ta.getInt(PhysicsLayoutStyleable.Physics_Layout_layout_shape, 0);
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_circleRadius)) {
            // Converted to whole pixels, e.g. 24dp at density 2.0 gives 48.
            params.d = ta.getDimensionPixelSize(PhysicsLayoutStyleable.Physics_Layout_layout_circleRadius, -1);
        }
    }

    // body type and fixed rotation of the body definition
    private static void parseBody(TypedArray ta, h params) {
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_bodyType)) {
            // The stored int is used as an index into BodyType.values(), so the attribute's values must
            // follow that constant order.
            final int type = ta.getInt(PhysicsLayoutStyleable.Physics_Layout_layout_bodyType, BodyType.DYNAMIC.ordinal());
            params.c.type = BodyType.values()[type];
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_fixedRotation)) {
            final boolean isRotationFixed = ta.getBoolean(PhysicsLayoutStyleable.Physics_Layout_layout_fixedRotation,
                    false);
            params.c.fixedRotation = isRotationFixed;
        }
    }

    // friction, restitution and density of the fixture definition
    private static void parseMaterial(TypedArray ta, h params) {
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_friction)) {
            final float friction = ta.getFloat(PhysicsLayoutStyleable.Physics_Layout_layout_friction, -1f);
            params.b.friction = friction;
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_restitution)) {
            final float resititution = ta.getFloat(PhysicsLayoutStyleable.Physics_Layout_layout_restitution, -1f);
            params.b.restitution = resititution;
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_density)) {
            final float density = ta.getFloat(PhysicsLayoutStyleable.Physics_Layout_layout_density, -1f);
            params.b.density = density;
        }
    }
}
