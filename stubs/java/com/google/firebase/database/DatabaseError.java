// Stand-in for Firebase's DatabaseError (not served to this build): why a listener was cancelled;
// the in-memory database never cancels one.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}
