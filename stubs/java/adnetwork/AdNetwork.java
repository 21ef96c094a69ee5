package adnetwork;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for an ad network SDK, which no registry serves: it shows no ads. An interstitial
 * loads once the network is initialised, and showing it uses it up.
 */
public class AdNetwork {

    private static boolean initialized = false;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static class Interstitial {

        public static int shownCount = 0;
        private boolean loaded = false;

        public void load() {
            loaded = initialized;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void show(Activity activity) {
            loaded = false;
            shownCount++;
        }
    }
}
