package com.calsadex.physicslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.jbox2d.dynamics.BodyType;

public class PhysicsLayoutParser {

    /**
     * Builds one parameter object from a view's layout attributes. Attributes that are absent
     * leave the values from PhysicsConfig.create() unchanged.
     */
    public static PhysicsConfig parse(Context context, AttributeSet attrs) {
        PhysicsConfig params = PhysicsConfig.create();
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
    private static void parseShape(TypedArray ta, PhysicsConfig params) {
        // The hasValue checks keep the defaults from PhysicsConfig.create(), so the fallback values
        // passed to the getters are never stored.
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_shape)) {
            params.shapeType = ta.getInt(PhysicsLayoutStyleable.Physics_Layout_layout_shape, 0);
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_circleRadius)) {
            // Converted to whole pixels, e.g. 24dp at density 2.0 gives 48.
            params.radius = ta.getDimensionPixelSize(PhysicsLayoutStyleable.Physics_Layout_layout_circleRadius, -1);
        }
    }

    // body type and fixed rotation of the body definition
    private static void parseBody(TypedArray ta, PhysicsConfig params) {
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_bodyType)) {
            // The stored int is used as an index into BodyType.values(), so the attribute's values must
            // follow that constant order.
            params.bodyDef.type = BodyType.values()[ta.getInt(PhysicsLayoutStyleable.Physics_Layout_layout_bodyType,
                    BodyType.DYNAMIC.ordinal())];
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_fixedRotation)) {
            params.bodyDef.fixedRotation = ta.getBoolean(PhysicsLayoutStyleable.Physics_Layout_layout_fixedRotation,
                    false);
        }
    }

    // friction, restitution and density of the fixture definition
    private static void parseMaterial(TypedArray ta, PhysicsConfig params) {
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_friction)) {
            params.fixtureDef.friction = ta.getFloat(PhysicsLayoutStyleable.Physics_Layout_layout_friction, -1f);
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_restitution)) {
            params.fixtureDef.restitution = ta.getFloat(PhysicsLayoutStyleable.Physics_Layout_layout_restitution, -1f);
        }
        if (ta.hasValue(PhysicsLayoutStyleable.Physics_Layout_layout_density)) {
            params.fixtureDef.density = ta.getFloat(PhysicsLayoutStyleable.Physics_Layout_layout_density, -1f);
        }
    }
}
