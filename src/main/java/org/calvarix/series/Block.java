package org.calvarix.series;

/**
 * A run of elements of a series.
 */
public interface Block {
}
