package app.lipstick;

/**
 * The settings of the look the editor last applied, as LoadParamsTask reads them from the look's
 * parameter list.
 */
public class LookParams {
    public int currentPreset;
    public String presetName;
    public String defaultColor;
    /** The base colour filter (a ResourceIndex), negative for none. */
    public int baseFilter;
    /** The beauty texture's name, or "none". */
    public String texture;
    public int textureOpacity;
    /** The lipstick colour index, negative for none. */
    public int lipstickColor;
    /** The lipstick opacity in percent. */
    public int lipstickOpacity;
    /** The teeth whitening level; 0 is off. */
    public int teethWhitening;
    public String blushStyle;
    public int blushIndex;
    public int blushOpacity;
    public String eyebrowStyle;
    public int eyebrowIndex, eyebrowColor, eyebrowOpacity, eyebrowMaskOpacity;
    public String eyelineStyle;
    public int eyelineIndex, eyelineOpacity;
    public String eyelidStyle;
    public int eyelidIndex, eyelidOpacity;
    public String lashStyle;
    public int lashIndex, lashOpacity;
    public String eyeshadowStyle;
    public int eyeshadowIndex, eyeshadowOpacity;
    public String faceStyle;
    public int faceWidth, faceHeight;
}
