// Stand-in for Firebase's FirebaseApp (not served to this build): only getInstance(), the default
// app that FirebaseMessaging.getInstance(app) is asked for.
package com.google.firebase;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
