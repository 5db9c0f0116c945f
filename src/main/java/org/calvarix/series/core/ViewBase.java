package org.calvarix.series.core;

import org.calvarix.series.core.split.SeriesSpliterator;

/**
 * Root of the view types.
 */
public interface ViewBase {
    SeriesSpliterator spliterator();
}
