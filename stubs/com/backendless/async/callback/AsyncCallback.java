// Stand-in for Backendless' AsyncCallback (the backend can't be had here): receives a call's answer or its fault.
package com.backendless.async.callback;

import com.backendless.exceptions.BackendlessFault;

public interface AsyncCallback<T> {
  void handleResponse(T response);

  void handleFault(BackendlessFault fault);
}
