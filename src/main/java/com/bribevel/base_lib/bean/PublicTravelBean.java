/*
 * Holds a reply's return code, message and function entries, with setters and getters on both
 * levels, so it can be filled by parsing or built by hand. HttpManager.getPublicTravelLine parses
 * replies into it. Both classes print every field in toString, which makes whole replies readable
 * in logs.
 */
package com.bribevel.base_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope with a return code, a message and a list of function entries. data is null
 * until it is set.
 */
public class PublicTravelBean implements Serializable {
    /**
     * Primitive, so it reads 0 when a parsed reply has no return code; nothing here decides which
     * codes mean success.
     */
    private int returnCode;
    private String returnMsg;
    /**
     * Null until setData or parsing supplies a list; setData keeps the caller's list itself, so
     * later changes to that list show through.
     */
    private List<DataEntity> data;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Function entry with a name, logo, link and order number. ServicePlusFragment builds the owner
     * services with the no-argument constructor and setFuncName.
     */
    public static class DataEntity {
        private String funcName;
        private String funcLogo;
        private String funcUrl;
        private int funcOrder;

        public void setFuncName(String funcName) {
            this.funcName = funcName;
        }

        public void setFuncLogo(String funcLogo) {
            this.funcLogo = funcLogo;
        }

        public void setFuncUrl(String funcUrl) {
            this.funcUrl = funcUrl;
        }

        public void setFuncOrder(int funcOrder) {
            this.funcOrder = funcOrder;
        }

        public String getFuncName() {
            return funcName;
        }

        public String getFuncLogo() {
            return funcLogo;
        }

        public String getFuncUrl() {
            return funcUrl;
        }

        public int getFuncOrder() {
            return funcOrder;
        }

        /**
         * Prints all four fields. Null strings appear as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "funcName='" + funcName + '\'' +
                    ", funcLogo='" + funcLogo + '\'' +
                    ", funcUrl='" + funcUrl + '\'' +
                    ", funcOrder=" + funcOrder +
                    '}';
        }

        /**
         * Entries made this way keep a null logo and link and order 0 unless the matching setters
         * are called.
         */
        public DataEntity() {
        }

        /**
         * Values are stored exactly as passed. Nothing is checked, and funcOrder is not used to
         * sort anything here.
         */
        public DataEntity(String funcName, String funcLogo, String funcUrl, int funcOrder) {
            this.funcName = funcName;
            this.funcLogo = funcLogo;
            this.funcUrl = funcUrl;
            this.funcOrder = funcOrder;
        }
    }

    @Override
    public String toString() {
        // A null data prints as null; with standard lists each entry appears through
        // DataEntity.toString.
        return "PublicTravelBean{" +
                "returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
