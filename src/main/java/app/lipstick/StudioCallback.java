package app.lipstick;

/**
 * What the level slider reports to; StudioHolder carries the studio.
 */
public interface StudioCallback {
}
