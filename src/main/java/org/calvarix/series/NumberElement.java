package org.calvarix.series;

/**
 * One element of a number series.
 */
public interface NumberElement extends Element {
}
