/*
 * Read-side record for one employee as returned in a list response. Gson creates it through the
 * empty constructor and sets each String field from the JSON key named in its @SerializedName;
 * keys missing from the JSON leave their field null, since no field has a default. Besides the
 * organization, branch, designation and department ids it carries the matching names, which the
 * ids alone do not give. The getters and setters only read or replace one field each.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class EmployeeListData {

    public EmployeeListData() {

    }

    @SerializedName("id")
    private String id;

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    @SerializedName("full_name")
    private String full_name;

    public String getfull_name() {
        return full_name;
    }

    /**
     * Despite its spelling, this setter writes full_name, the value that getfull_name returns.
     */
    public void setfull_namee(String full_name) {
        this.full_name = full_name;
    }

    @SerializedName("email_id")
    private String email_id;

    public String getemail_id() {
        return email_id;
    }

    public void setemail_id(String email_id) {
        this.email_id = email_id;
    }

    /**
     * dob is kept as text in whatever format the server sends; nothing here parses or checks it.
     */
    @SerializedName("dob")
    private String dob;

    public String getdob() {
        return dob;
    }

    public void setdob(String dob) {
        this.dob = dob;
    }

    /**
     * phone is a String, so leading zeros or a leading plus sign in the number are kept.
     */
    @SerializedName("phone")
    private String phone;

    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }


    @SerializedName("address")
    private String address;

    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    @SerializedName("organization_id")
    private String organization_id;

    public String getorganization_id() {
        return organization_id;
    }

    public void setorganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    /**
     * employee_pic is text only; this class loads nothing from it.
     */
    @SerializedName("employee_pic")
    private String employee_pic;

    public String getemployee_pic() {
        return employee_pic;
    }

    public void setemployee_pic(String employee_pic) {
        this.employee_pic = employee_pic;
    }

    @SerializedName("branch_id")
    private String branch_id;

    public String getbranch_id() {
        return branch_id;
    }

    public void setbranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    @SerializedName("designation_id")
    private String designation_id;

    public String getdesignation_id() {
        return designation_id;
    }

    public void setdesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    @SerializedName("department_id")
    private String department_id;

    public String getdepartment_id() {
        return department_id;
    }

    public void setdepartment_id(String department_id) {
        this.department_id = department_id;
    }

    /**
     * basic_salary arrives as text, so arithmetic needs a parse such as Double.parseDouble, which
     * throws on non-numeric text or on null.
     */
    @SerializedName("basic_salary")
    private String basic_salary;

    public String getbasic_salary() {
        return basic_salary;
    }

    public void setbasic_salary(String basic_salary) {
        this.basic_salary = basic_salary;
    }


    /**
     * The name fields below pair with the id fields above: designation_name with designation_id,
     * and likewise for department, branch and organization.
     */
    @SerializedName("designation_name")
    private String designation_name;

    public String getdesignation_name() {
        return designation_name;
    }

    public void setdesignation_name(String designation_name) {
        this.designation_name = designation_name;
    }

    @SerializedName("department_name")
    private String department_name;

    public String getdepartment_name() {
        return department_name;
    }

    public void setdepartment_name(String department_name) {
        this.department_name = department_name;
    }

    @SerializedName("branch_name")
    private String branch_name;

    public String getbranch_name() {
        return branch_name;
    }

    public void setbranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    @SerializedName("organization_name")
    private String organization_name;

    public String getorganization_name() {
        return organization_name;
    }

    public void setorganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    /**
     * date_of_joining, like dob, is an unparsed String.
     */
    @SerializedName("date_of_joining")
    private String date_of_joining;

    public String getdate_of_joining() {
        return date_of_joining;
    }

    public void setdate_of_joining(String date_of_joining) {
        this.date_of_joining = date_of_joining;
    }

}
