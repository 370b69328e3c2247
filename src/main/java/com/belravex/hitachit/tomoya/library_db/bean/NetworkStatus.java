/*
 * Records a status and a date-time for one box id, keeping both as raw strings with no parsing.
 * Unlike the other beans here, it does not implement Serializable.
 */
package com.belravex.hitachit.tomoya.library_db.bean;

public class NetworkStatus {
    private String boxId;
    private String status;
    private String dateTime;

    public String getBoxId() {
        return this.boxId;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Each string field is quoted, and a null field prints as null inside the quotes; for
        // example, boxId "b1" alone gives NetworkStatus{boxId='b1', status='null',
        // dateTime='null'}.
        return "NetworkStatus{boxId='" + this.boxId + '\'' + ", status='" + this.status + '\'' + ", dateTime='" + this.dateTime + '\'' + '}';
    }
}
