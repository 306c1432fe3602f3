// Stand-in for Backendless' Persistence, Backendless.Data (the backend can't be had here): opens a table by class or by name.
package com.backendless;

import java.util.Map;

public final class Persistence {
  Persistence() {
  }

  /** The table named after the class; rows come back as instances filled through its setters. */
  public <E> IDataStore<E> of(Class<E> entityClass) {
    return new LocalDataStore<>(entityClass.getSimpleName(), entityClass);
  }

  /** The named table; rows come back as maps. */
  public IDataStore<Map> of(String tableName) {
    return new LocalDataStore<>(tableName, Map.class);
  }
}
