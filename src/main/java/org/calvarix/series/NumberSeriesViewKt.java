/*
 * A single static adapter that returns viewSpliterator, not spliterator(), under the raw
 * SeriesSpliterator type.
 */
package org.calvarix.series;

import org.calvarix.series.core.split.SeriesSpliterator;

public final class NumberSeriesViewKt {
    public static SeriesSpliterator getSpliterator(NumberSeriesView view) {
        return view.viewSpliterator();
    }
}
