/*
 * Declares the operations of a series, each returning another Series. The two trim methods, which
 * take a long bound, are the only ones that declare a checked exception, SeriesLimitException.
 * Three of the operations are deprecated.
 */
package org.calvarix.series;

/**
 * A series as the general type: each operation returns a Series.
 */
public interface Series {
    Series toDefaultSeries();

    Series toKeySeries();

    Series toPlainSeries();

    Series toFlaggedSeries(boolean processNaNAsFlag);

    Series trimEndSeries(long endExclusive) throws SeriesLimitException;

    Series trimStartSeries(long startInclusive) throws SeriesLimitException;

    Series shiftSeries(int backward);

    Series sequencedSeries();

    Series takeUntilSeries(int endInclusive);

    Series negateSeries();

    /**
     * The factory comes back without a type argument.
     */
    SeriesFactory getFactory();

    @Deprecated
    Series dropFirstSeries();

    Series sliceSeries(int startInclusive, boolean endInclusive);

    @Deprecated
    Series truncateSeries(int endExclusive);

    Series spanSeries(boolean isOpenStart, boolean isOpenEnd);

    Series headSeries(boolean includeKey);

    Series reverseSeries();

    Series orderedSeries();

    Series sliceFromSeries(int startInclusive, boolean removePrevValues);

    @Deprecated
    Series dropWhenSeries(boolean flagged);
}
