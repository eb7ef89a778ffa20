/*
 * Keeps a loader's id and state flags plus at most one load listener and one cancel listener, each
 * a Marker. Unregistering checks by reference that the given marker is the registered one before
 * clearing the slot.
 */
package FenleRen;

import android.support.v4.util.DebugUtils;

public final class Loader<D> {
    public int id;
    public boolean abandoned;
    public Marker<D> listener;
    public Marker<D> onLoadCanceledListener;
    public boolean reset;
    public boolean started;

    public final void unregisterListener(Marker<D> marker) {
        // Throws IllegalStateException when nothing is registered and IllegalArgumentException for
        // a different marker, so only the registered instance can clear the slot.
        if (this.listener == null) {
            throw new IllegalStateException("No listener register");
        }
        if (this.listener != marker) {
            throw new IllegalArgumentException("Attempting to unregister the wrong listener");
        }
        this.listener = null;
    }

    public final void unregisterOnLoadCanceledListener(Marker<D> marker) {
        if (this.onLoadCanceledListener == null) {
            throw new IllegalStateException("No listener register");
        }
        if (this.onLoadCanceledListener != marker) {
            throw new IllegalArgumentException("Attempting to unregister the wrong listener");
        }
        this.onLoadCanceledListener = null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(64);
        // The result is DebugUtils' short class tag followed by " id=N}", so id 3 ends in "
        // id=3}".
        DebugUtils.buildShortClassTag(this, stringBuilder);
        stringBuilder.append(" id=").append(this.id).append("}");
        return stringBuilder.toString();
    }
}
