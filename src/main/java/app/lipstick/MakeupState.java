/*
 * Holds the current makeup choice for each feature (lips, eyelash, eyeline, eyeshadow, blush,
 * brow, contour and lash) as public mutable fields. Each feature has a name, an index and a type,
 * and some also have a colour. Names start as "none" and numbers start at 0.
 */
package app.lipstick;

public class MakeupState {
    public String lipcolorName = "none";
    public int lipcolorIndex = 0;
    public int lipcolorType = 0;
    /**
     * Both paths start as null, unlike the name fields, which start as "none".
     */
    public String colorPath;
    public String texturePath;

    public String eyelashName = "none";
    public int eyelashIndex = 0;
    public int eyelashType = 0;

    public String eyelineName = "none";
    public int eyelineIndex = 0;
    public int eyelineType = 0;

    public int eyeshadowIndex = 0;
    public String eyeshadowName = "none";
    public int eyeshadowType = 0;
    public int eyeshadowColor = 0;

    public int blushIndex = 0;
    public int blushType = 0;
    public String blushName = "none";
    public int blushColor = 0;

    public int browIndex = 0;
    public String browName = "none";
    public int browType = 0;
    public int browColor = 0;

    public int contourIndex = 0;
    public int contourType = 0;
    public String contourName = "none";
    public int contourColor = 0;

    public int lashIndex = 0;
    public String lashName = "none";
    public int lashType = 0;
    public int lashColor = 0;
    public int colorIndex;

    /**
     * Clears only part of the state, and sets eyeshadowIndex to -1 rather than 0. The lip colour
     * fields, both paths, the eyelash fields, eyelineIndex, blushColor, contourIndex,
     * contourColor, lashType, browType and colorIndex keep their values.
     */
    public void reset() {
        eyeshadowIndex = -1;
        eyeshadowName = "none";
        eyeshadowType = 0;
        contourName = "none";
        lashIndex = 0;
        lashName = "none";
        lashColor = 0;
        browName = "none";
        browColor = 0;
        contourType = 0;
        eyelineName = "none";
        eyelineType = 0;
        eyeshadowColor = 0;
        blushIndex = 0;
        blushType = 0;
        blushName = "none";
        browIndex = 0;
    }
}
