/*
 * Declares an empty public class with no fields or methods.
 */
package app.ip;

public class EmptyPlaceholder {
}
