/*
 * Holds no state; the package-private constructor limits creation to this package.
 */
package FenleRen;

public final class EmptyHolder {
	EmptyHolder() {}
}
