package org.calvarix.series;

import java.util.Comparator;

/**
 * A run of elements of a number series.
 */
public interface NumberBlock extends Block {
    /**
     * Orders number series by their sum.
     */
    Comparator<NumberSeries> SERIES_COMPARATOR = new Comparator<NumberSeries>() {
        @Override
        public int compare(NumberSeries first, NumberSeries second) {
            return first.getBigSum().compareTo(second.getBigSum());
        }
    };

    /**
     * Where NumberSeries.splitBy splits.
     */
    interface Condition {
    }

    /**
     * How NumberSeries.format renders.
     */
    interface Format {
    }
}
