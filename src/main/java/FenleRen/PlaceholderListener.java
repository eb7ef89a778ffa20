package FenleRen;

/**
 * A marker interface with no methods; PlaceholderListenerImpl is its only implementation.
 */
public interface PlaceholderListener {
}
