/*
 * Holds a designation_name, set by the constructor, together with status_code and message strings
 * that start empty and change only through their setters. A "data" field of type Data has no
 * accessor.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesignationModel implements Serializable {

    @SerializedName("data")
    @Expose
    private Data users;
    private String status_code ="";
    private String message ="";
    private String designation_name ="";

    public DesignationModel(String designation_name) {
        super();
        this.designation_name =designation_name;
    }



    public String getstatus_code() {
        return status_code;
    }

    public void setstatus_code(String status_code) {
        this.status_code = status_code;
    }



    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    /**
     * Named getdepartment_name but returns designation_name, the value set by the constructor or
     * by setdesignation_name.
     */
    public String getdepartment_name() {
        return designation_name;
    }

    public void setdesignation_name(String department_name) {
        this.designation_name = department_name;
    }

}
