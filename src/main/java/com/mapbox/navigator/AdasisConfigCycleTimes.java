/*
 * Holds three immutable int interval settings for ADASIS message sending, with equals, hashCode
 * and toString based on all three values. A no-argument constructor supplies defaults of 100, 5
 * and 200.
 */
package com.mapbox.navigator;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Intervals for the ADASIS protocol messages sending process
 */
public class AdasisConfigCycleTimes implements Serializable {

  private final int metadataCycleOnStartMs;
  /**
   * Unlike the other two fields, its name gives seconds rather than milliseconds, so a value of 5
   * here is not to be read alongside the others as milliseconds.
   */
  private final int metadataCycleSeconds;
  private final int positionCycleMs;

  public AdasisConfigCycleTimes(int metadataCycleOnStartMs,
                                int metadataCycleSeconds,
                                int positionCycleMs) {
    this.metadataCycleOnStartMs = metadataCycleOnStartMs;
    this.metadataCycleSeconds = metadataCycleSeconds;
    this.positionCycleMs = positionCycleMs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AdasisConfigCycleTimes that = (AdasisConfigCycleTimes) o;
    // Each field is compared in turn, and the first difference returns false; all three must match
    // for the result to be true.
    if (metadataCycleOnStartMs != that.metadataCycleOnStartMs) return false;
    if (metadataCycleSeconds != that.metadataCycleSeconds) return false;
    if (positionCycleMs != that.positionCycleMs) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields that equals compares, so equal instances always produce equal
    // hash codes.
    return Objects.hash(metadataCycleOnStartMs, metadataCycleSeconds, positionCycleMs);
  }

  /**
   * Default values are metadataCycleOnStartMs 100, metadataCycleSeconds 5 and positionCycleMs 200,
   * so new AdasisConfigCycleTimes() equals new AdasisConfigCycleTimes(100, 5, 200).
   */
  public AdasisConfigCycleTimes() {
    this.metadataCycleOnStartMs = 100;
    this.metadataCycleSeconds = 5;
    this.positionCycleMs = 200;
  }

  public int getMetadataCycleOnStartMs() {
    return metadataCycleOnStartMs;
  }

  public int getMetadataCycleSeconds() {
    return metadataCycleSeconds;
  }

  public int getPositionCycleMs() {
    return positionCycleMs;
  }

  @Override
  public String toString() {
    return "[" +
      "metadataCycleOnStartMs: " + RecordUtils.fieldToString(metadataCycleOnStartMs) + ", " +
      "metadataCycleSeconds: " + RecordUtils.fieldToString(metadataCycleSeconds) + ", " +
      "positionCycleMs: " + RecordUtils.fieldToString(positionCycleMs) +
    "]";
  }
}
