// Stand-in for Firebase's components Component (Firebase can't be had here): a named factory of one instance.
package com.google.firebase.components;

public final class Component<T> {
  private final String name;
  private final ComponentFactory<T> factory;

  Component(String name, ComponentFactory<T> factory) {
    this.name = name;
    this.factory = factory;
  }

  public String getName() {
    return name;
  }

  public ComponentFactory<T> getFactory() {
    return factory;
  }

  /** The same component, made by another factory (which must make a T). */
  @SuppressWarnings("unchecked")
  public Component<T> withFactory(ComponentFactory<?> newFactory) {
    return new Component<>(name, (ComponentFactory<T>) newFactory);
  }
}
