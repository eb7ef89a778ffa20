/*
 * An ExtraStatEvent fixed to the event name clk_event, so click reports carry the same common,
 * page and extra fields.
 */
package FenleRen;

public final class ClickStatEvent extends ExtraStatEvent {
    public ClickStatEvent() {
        super("clk_event");
    }
}
