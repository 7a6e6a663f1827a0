/*
 * Bundles three AdasisConfigPathLevelOptions values, named mpp, level1 and level2, into one
 * immutable, serializable object. Equality, hashing and the string form are based on all three
 * values.
 */
package com.mapbox.navigator;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Paths settings for ADASIS messages
 */
public class AdasisConfigPathsConfigs implements Serializable {

  @NonNull
  private final AdasisConfigPathLevelOptions mpp;
  @NonNull
  private final AdasisConfigPathLevelOptions level1;
  @NonNull
  private final AdasisConfigPathLevelOptions level2;

  /**
   * Arguments run mpp, level1, level2, while the getters below are listed level1, level2, mpp, so
   * match them by name rather than by position.
   */
  public AdasisConfigPathsConfigs(@NonNull AdasisConfigPathLevelOptions mpp,
                                  @NonNull AdasisConfigPathLevelOptions level1,
                                  @NonNull AdasisConfigPathLevelOptions level2) {
    this.mpp = mpp;
    this.level1 = level1;
    this.level2 = level2;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass check means a subclass instance never equals this class, even when its fields
    // are equal.
    if (o == null || getClass() != o.getClass()) return false;
    AdasisConfigPathsConfigs that = (AdasisConfigPathsConfigs) o;
    if (!Objects.equals(mpp, that.mpp)) return false;
    if (!Objects.equals(level1, that.level1)) return false;
    if (!Objects.equals(level2, that.level2)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hash(mpp, level1, level2);
  }

  @NonNull
  public AdasisConfigPathLevelOptions getLevel1() {
    return level1;
  }

  @NonNull
  public AdasisConfigPathLevelOptions getLevel2() {
    return level2;
  }

  @NonNull
  public AdasisConfigPathLevelOptions getMpp() {
    return mpp;
  }

  /**
   * Prints the fields in constructor order, with mpp first, whatever the order of the getters.
   */
  @Override
  public String toString() {
    return "[" +
      "mpp: " + RecordUtils.fieldToString(mpp) + ", " +
      "level1: " + RecordUtils.fieldToString(level1) + ", " +
      "level2: " + RecordUtils.fieldToString(level2) +
    "]";
  }
}
