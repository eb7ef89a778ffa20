/*
 * Declares one callback that receives a single log string.
 */
package org.libsdl.app;

public interface IFabricLog {

    void log(String json);



}
