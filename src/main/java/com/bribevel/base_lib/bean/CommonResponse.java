/*
 * Minimal response holding only a return code and a message, for replies that carry no data.
 */
package com.bribevel.base_lib.bean;

public class CommonResponse {

    private int returnCode;
    private String returnMsg;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }


    /**
     * Prints both fields; a null message prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                '}';
    }
}
