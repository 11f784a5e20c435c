/*
 * Implements StudioCallback by holding a MakeupStudio reference; it adds no behavior.
 */
package app.lipstick;

import com.evsario.virtualmakeoversprettymakeup.MakeupStudio;

public class StudioHolder implements StudioCallback {
    public final MakeupStudio studio;

    public StudioHolder(MakeupStudio studio) {
        this.studio = studio;
    }
}
