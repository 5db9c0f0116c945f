/*
 * Declares the view side of a number series: plain and flagged re-views, a key and its formatting,
 * a factory, and two spliterator forms.
 */
package org.calvarix.series;

import org.calvarix.series.core.ViewBase;
import org.calvarix.series.core.split.SeriesSpliterator;
import org.calvarix.series.core.split.UniformSpliterator;

public interface NumberSeriesView extends ViewBase {

    NumberSeriesView plainView();
    NumberSeriesView flaggedView(boolean flagged);
    SeriesFactory<?> getViewFactory();
    String getKey();
    String formatKey(boolean full) throws SeriesFormatException;
    @Override
    SeriesSpliterator spliterator();
    UniformSpliterator<? extends NumberSeriesView> viewSpliterator();
}
