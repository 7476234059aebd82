/*
 * Response envelope carrying a return code, a message and a list of Highway road-status entries.
 */
package com.bribevel.base_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Marked Serializable so the whole envelope, including its list, can be passed through Java
 * serialization.
 */
public class CommonHighwayTrafficBean implements Serializable{

    private int returnCode;
    private String returnMsg;
    private List<Highway> data;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setData(List<Highway> data) {
        this.data = data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<Highway> getData() {
        return data;
    }


    @Override
    public String toString() {
        // Prints data through List.toString, which in turn calls Highway.toString for each
        // element.
        return "CommonHighwayTrafficBean{" +
                "returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
