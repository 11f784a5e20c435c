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
    public int colorNames;
    /** The beauty texture's name, or "none". */
    public String lookValues;
    /** The texture's opacity. */
    public int outputWidth;
    /** The lipstick colour index, negative for none. */
    public int outputHeight;
    /** The lipstick opacity in percent. */
    public int photoUri;
    /** The teeth whitening level; 0 is off. */
    public int rotation;
    public String lipStyle;
    public int lipStyleIndex;
    public int lipOpacity;
    public String eyebrowStyle;
    public int eyebrowX, eyebrowY, eyebrowWidth, eyebrowHeight;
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
