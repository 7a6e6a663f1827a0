/*
 * Groups three ADASIS settings objects (cycle times, data sending and path options) into one
 * immutable, serializable value. Equality, hashing and the string form all cover the same three
 * fields. As a result, two configs built from equal parts compare equal and hash alike.
 */
package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Adasis protocol settings
 */
public class AdasisConfig implements Serializable {

  @NonNull
  private final AdasisConfigCycleTimes cycleTimes;
  @NonNull
  private final AdasisConfigDataSending dataSending;
  @NonNull
  private final AdasisConfigPathsConfigs pathsOptions;

  /**
   * Stores the given objects as they are and adds no checks, so callers must honor the non-null
   * annotations themselves.
   */
  public AdasisConfig(@NonNull AdasisConfigCycleTimes cycleTimes,
                      @NonNull AdasisConfigDataSending dataSending,
                      @NonNull AdasisConfigPathsConfigs pathsOptions) {
    this.cycleTimes = cycleTimes;
    this.dataSending = dataSending;
    this.pathsOptions = pathsOptions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain AdasisConfig, even when its fields match.
    if (o == null || getClass() != o.getClass()) return false;
    AdasisConfig that = (AdasisConfig) o;
    if (!Objects.equals(cycleTimes, that.cycleTimes)) return false;
    if (!Objects.equals(dataSending, that.dataSending)) return false;
    if (!Objects.equals(pathsOptions, that.pathsOptions)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash(cycleTimes, dataSending, pathsOptions);
  }

  @NonNull
  public AdasisConfigCycleTimes getCycleTimes() {
    return cycleTimes;
  }

  @NonNull
  public AdasisConfigDataSending getDataSending() {
    return dataSending;
  }

  @NonNull
  public AdasisConfigPathsConfigs getPathsOptions() {
    return pathsOptions;
  }

  @Override
  public String toString() {
    return "[" +
      "cycleTimes: " + RecordUtils.fieldToString(cycleTimes) + ", " +
      "dataSending: " + RecordUtils.fieldToString(dataSending) + ", " +
      "pathsOptions: " + RecordUtils.fieldToString(pathsOptions) +
    "]";
  }
}
