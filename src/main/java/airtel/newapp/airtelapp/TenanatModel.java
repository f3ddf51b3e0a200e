/*
 * Serializable holder for one tenant record: name, contact details, shop, floor, tower, allowed
 * vehicle counts, category and plan expiry date, plus the status_code and message fields. Only
 * users carries Gson annotations; the other fields use their own names under Gson's default
 * naming. The constructor fills ten tenant fields, and every other field is changed only through
 * its setter.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TenanatModel implements Serializable {
    @Expose
    @SerializedName("data")
    private Data users;
    private String status_code ="";
    private String message ="";
    private String name ="";
    private String email_id ="";
    private String phone ="";
    private String shop_name ="";
    private String floor ="";
    /**
     * Vehicle allowances are kept as strings, so callers have to parse them before doing any
     * arithmetic.
     */
    private String allowed_four_wheeler ="";
    private String allowed_two_wheeler ="";
    private String tenant_category_id ="";
    private String plan_expiry_date ="";
    private String tower ="";

    public String getplan_expiry_date() {
        return plan_expiry_date;
    }
    public void setplan_expiry_date(String plan_expiry_date) {
        this.plan_expiry_date = plan_expiry_date;
    }

    public String gettower() {
        return tower;
    }
    public void settower(String tower) {
        this.tower = tower;
    }

    /**
     * All ten parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps values. status_code and message are not set here and stay "" until their
     * setters run.
     */
    public TenanatModel(String name, String email_id, String phone, String shop_name, String floor, String allowed_four_wheeler, String allowed_two_wheeler, String tenant_category_id,String plan_expiry_date,String tower) {
        this.name = name;
        this.email_id = email_id;
        this.phone = phone;
        this.shop_name = shop_name;
        this.floor = floor;
        this.allowed_four_wheeler = allowed_four_wheeler;
        this.allowed_two_wheeler = allowed_two_wheeler;
        this.tenant_category_id = tenant_category_id;
        this.plan_expiry_date = plan_expiry_date;
        this.tower = tower;
    }

    /**
     * Holds the status as text, so callers compare it with a string such as "200", not with a
     * number.
     */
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

    public String getname() {
        return name;
    }
    public void setname(String name) {
        this.name = name;
    }

    public String getemail_id() {
        return email_id;
    }
    public void setemail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getphone() {
        return phone;
    }
    public void setphone(String phone) {
        this.phone = phone;
    }

    public String getshop_name() {
        return shop_name;
    }
    public void setshop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getfloor() {
        return floor;
    }
    public void setfloor(String floor) {
        this.floor = floor;
    }

    public String getallowed_four_wheeler() {
        return allowed_four_wheeler;
    }
    public void setallowed_four_wheeler(String allowed_four_wheeler) {
        this.allowed_four_wheeler = allowed_four_wheeler;
    }

    public String getallowed_two_wheeler() {
        return allowed_two_wheeler;
    }
    public void setallowed_two_wheeler(String allowed_two_wheeler) {
        this.allowed_two_wheeler = allowed_two_wheeler;
    }

    public String gettenant_category_id() {
        return tenant_category_id;
    }
    public void settenant_category_id(String tenant_category_id) {
        this.tenant_category_id = tenant_category_id;
    }
}
