package org.calvarix.series.core.split;

/**
 * A spliterator that splits where a condition holds.
 */
public interface ConditionSpliterator extends SeriesSpliterator<Object, Object> {
}
