/*
 * Empty final class; UiUtil's static initializer creates one instance when UiUtil loads.
 */
package FenleRen;

public final class UiUtilInitializer
{
}
