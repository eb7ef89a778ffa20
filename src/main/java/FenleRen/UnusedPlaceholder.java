/*
 * Final class with no fields, methods or behavior.
 */
package FenleRen;

public final class UnusedPlaceholder
{
}
