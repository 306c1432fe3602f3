// Stand-in for Firebase Installations' InstallationTokenResult (the service can't be had here): the
// type the app names; it calls none of its members.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
}
