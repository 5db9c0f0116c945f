package org.calvarix.series;

/**
 * One element of a series.
 */
public interface Element {
}
