/*
 * Immutable serializable value pairing an integer id with a monotonic nanosecond timestamp, where
 * equality, hashing and text form all use both fields.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

public class ETCGateInfo implements Serializable {
  private final int id;
  private final long monotonicTimestampNanoseconds;

  public ETCGateInfo(int id, long monotonicTimestampNanoseconds) {
    this.id = id;
    this.monotonicTimestampNanoseconds = monotonicTimestampNanoseconds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing exact classes means a subclass instance is never equal to this one, even with
    // matching fields.
    if (o == null || getClass() != o.getClass()) return false;
    ETCGateInfo that = (ETCGateInfo) o;
    if (id != that.id) return false;
    return monotonicTimestampNanoseconds == that.monotonicTimestampNanoseconds;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects share a hash.
    return Objects.hash(id, monotonicTimestampNanoseconds);
  }

  /**
   * Get id
   */
  public int getId() {
    return id;
  }

  /**
   * Get monotonicTimestampNanoseconds
   */
  public long getMonotonicTimestampNanoseconds() {
    return monotonicTimestampNanoseconds;
  }

  @Override
  public String toString() {
    // Joins both fields, each formatted by RecordUtils, with a comma inside square brackets.
    return "[" +
  "id: " + RecordUtils.fieldToString(id) +   ", " + 
  "monotonicTimestampNanoseconds: " + RecordUtils.fieldToString(monotonicTimestampNanoseconds) + 
  "]";
  }
}
