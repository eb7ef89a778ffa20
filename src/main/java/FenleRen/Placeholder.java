/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package FenleRen;

public final class Placeholder {

}
