package org.calvarix.series;

/**
 * Makes number series of type S, with their views, blocks, elements and keys.
 */
public interface NumberSeriesFactory<S, V, B, E, K> extends SeriesFactory<S> {
}
