/*
 * How the device is held, as OrientationProvider derives it from gravity: LANDING lies flat
 * (screen up or down), TOP/BOTTOM stand upright on a short edge (top edge up, or upside down),
 * LEFT/RIGHT stand on a long edge (left edge up, or right edge up).
 */
package com.quadevel.prayertimes.allah.level.orientation;

public enum Orientation {
    LANDING, TOP, BOTTOM, LEFT, RIGHT;

    /**
     * Whether the device is level within sensibility degrees: flat, both pitch and roll must be
     * that close to 0; standing on an edge, the balance (the tilt within the screen plane) must.
     */
    public boolean isLevel(float pitch, float roll, float balance, float sensibility) {
        if (this == LANDING) {
            return Math.abs(pitch) <= sensibility && Math.abs(roll) <= sensibility;
        }
        return Math.abs(balance) <= sensibility;
    }
}
