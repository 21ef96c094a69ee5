package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config (no registry serves it): one instance that fetches nothing.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Does nothing here, whereas Firebase applies the settings and returns a Task.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }
}
