/*
 * Response envelope whose data is a list of intercity bus stations. BusStation doubles as an
 * xUtils database entity stored in table "busstation". The @Column strings are the stored column
 * names, and table operations go through those names rather than the Java field names. The
 * envelope and each station are Serializable so they can be passed whole.
 */
package com.bribevel.base_lib.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the return code and message from the service next to the station list.
 */
public class CommonIntercityBusBean implements Serializable {

    private int returnCode;
    private String returnMsg;
    private List<BusStation> data;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setData(List<BusStation> data) {
        this.data = data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<BusStation> getData() {
        return data;
    }


    /**
     * xUtils maps this class to table "busstation"; renaming the table string points reads and
     * writes at a different table.
     */
    @Table(name = "busstation")
    public static class BusStation implements Serializable {
        /**
         * Marked as the primary key; the class declares no getter or setter for it, so within this
         * class only toString reads it.
         */
        @Id
        private int id;
        @Column(column = "stationAddr")
        private String stationAddr;
        @Column(column = "stationPhone")
        private String stationPhone;
        @Column(column = "stationLon")
        private String stationLon;
        @Column(column = "stationLat")
        private String stationLat;
        @Column(column = "stationCode")
        private String stationCode;
        /**
         * The column string is the stored name and is independent of the Java field name; queries
         * and existing rows depend on the string as written.
         */
        @Column(column = "stationName")
        private String stationLogo;
        @Column(column = "stationLogo")
        private String stationName;
        @Column(column = "cityName")
        private String cityName;
        /**
         * Integer sequence number kept next to the string fields.
         */
        @Column(column = "seqNo")
        private int seqNo;

        /**
         * Field and column both use the spelling other0ne as written; both must stay in step with
         * any stored rows.
         */
        @Column(column = "other0ne")
        private String other0ne;

        @Column(column = "otherTwo")
        private String otherTwo;


        public String getOther0ne() {
            return other0ne;
        }

        public void setOther0ne(String other0ne) {
            this.other0ne = other0ne;
        }

        public String getOtherTwo() {
            return otherTwo;
        }

        public void setOtherTwo(String otherTwo) {
            this.otherTwo = otherTwo;
        }

        public String getStationLogo() {
            return stationLogo;
        }

        public void setStationLogo(String stationLogo) {
            this.stationLogo = stationLogo;
        }

        public void setStationAddr(String stationAddr) {
            this.stationAddr = stationAddr;
        }

        public void setStationPhone(String stationPhone) {
            this.stationPhone = stationPhone;
        }

        public void setStationLon(String stationLon) {
            this.stationLon = stationLon;
        }

        public void setStationLat(String stationLat) {
            this.stationLat = stationLat;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public String getStationAddr() {
            return stationAddr;
        }

        public String getStationPhone() {
            return stationPhone;
        }

        public String getStationLon() {
            return stationLon;
        }

        public String getStationLat() {
            return stationLat;
        }

        public String getStationCode() {
            return stationCode;
        }

        public String getStationName() {
            return stationName;
        }

        public String getCityName() {
            return cityName;
        }

        public int getSeqNo() {
            return seqNo;
        }


        @Override
        public String toString() {
            // Lists id and every station field except other0ne and otherTwo, which do not appear
            // in the output.
            return "BusStation{" +
                    "id=" + id +
                    ", stationAddr='" + stationAddr + '\'' +
                    ", stationPhone='" + stationPhone + '\'' +
                    ", stationLon='" + stationLon + '\'' +
                    ", stationLat='" + stationLat + '\'' +
                    ", stationCode='" + stationCode + '\'' +
                    ", stationLogo='" + stationLogo + '\'' +
                    ", stationName='" + stationName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", seqNo=" + seqNo +
                    '}';
        }
    }
}
