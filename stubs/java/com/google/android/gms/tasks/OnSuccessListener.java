// Stand-in for Google Play services' OnSuccessListener (not served to this build).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
