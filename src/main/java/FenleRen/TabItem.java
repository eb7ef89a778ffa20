package FenleRen;

/**
 * One tab of a ViewPagerIndicator.
 */
public final class TabItem {
}
