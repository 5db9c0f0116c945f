package org.calvarix.series.core.split;

/**
 * Splits a series into parts of type T whose elements are of type E.
 */
public interface SeriesSpliterator<T, E> {
}
