package com.google.firebase.iid;

/**
 * Stand-in for the Instance ID result (see FirebaseInstanceId).
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
