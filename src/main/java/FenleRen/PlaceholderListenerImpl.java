/*
 * Implements PlaceholderListener while adding no members of its own.
 */
package FenleRen;

public final class PlaceholderListenerImpl implements PlaceholderListener {
}
