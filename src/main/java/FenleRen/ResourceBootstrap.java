package FenleRen;

/**
 * Empty class; VideoApplication.onCreate only creates an instance of it.
 */
public final class ResourceBootstrap {
}
