// Stand-in for Firebase's components ComponentContainer (Firebase can't be had here): what a factory is given; the app calls none of its members.
package com.google.firebase.components;

public interface ComponentContainer {
}
