// Stand-in for the maker's API client exception (com.bytedance.ies.api): the server answered
// with an error status, a message, and a prompt (toast) or alert (dialog) text for the user.
package com.bytedance.ies.api.exceptions.server;

public class ApiServerException extends Exception {
    private String errorMsg;
    private String prompt;
    private String alert;

    public ApiServerException(int errorCode) {
        super("status_code " + errorCode);
    }

    public ApiServerException setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public ApiServerException setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    public ApiServerException setAlert(String alert) {
        this.alert = alert;
        return this;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getAlert() {
        return alert;
    }
}
