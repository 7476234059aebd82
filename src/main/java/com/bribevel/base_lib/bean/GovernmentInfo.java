/*
 * Response envelope with a return code, a message and a list of entries, each giving a city, a
 * title and an info id.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

public class GovernmentInfo {

    private int returnCode;
    private String returnMsg;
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
     * Non-static inner class, so each entry holds a reference to an enclosing GovernmentInfo and
     * can only be created through one, unlike the static nested entry classes elsewhere in this
     * package.
     */
    public class DataEntity {
        private String city;
        private String title;
        /**
         * Kept as a string, so ids are compared and passed on as text.
         */
        private String infoId;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCity() {
            return city;
        }

        public String getTitle() {
            return title;
        }


        @Override
        public String toString() {
            return "DataEntity{" +
                    "city='" + city + '\'' +
                    ", title='" + title + '\'' +
                    ", infoId='" + infoId + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Includes the list through List.toString, which calls each entry's toString.
        return "GovernmentInfo{" +
                "returnCode=" + returnCode +
                ", returnMsg='" + returnMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
