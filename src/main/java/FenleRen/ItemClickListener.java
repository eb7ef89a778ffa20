/*
 * Empty default callback; subclasses override onItemClick to receive the clicked position.
 */
package FenleRen;

public class ItemClickListener {
    public void onItemClick(int index) {
    }
}
