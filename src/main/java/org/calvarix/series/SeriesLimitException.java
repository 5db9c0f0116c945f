package org.calvarix.series;

/**
 * Thrown by the series operations that declare it.
 */
public class SeriesLimitException extends Exception {
}
