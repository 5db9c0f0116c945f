package org.calvarix.series;

/**
 * Makes series of type T.
 */
public interface SeriesFactory<T> {
}
