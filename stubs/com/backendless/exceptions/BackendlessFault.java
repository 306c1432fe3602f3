// Stand-in for Backendless' BackendlessFault (the backend can't be had here): why a call failed.
package com.backendless.exceptions;

public class BackendlessFault {
  private final String code;
  private final String message;

  public BackendlessFault(String code, String message) {
    this.code = code;
    this.message = message;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "BackendlessFault{ code: '" + code + "', message: '" + message + "' }";
  }
}
