/*
 * Pairs two attribute arrays with index constants that give each attribute's position in its
 * array. PhysicsLayoutParser passes Physics_Layout to obtainStyledAttributes and reads the
 * returned TypedArray through the Physics_Layout_* indices. Each index must therefore equal the
 * slot of its attribute in the array, so any change to an array has to be matched by its indices.
 */
package com.calsadex.physicslayout;

/**
 * Attributes that can be used with a PhysicsLayout.
 */
public final class PhysicsLayoutStyleable {
	
	/**
	 * Attributes that can be used with a Physics_Layout.
	 */
	public static final int[] Physics_Layout   = {
		2130968891,
		2130968892,
		2130968936,
		2130968940,
		2130968941,
		2130968952,
		2130968955
	};
	/**
	 * Indices 0 to 6 follow the seven entries of Physics_Layout in order; for example, the parser
	 * reads shape from slot 6 and bodyType from slot 0.
	 */
	public static final int Physics_Layout_layout_bodyType                            = 0;
	public static final int Physics_Layout_layout_circleRadius                        = 1;
	public static final int Physics_Layout_layout_density                             = 2;
	public static final int Physics_Layout_layout_fixedRotation                       = 3;
	public static final int Physics_Layout_layout_friction                            = 4;
	public static final int Physics_Layout_layout_restitution                         = 5;
	public static final int Physics_Layout_layout_shape                               = 6;

	/**
	 * Attributes that can be used with a Physics.
	 */
	public static final int[] Physics   = {
		2130968653,
		2130968654,
		2130968818,
		2130968835,
		2130968836,
		2130969065,
		2130969071,
		2130969075,
		2130969248
	};
	/**
	 * Indices 0 to 8 follow the nine entries of Physics in the same way.
	 */
	public static final int Physics_bounds                                            = 0;
	public static final int Physics_boundsSize                                        = 1;
	public static final int Physics_fling                                             = 2;
	public static final int Physics_gravityX                                          = 3;
	public static final int Physics_gravityY                                          = 4;
	public static final int Physics_physics                                           = 5;
	public static final int Physics_pixelsPerMeter                                    = 6;
	public static final int Physics_positionIterations                                = 7;
	public static final int Physics_velocityIterations                                = 8;
};
