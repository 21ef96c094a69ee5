package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (no registry serves it); nothing reads them.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {

        /**
         * The interval is dropped here; Firebase's builder stores it.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
