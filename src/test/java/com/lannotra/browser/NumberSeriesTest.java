/*
 * Checks that the static wrapper functions on NumberSeries and NumberSeriesView each call one
 * member with unchanged arguments, and that naturalOrder is the shared comparator and sorts by
 * getBigSum. The proxy from series() answers getBigSum from its sum and logs every other call into
 * calls. Where the return type allows, it returns itself, so assertSame can check the wrappers
 * that pass the result through.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.calvarix.series.NumberBlock;
import org.calvarix.series.NumberSeries;
import org.calvarix.series.NumberSeriesKt;
import org.calvarix.series.NumberSeriesView;
import org.calvarix.series.NumberSeriesViewKt;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library part: the caller hands in a NumberSeries; here a proxy that records each member called. */
public class NumberSeriesTest {
    /**
     * JUnit makes a new test instance for each test method, so this log starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    private NumberSeries series(final long sum) {
        return (NumberSeries) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NumberSeries.class},
                (proxy, method, args) -> {
                    // Kept out of the log so that the comparator's calls while sorting don't end
                    // up in calls.
                    if (method.getName().equals("getBigSum")) {
                        return BigInteger.valueOf(sum);
                    }
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.getReturnType().isInstance(proxy) ? proxy : null;
                });
    }

    @Test
    public void forwardersCallTheirMemberWithTheSameArguments() throws Exception {
        NumberSeries series = series(0);
        assertSame(series, NumberSeriesKt.sliceBoolean(series, 2, true));
        NumberSeriesView view = NumberSeriesKt.asView(series);
        assertSame(series, view);
        NumberSeriesKt.asKeySeries(series);
        NumberSeriesKt.toFlaggedView(series, true);
        NumberSeriesKt.sliceSeries(series, false, true);
        NumberSeriesKt.trimStart(series, 7L);
        NumberSeriesKt.getSeriesRange(series, 1, 3);
        NumberSeriesKt.getSpliterator(series);
        NumberSeriesViewKt.getSpliterator(view);
        // The log pairs each wrapper with its member in call order, for example getSeriesRange
        // with getNumberBlockRange[1, 3]; a member called without arguments is logged by its name
        // alone.
        assertEquals(Arrays.asList("slice[2, true]", "toDefault", "toKey", "toFlagged[true]", "span[false, true]",
                "trimStart[7]", "getNumberBlockRange[1, 3]", "numberSpliterator", "viewSpliterator"), calls);
    }

    @Test
    public void naturalOrderComparesBySum() {
        assertSame(NumberBlock.SERIES_COMPARATOR, NumberSeriesKt.naturalOrder());
        // Sums 30, -5 and 12 sort ascending to -5, 12, 30.
        List<NumberSeries> sorted = new ArrayList<>(Arrays.asList(series(30), series(-5), series(12)));
        sorted.sort(NumberSeriesKt.naturalOrder());
        assertEquals(BigInteger.valueOf(-5), sorted.get(0).getBigSum());
        assertEquals(BigInteger.valueOf(30), sorted.get(2).getBigSum());
    }
}
