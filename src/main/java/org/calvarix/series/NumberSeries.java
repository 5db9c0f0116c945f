/*
 * Declares the numeric form of a series. Methods that the general Series or BaseSeries contracts
 * return with a broader type are restated here with @Override, so a caller holding a NumberSeries
 * gets NumberSeries, NumberSeriesView, NumberBlock or number-typed spliterators back. Many
 * transformations come in pairs: a NumberSeries-returning method such as negate sits next to an
 * overriding twin named with a Series suffix, such as negateSeries, and implementations must keep
 * both results in agreement. Traversal is offered as iterators, streams, spliterators and an
 * Iterable, over whole series, sub-series, ranges, blocks and element arrays.
 */
package org.calvarix.series;

import org.calvarix.series.core.BaseSeries;
import org.calvarix.series.core.split.ConditionSpliterator;
import org.calvarix.series.core.split.SeriesSpliterator;
import org.calvarix.series.core.split.UniformSpliterator;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.stream.Stream;

public interface NumberSeries extends BaseSeries, Series {
    /**
     * Returns a ConditionSpliterator, unlike the UniformSpliterator returned by the range, indexed
     * and sub-series split methods.
     */
    ConditionSpliterator splitBy(NumberBlock.Condition condition);

    /**
     * BigInteger is arbitrary precision, so the return type itself puts no bound on the total;
     * getBigProduct follows the same rule.
     */
    BigInteger getBigSum();

    NumberSeries toDefault();

    /**
     * Narrows the inherited return type to NumberSeriesView, so callers need no cast.
     */
    @Override
    NumberSeriesView toDefaultView();

    @Override
    Series toDefaultSeries();

    Iterator<? extends NumberSeries> indexedIterator(int index);

    NumberSeries toKey();

    @Override
    NumberSeriesView toKeyView();

    @Override
    Series toKeySeries();

    NumberSeries duplicate();

    String toCompactString();

    NumberSeries toPlain();

    @Override
    NumberSeriesView toPlainView();

    @Override
    Series toPlainSeries();

    /**
     * The same processNaNAsFlag meaning must hold for toFlagged, toFlaggedView and
     * toFlaggedSeries.
     */
    NumberSeries toFlagged(boolean processNaNAsFlag);

    @Override
    NumberSeriesView toFlaggedView(boolean processNaNAsFlag);

    @Override
    Series toFlaggedSeries(boolean processNaNAsFlag);

    Iterator<? extends NumberElement[]> elementIterator();

    @Override
    Iterable<? extends NumberSeries> asIterable();

    BigInteger getBigProduct();

    /**
     * This method has no throws clause, while trimEndSeries declares SeriesLimitException. If that
     * exception is checked, an implementation of this method cannot throw it.
     */
    NumberSeries trimEnd(long endExclusive);

    @Override
    Series trimEndSeries(long endExclusive) throws SeriesLimitException;

    boolean hasElementAt(int index);

    NumberSeries getComponent(int index);

    NumberSeries shift(int backward);

    @Override
    Series shiftSeries(int backward);

    NumberSeries lowest();

    NumberSeries sequenced();

    @Override
    Series sequencedSeries();

    NumberSeries highest();

    NumberSeries takeUntil(int endInclusive);

    @Override
    Series takeUntilSeries(int endInclusive);

    NumberSeries normalized();

    NumberSeries negate();

    @Override
    Series negateSeries();

    NumberSeries trimStart(long startInclusive);

    @Override
    Series trimStartSeries(long startInclusive) throws SeriesLimitException;

    NumberBlock minBlock();

    @Override
    NumberSeriesFactory<?, ?, ?, ?, ?> getNumberFactory();

    @Override
    SeriesFactory getFactory();

    /**
     * Deprecated here and on the Series-returning override, so callers of either form get the
     * warning.
     */
    @Deprecated
    NumberSeries dropFirst();

    @Override
    @Deprecated
    Series dropFirstSeries();

    NumberSeries slice(int startInclusive, boolean endInclusive);

    @Override
    Series sliceSeries(int startInclusive, boolean endInclusive);

    String toNormalizedString();

    @Deprecated
    NumberSeries truncate(int endExclusive);

    @Override
    @Deprecated
    Series truncateSeries(int endExclusive);

    NumberSeries span(boolean isOpenStart, boolean isOpenEnd);

    @Override
    Series spanSeries(boolean isOpenStart, boolean isOpenEnd);

    /**
     * The only transformation that declares SeriesArgumentException.
     */
    NumberSeries adjust(int amount) throws SeriesArgumentException;

    NumberSeries head(boolean includeKey);

    @Override
    Series headSeries(boolean includeKey);

    Iterator<? extends NumberSeries> rangeIterator();

    NumberSeries reverse();

    @Override
    Series reverseSeries();

    NumberBlock maxBlock();

    Stream<? extends NumberSeries> rangeStream();

    NumberSeries ordered();

    @Override
    Series orderedSeries();

    NumberSeries sliceFrom(int startInclusive, boolean removePrevValues);

    @Override
    Series sliceFromSeries(int startInclusive, boolean removePrevValues);

    /**
     * Of the many string renderings, only this one and toExportString declare
     * SeriesFormatException.
     */
    String toFormattedString(boolean truncated) throws SeriesFormatException;

    @Deprecated
    NumberSeries dropWhen(boolean flagged);

    @Override
    @Deprecated
    Series dropWhenSeries(boolean flagged);

    boolean isUniform();

    /**
     * Narrowed to UniformSpliterator over NumberSeries, which matches subSeriesSpliterator,
     * indexedSpliterator, numberSpliterator and rangeSpliterator.
     */
    @Override
    UniformSpliterator<? extends NumberSeries> seriesSpliterator();

    @Override
    Iterator<? extends NumberSeries> seriesIterator();

    String toFullString();

    String toCanonicalString();

    boolean isComplete();

    @Override
    Iterator<? extends NumberSeries> subSeriesIterator();

    @Override
    UniformSpliterator<? extends NumberSeries> subSeriesSpliterator();

    String toPlainString();

    UniformSpliterator<? extends NumberSeries> indexedSpliterator(int index);

    NumberBlock lowerBlock(int index);

    NumberBlock getNumberBlock(int index);

    /**
     * Blocks and elements follow the same pairing: the number-typed getter sits beside an override
     * that returns the general Block or Element.
     */
    @Override
    Block getBlock(int index);

    @Override
    Stream<? extends NumberSeries> seriesStream();

    NumberElement getNumberElement(int index);

    @Override
    Element getElement(int index);

    NumberBlock adjustedBlock(int index, boolean fix);

    NumberBlock getNumberBlockRange(int startIndex, int endIndex);

    @Override
    Block getBlockRange(int startIndex, int endIndex);

    NumberElement[] getNumberElements();

    @Override
    Element[] getElements();

    @Override
    Iterator<? extends NumberSeries> iterator();

    NumberBlock toNumberBlock();

    @Override
    Block toBlock();

    @Override
    Stream<? extends NumberSeries> subSeriesStream();

    String format(NumberBlock.Format format);

    NumberSeries[] toSeriesArray();

    @Override
    SeriesSpliterator<? extends NumberSeries, ? extends NumberElement[]> elementSpliterator();

    Stream<? extends NumberSeries> indexedStream(int index);

    NumberSeries compacted();

    String toDetailedString();

    @Override
    Stream<? extends NumberElement[]> elementStream();

    String toShortString();

    NumberSeries expanded();

    NumberSeries extend(int amount);

    @Override
    Iterator<? extends NumberElement[]> elementArrayIterator();

    SeriesSettings.Mode getMode();

    String toListString();

    /**
     * Returned under the raw SeriesSpliterator type, without the type arguments that
     * elementSpliterator carries.
     */
    @Override
    SeriesSpliterator spliterator();

    @Override
    UniformSpliterator<? extends NumberSeries> numberSpliterator();

    @Override
    Stream<? extends NumberSeries> stream();

    NumberSeries trimmed();

    NumberSeries inverted();

    UniformSpliterator<? extends NumberSeries> rangeSpliterator();

    NumberSeries[] getComponents();

    boolean includesIndex(int index);

    Iterator<? extends NumberSeries> blockIterator();

    NumberSeries rounded();

    String toExportString() throws SeriesFormatException;

    String toSimpleString();

    NumberBlock upperBlock(int index);
}
