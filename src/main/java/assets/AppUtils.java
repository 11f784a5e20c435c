package assets;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Small helpers of the editor: asset path lists, panel tints and a layout formula.
 */
public class AppUtils {

    /** The start of a path, to which a name is appended. */
    public static StringBuilder assetFolder(String folder) {
        return new StringBuilder(folder);
    }

    /**
     * Adds folder + name to out when the name is not empty, and returns the index of the next name
     * to read, index + step.
     */
    public static int addIfPresent(StringBuilder folder, String name, ArrayList<String> out, int index, int step) {
        if (name != null && !name.isEmpty()) {
            out.add(folder.append(name).toString());
        }
        return index + step;
    }

    public static void applyBackgroundColor(Context context, int colorRes, View view) {
        view.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    /** Where an edge at size lands when a picture is scaled about ref and ref is moved to base. */
    public static float scaleOffset(int size, float ref, float scale, float base) {
        return (size - ref) * scale + base;
    }
}
