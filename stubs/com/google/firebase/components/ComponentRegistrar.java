// Stand-in for Firebase's components ComponentRegistrar (Firebase can't be had here): gives the components of a library.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
  List<Component<?>> getComponents();
}
