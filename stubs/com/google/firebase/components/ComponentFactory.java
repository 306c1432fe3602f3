// Stand-in for Firebase's components ComponentFactory (Firebase can't be had here): makes a component's instance.
package com.google.firebase.components;

public interface ComponentFactory<T> {
  T create(ComponentContainer container);
}
