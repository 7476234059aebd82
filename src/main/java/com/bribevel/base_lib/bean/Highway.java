/*
 * xUtils database entity for one road's status, stored in table "highway" and built on EntityBase.
 * It holds a road code, name, status, tpi value, a list of event strings and a road id. Each
 * @Column string is the stored column name, and it is this string, not the field name, that table
 * queries must use.
 */
package com.bribevel.base_lib.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

@Table(name = "highway")
public class Highway extends EntityBase {
    /**
     * Accessors use the lower-case-c names setRoadcode and getRoadcode, while the field is
     * roadCode.
     */
    @Column(column = "roadCode")
    private String roadCode;
    /**
     * The column string "roadame" differs from the field name, and stored rows and column-based
     * queries depend on it exactly as written.
     */
    @Column(column = "roadame")
    private String roadName;
    @Column(column = "roadStatus")
    private String roadStatus;
    @Column(column = "tpi")
    private String tpi;
    /**
     * A list of strings declared as a single column; each element is a separate event text.
     */
    @Column(column = "event")
    private List<String> event;
    @Column(column = "roadId")
    private String roadId;
    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public void setRoadcode(String roadcode) {
        this.roadCode = roadcode;
    }

    public void setRoadname(String roadname) {
        this.roadName = roadname;
    }

    public void setRoadStatus(String roadStatus) {
        this.roadStatus = roadStatus;
    }

    public void setTpi(String tpi) {
        this.tpi = tpi;
    }

    public String getRoadcode() {
        return roadCode;
    }

    public String getRoadname() {
        return roadName;
    }

    public String getRoadStatus() {
        return roadStatus;
    }

    public String getTpi() {
        return tpi;
    }

    @Override
    public String toString() {
        // Prints every field except event.
        return "Highway{" + "roadcode='" + roadCode + '\'' + ", roadname='"
                + roadName + '\'' + ", roadStatus='" + roadStatus + '\''
                + ", tpi='" + tpi + '\'' + ", roadId='" + roadId + '\'' + '}';
    }

    public void setEvent(List<String> event) {
        this.event = event;
    }

    public List<String> getEvent() {
        return event;
    }
}
