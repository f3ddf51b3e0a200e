/*
 * Plain data holder for one device record: Gson fills its four String fields from the JSON keys
 * named in @SerializedName, and the getters and setters read and replace them; every field stays
 * null until it is set.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class DeviceData {
    @SerializedName("id")
    private String id;
    @SerializedName("unique_id")
    private String unique_id;
    @SerializedName("serial_number")
    private String serial_number;
    @SerializedName("location")
    private String location;

    public DeviceData() {
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }


    public String getunique_id() {
        return unique_id;
    }

    /**
     * Despite its spelling, this setter writes unique_id, the value that getunique_id returns.
     */
    public void setunique_ide(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getserial_number() {
        return serial_number;
    }

    public void setserial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getlocation() {
        return location;
    }
    public void setlocation(String location) {
        this.location = location;
    }

}
