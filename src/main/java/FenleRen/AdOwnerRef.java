/*
 * Holds the AdvertiseManager that an AdTimer's handler reports back to.
 */
package FenleRen;

public final class AdOwnerRef {
    AdvertiseManager owner;

    AdOwnerRef(AdvertiseManager advertiseManager) {
        owner = advertiseManager;
    }
}
