// Stand-in for Backendless' BackendlessException (the backend can't be had here): a fault thrown.
package com.backendless.exceptions;

public class BackendlessException extends RuntimeException {
  private final BackendlessFault fault;

  public BackendlessException(BackendlessFault fault) {
    super(fault.getMessage());
    this.fault = fault;
  }

  public BackendlessFault getFault() {
    return fault;
  }
}
