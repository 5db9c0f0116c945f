package org.calvarix.series;

/**
 * Settings of a series.
 */
public interface SeriesSettings {
    /**
     * The mode a series is in (NumberSeries.getMode).
     */
    enum Mode {
    }
}
