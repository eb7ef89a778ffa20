/*
 * Callback that receives a message with a type, a job id, an integer argument and string data.
 */
package FenleRen;

public interface MessageListener {

     void onMessageReceived(int type, int jobId, int arg, String data);
}
