// Stand-in for Firebase's realtime database (not served to this build): one database for the app,
// kept in memory while the app runs (nothing is stored or shared with other devices).
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final DatabaseReference.Node root = new DatabaseReference.Node();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(null, root);
    }
}
