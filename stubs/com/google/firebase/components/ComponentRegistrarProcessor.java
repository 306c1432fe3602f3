// Stand-in for Firebase's components ComponentRegistrarProcessor (Firebase can't be had here): turns a registrar into the components to use.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
  List<Component<?>> processRegistrar(ComponentRegistrar registrar);
}
