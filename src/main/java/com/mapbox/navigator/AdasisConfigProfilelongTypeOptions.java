/*
 * Holds five immutable boolean flags for ADASIS profile long types, with equals, hashCode and
 * toString covering every flag. The no-argument constructor turns on lat, lon and alt and leaves
 * trafficSign and extendedLane off.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * List of settable flags for ADASIS profile long types.
 */
public class AdasisConfigProfilelongTypeOptions implements Serializable {

  private final boolean lat;
  private final boolean lon;
  private final boolean alt;
  private final boolean trafficSign;
  private final boolean extendedLane;

  /**
   * Parameters run lat, lon, alt, trafficSign, extendedLane. All five are booleans, so a swapped
   * argument still compiles, and the getters below follow alphabetical order rather than this
   * order.
   */
  public AdasisConfigProfilelongTypeOptions(boolean lat,
                                            boolean lon,
                                            boolean alt,
                                            boolean trafficSign,
                                            boolean extendedLane) {
    this.lat = lat;
    this.lon = lon;
    this.alt = alt;
    this.trafficSign = trafficSign;
    this.extendedLane = extendedLane;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // All five flags must match, and the first mismatch returns false.
    AdasisConfigProfilelongTypeOptions that = (AdasisConfigProfilelongTypeOptions) o;
    if (lat != that.lat) return false;
    if (lon != that.lon) return false;
    if (alt != that.alt) return false;
    if (trafficSign != that.trafficSign) return false;
    if (extendedLane != that.extendedLane) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Objects.hash takes the five flags in constructor order, and equals compares the same flags,
    // so equal flag sets always give equal hashes.
    return Objects.hash(lat, lon, alt, trafficSign, extendedLane);
  }

  /**
   * Same as new AdasisConfigProfilelongTypeOptions(true, true, true, false, false).
   */
  public AdasisConfigProfilelongTypeOptions() {
    this.lat = true;
    this.lon = true;
    this.alt = true;
    this.trafficSign = false;
    this.extendedLane = false;
  }

  public boolean getAlt() {
    return alt;
  }

  public boolean getExtendedLane() {
    return extendedLane;
  }

  public boolean getLat() {
    return lat;
  }

  public boolean getLon() {
    return lon;
  }

  public boolean getTrafficSign() {
    return trafficSign;
  }

  @Override
  public String toString() {
    return "[" +
      "lat: " + RecordUtils.fieldToString(lat) + ", " +
      "lon: " + RecordUtils.fieldToString(lon) + ", " +
      "alt: " + RecordUtils.fieldToString(alt) + ", " +
      "trafficSign: " + RecordUtils.fieldToString(trafficSign) + ", " +
      "extendedLane: " + RecordUtils.fieldToString(extendedLane) +
    "]";
  }
}
