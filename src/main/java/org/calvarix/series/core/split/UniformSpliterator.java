package org.calvarix.series.core.split;

/**
 * A spliterator whose parts are all of one kind.
 */
public interface UniformSpliterator<T> extends SeriesSpliterator<T, T> {
}
