/*
 * Declares an empty class with no fields or methods.
 */
package FenleRen;

public final class EmptyMarker {}
