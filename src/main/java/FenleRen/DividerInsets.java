package FenleRen;

/**
 * Insets of a divider at the first and last span (GridDividerDecoration2), and a listener that
 * MessageCenter asks whether it has handled a message. FooterModel keeps one as its retry
 * listener.
 */
public interface DividerInsets {

    int getTopInset();

    int getBottomInset();

    boolean isHandled();
}
