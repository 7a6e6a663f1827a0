/*
 * Holds one immutable ADASIS message setting, made of an enable flag and two distance values, with
 * equals, hashCode and toString based on all three. The no-argument constructor yields an enabled
 * option with 2000 and 300.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * ADASIS protocol message settings
 */
public class AdasisConfigMessageOptions implements Serializable {

  private final boolean enable;
  private final int radiusMeters;
  private final int repetitionMeters;

  /**
   * No range checks are made, so zero or negative distances are stored as given.
   */
  public AdasisConfigMessageOptions(boolean enable,
                                    int radiusMeters,
                                    int repetitionMeters) {
    this.enable = enable;
    this.radiusMeters = radiusMeters;
    this.repetitionMeters = repetitionMeters;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AdasisConfigMessageOptions that = (AdasisConfigMessageOptions) o;
    if (enable != that.enable) return false;
    if (radiusMeters != that.radiusMeters) return false;
    if (repetitionMeters != that.repetitionMeters) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields that equals compares, which keeps equal options at equal hash
    // codes.
    return Objects.hash(enable, radiusMeters, repetitionMeters);
  }

  /**
   * Equivalent to new AdasisConfigMessageOptions(true, 2000, 300), so an instance built either way
   * compares equal and hashes the same.
   */
  public AdasisConfigMessageOptions() {
    this.enable = true;
    this.radiusMeters = 2000;
    this.repetitionMeters = 300;
  }

  public boolean getEnable() {
    return enable;
  }

  public int getRadiusMeters() {
    return radiusMeters;
  }

  public int getRepetitionMeters() {
    return repetitionMeters;
  }

  @Override
  public String toString() {
    return "[" +
      "enable: " + RecordUtils.fieldToString(enable) + ", " +
      "radiusMeters: " + RecordUtils.fieldToString(radiusMeters) + ", " +
      "repetitionMeters: " + RecordUtils.fieldToString(repetitionMeters) +
    "]";
  }
}
