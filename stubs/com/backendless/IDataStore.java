// Stand-in for Backendless' IDataStore (the backend can't be had here): the calls on one table.
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.persistence.DataQueryBuilder;

import java.util.List;

public interface IDataStore<E> {
  void save(E entity, AsyncCallback<E> responder);

  void find(DataQueryBuilder queryBuilder, AsyncCallback<List<E>> responder);
}
