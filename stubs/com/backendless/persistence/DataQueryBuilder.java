// Stand-in for Backendless' DataQueryBuilder (the backend can't be had here): which page of a table a find returns.
package com.backendless.persistence;

public final class DataQueryBuilder {
  private int pageSize = 10;
  private int offset;

  private DataQueryBuilder() {
  }

  public static DataQueryBuilder create() {
    return new DataQueryBuilder();
  }

  public DataQueryBuilder setPageSize(int pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public DataQueryBuilder setOffset(int offset) {
    this.offset = offset;
    return this;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getOffset() {
    return offset;
  }
}
