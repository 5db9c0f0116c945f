/*
 * Extends NumberSeriesView with the ways a number series is read: four conversions to views, a
 * factory accessor, four iterators plus an Iterable, four spliterators, four streams, and access
 * by block and by element. The view conversions mirror the to-Series methods of Series, including
 * the processNaNAsFlag argument of the flagged one, but return NumberSeriesView. The factory's
 * five type arguments are all left as wildcards.
 */
package org.calvarix.series.core;

import org.calvarix.series.Block;
import org.calvarix.series.Element;
import org.calvarix.series.NumberSeriesFactory;
import org.calvarix.series.NumberSeriesView;
import org.calvarix.series.Series;
import org.calvarix.series.core.split.SeriesSpliterator;

import java.util.Iterator;
import java.util.stream.Stream;

/**
 * Base of the number series: each series is a view of itself, and is read by index, by block and
 * element, and through iterators, spliterators and streams.
 */
public interface BaseSeries extends NumberSeriesView {
    NumberSeriesView toDefaultView();

    NumberSeriesView toKeyView();

    NumberSeriesView toPlainView();

    NumberSeriesView toFlaggedView(boolean processNaNAsFlag);

    NumberSeriesFactory<?, ?, ?, ?, ?> getNumberFactory();

    Iterable<? extends Series> asIterable();

    Iterator<? extends Series> iterator();

    Iterator<? extends Series> seriesIterator();

    Iterator<? extends Series> subSeriesIterator();

    Iterator<? extends Element[]> elementArrayIterator();

    /**
     * SeriesSpliterator is used here without type arguments, so callers see it untyped.
     */
    SeriesSpliterator seriesSpliterator();

    SeriesSpliterator subSeriesSpliterator();

    SeriesSpliterator numberSpliterator();

    SeriesSpliterator elementSpliterator();

    Stream<? extends Series> stream();

    Stream<? extends Series> seriesStream();

    Stream<? extends Series> subSeriesStream();

    Stream<? extends Element[]> elementStream();

    Block getBlock(int index);

    Block getBlockRange(int startIndex, int endIndex);

    Block toBlock();

    Element getElement(int index);

    Element[] getElements();
}
