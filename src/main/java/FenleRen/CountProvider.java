/*
 * Lets an implementer report an int count through its single method, getCount.
 */
package FenleRen;

public  interface CountProvider {
    int getCount();
}
