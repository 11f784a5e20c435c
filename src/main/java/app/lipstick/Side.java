/*
 * Names the four edges of a rectangle: top, bottom, left and right.
 */
package app.lipstick;

public enum Side {
    TOP, BOTTOM, LEFT, RIGHT
}
