/*
 * Serializable employee record filled through its twelve-argument constructor, with status_code,
 * message and the "data" field users set separately. Every String field starts as "", so getters
 * on a new object return empty text rather than null for anything not passed in. Apart from users,
 * no field has @SerializedName, so under default Gson settings each is written under its own Java
 * name, such as full_name or date_of_joining.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeModel implements Serializable{

    /**
     * All twelve parameters are Strings, in an order that differs from the field declarations, so
     * swapping two arguments compiles silently; for example, passing a branch id in the eighth
     * position stores it in department_id.
     */
    public EmployeeModel(String full_name,String employee_pic, String email_id, String dob, String phone,
                         String address, String organization_id,  String department_id,
                         String branch_id,String  designation_id,  String date_of_joining,
                         String basic_salary){
        // The constructor does not touch status_code, message or users, so they keep "", "" and
        // null.
        this.full_name = full_name;
        this.employee_pic = employee_pic;
        this.email_id = email_id;
        this.dob = dob;
        this.phone = phone;
        this.address = address;
        this.organization_id = organization_id;
        this.department_id = department_id;
        this.branch_id = branch_id;
        this.designation_id = designation_id;
        this.date_of_joining = date_of_joining;
        this.basic_salary = basic_salary;
    }


    /**
     * status_code and message are never set by the constructor; they change only through their
     * setters.
     */
    private String status_code = "";

    public String getstatus_code() {
        return status_code;
    }

    public void setstatus_code(String status_code) {
        this.status_code = status_code;
    }

    /*this for message*/
    private String message = "";

    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    @Expose
    @SerializedName("data")
    private Data users;

    private String full_name= "";

    public String getfull_name() { return full_name; }

    public void setfull_name(String full_name) {
        this.full_name = full_name;
    }

    private String employee_pic = "";
    public String getemployee_pic() { return employee_pic; }

    public void setemployee_pic(String employee_pic) {
        this.employee_pic = employee_pic;
    }

    private String department_id = "";
    public String getdepartment_id() { return department_id; }

    public void setdepartment_id(String department_id) {
        this.department_id = department_id;
    }


    private String email_id ="";

    public String getemail_id() {return email_id;}

    public void setemail_id(String email_id) {
        this.email_id = email_id;
    }


    private String dob = "";

    public String getdob() {return dob;}

    public void setdob(String dob) {
        this.dob = dob;
    }

    private String phone= "";

    public String getphone() {return phone;}

    public void setphone(String phone) {
        this.phone = phone;
    }


    private String address = "";

    public String getaddress() {return address;}

    public void setaddress(String address) {
        this.address = address;
    }

    private String organization_id = "";

    public String getorganization_id() {return organization_id;}

    private String designation_id = "";

    public void setdesignation_id(String designation_id){this.designation_id = designation_id;}

    public String getdesignation_id() {return designation_id;}

    public void setorganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    private String branch_id = "";

    public String getbranch_id() {return branch_id;}

    public void setbranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    private String date_of_joining = "";
    public String getdate_of_joining() {return date_of_joining;}

    public void setdate_of_joining(String date_of_joining) { this.date_of_joining = date_of_joining; }


    /**
     * basic_salary is kept as text, so no number formatting is applied when it is stored or
     * serialised.
     */
    private String basic_salary = "";

    public String getbasic_salary() {return basic_salary;}

    public void setbasic_salary(String basic_salary) { this.basic_salary = basic_salary; }


}
