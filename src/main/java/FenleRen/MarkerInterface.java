/*
 * Empty interface with no methods for implementers to provide.
 */
package FenleRen;

public interface MarkerInterface
{
}
