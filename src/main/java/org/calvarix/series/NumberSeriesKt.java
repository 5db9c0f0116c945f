/*
 * Static adapter functions built around NumberSeries. Except for naturalOrder, which takes no
 * series and returns NumberBlock.SERIES_COMPARATOR, each function forwards to one method of the
 * given series and returns its result under the declared type, such as Series, Block, Element or
 * SeriesFactory. The functions keep no state and need no call order. Several names differ from the
 * method they call: sliceSeries calls span, toSeriesView calls sequenced, toStreamView returns the
 * number factory, and asView and asSeries both call toDefault. Always check the body rather than
 * the name.
 */
package org.calvarix.series;

import org.calvarix.series.core.split.SeriesSpliterator;

import java.util.Comparator;

public final class NumberSeriesKt {
    /**
     * Forwards to slice, whose second argument is a boolean endInclusive flag, not an end index.
     */
    public static Series sliceBoolean(NumberSeries series, int startInclusive, boolean endInclusive) {
        return series.slice(startInclusive, endInclusive);
    }

    /**
     * Returns numberSpliterator, not spliterator(), under the raw SeriesSpliterator type.
     */
    public static SeriesSpliterator getSpliterator(NumberSeries series) {
        return series.numberSpliterator();
    }

    public static Series toSeriesView(NumberSeries series) {
        return series.sequenced();
    }

    public static Series toSeriesSequence(NumberSeries series) {
        return series.ordered();
    }

    public static Comparator<? super NumberSeries> naturalOrder() {
        return NumberBlock.SERIES_COMPARATOR;
    }

    /**
     * Calls head, not headSeries, so the NumberSeries implementation of head decides the result.
     */
    public static Series headSeries(NumberSeries series, boolean includeKey) {
        return series.head(includeKey);
    }

    /**
     * Delegates to span with the open-start and open-end flags; sliceSeries on the series itself
     * is not used.
     */
    public static Series sliceSeries(NumberSeries series, boolean isOpenStart, boolean isOpenEnd) {
        return series.span(isOpenStart, isOpenEnd);
    }

    public static Series takeUntil(NumberSeries series, int endInclusive) {
        return series.takeUntil(endInclusive);
    }

    public static Series sliceFrom(NumberSeries series, int startInclusive, boolean removePrevValues) {
        return series.sliceFrom(startInclusive, removePrevValues);
    }

    @Deprecated
    public static Series truncate(NumberSeries series, int endExclusive) {
        return series.truncate(endExclusive);
    }

    /**
     * asView and asSeries make the same toDefault call and differ only in declared return type.
     * The Key, Flagged and Plain pairs below follow the same pattern.
     */
    public static NumberSeriesView asView(NumberSeries series) {
        return series.toDefault();
    }

    public static Series asSeries(NumberSeries series) {
        return series.toDefault();
    }

    /**
     * Despite the name, returns the series' number factory from getNumberFactory.
     */
    public static SeriesFactory toStreamView(NumberSeries series) {
        return series.getNumberFactory();
    }

    public static Block toMatrix(NumberSeries series) {
        return series.toNumberBlock();
    }

    /**
     * Returns a block from getNumberBlock at the given index, not a series.
     */
    public static Block getSeriesAt(NumberSeries series, int index) {
        return series.getNumberBlock(index);
    }

    public static Block getSeriesRange(NumberSeries series, int startIndex, int endIndex) {
        return series.getNumberBlockRange(startIndex, endIndex);
    }

    public static Element getElementAt(NumberSeries series, int index) {
        return series.getNumberElement(index);
    }

    public static Element[] toArrays(NumberSeries series) {
        return series.getNumberElements();
    }

    public static NumberSeriesView asKeyView(NumberSeries series) {
        return series.toKey();
    }

    public static Series asKeySeries(NumberSeries series) {
        return series.toKey();
    }

    /**
     * Declares SeriesLimitException to match trimStartSeries, though NumberSeries.trimStart
     * declares none. Java callers must still handle it if it is a checked exception.
     */
    public static Series trimStart(NumberSeries series, long startInclusive) throws SeriesLimitException {
        return series.trimStart(startInclusive);
    }

    public static Series trimEnd(NumberSeries series, long endExclusive) throws SeriesLimitException {
        return series.trimEnd(endExclusive);
    }

    @Deprecated
    public static Series dropFirst(NumberSeries series) {
        return series.dropFirst();
    }

    @Deprecated
    public static Series dropWhen(NumberSeries series, boolean flagged) {
        return series.dropWhen(flagged);
    }

    public static NumberSeriesView toFlaggedView(NumberSeries series, boolean processNaNAsFlag) {
        return series.toFlagged(processNaNAsFlag);
    }

    public static Series toFlaggedSeries(NumberSeries series, boolean processNaNAsFlag) {
        return series.toFlagged(processNaNAsFlag);
    }

    public static NumberSeriesView toPlainView(NumberSeries series) {
        return series.toPlain();
    }

    public static Series toPlainSeries(NumberSeries series) {
        return series.toPlain();
    }

    public static Series negateSeries(NumberSeries series) {
        return series.negate();
    }

    public static Series reverseSeries(NumberSeries series) {
        return series.reverse();
    }

    /**
     * Passes backward to shift unchanged, so its sign and range rules are those of the
     * implementation.
     */
    public static Series shiftSeries(NumberSeries series, int backward) {
        return series.shift(backward);
    }
}
