// Stand-in for the plugin framework's state flag (RePlugin, which the host app runs the plugin in):
// tells whether the host framework is up, so receivers go through the host's local broadcast
// proxy. The framework here is the support library's LocalBroadcastManager (see
// PluginReflectors), which is always there.
package FenleRen;

public final class PluginConfig {
    /** True while the host framework serves the plugin. */
    public static boolean enabled = true;

    private PluginConfig() {
    }
}
