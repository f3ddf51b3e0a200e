/*
 * Holds a department_name, set by the constructor, together with status_code and message strings
 * that start empty and change only through their setters. A "data" field of type Data has no
 * accessor.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepartmentModel implements Serializable {

    @SerializedName("data")
    @Expose
    private Data users;
    private String status_code ="";
    private String message ="";
    private String department_name ="";

    public DepartmentModel(String department_name) {
        super();
        this.department_name =department_name;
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

    public String getdepartment_name() {
        return department_name;
    }

    public void setdepartment_name(String department_name) {
        this.department_name = department_name;
    }

}
