/*
 * Holds one tenant record as Gson reads it from the tenant list response, with each field bound by
 * @SerializedName to a JSON key of the same name. Every value, ids and vehicle allowances
 * included, is kept as a String. TenantAdapter shows some of them in a row and passes the rest
 * unchanged as intent extras. A key missing from the JSON leaves its field null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Tenantdata {
    public void settower_name(String tower_name) {
        this.tower_name = tower_name;
    }

    public String gettower_name() {
        return tower_name;
    }
    public void setfloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getfloor_name() {
        return floor_name;
    }



    /**
     * Shown in the list row and sent to the edit screen as "tenantid".
     */
    @SerializedName("id")
    private String id;

    public String getplan_expiry_date() {
        return plan_expiry_date;
    }

    public void setplan_expiry_date(String plan_expiry_date) {
        this.plan_expiry_date = plan_expiry_date;
    }

    /**
     * Kept as the received text; nothing here parses or checks the date.
     */
    @SerializedName("plan_expiry_date")
    private String plan_expiry_date;
    /**
     * tower_name and floor_name are stored apart from tower and floor, and the adapter forwards
     * all four.
     */
    @SerializedName("tower_name")
    private String tower_name;
    @SerializedName("floor_name")
    private String floor_name;
    /**
     * Shown in the row's ownername view and sent as "tenantname".
     */
    @SerializedName("name")
    private String name;

    @SerializedName("email_id")
    private String email_id;

    @SerializedName("shop_name")
    private String shop_name;

    /**
     * Shown in the row and sent as "contactno".
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("floor")
    private String floor;

    public String gettower() {
        return tower;
    }

    public void settower(String tower) {
        this.tower = tower;
    }

    @SerializedName("tower")
    private String tower;

    /**
     * Forwarded as "tenantcategoryid"; no lookup of the category happens here.
     */
    @SerializedName("tenant_category_id")
    private String tenant_category_id;

    /**
     * Vehicle allowances arrive as strings. allowed_four_wheeler and allowed_two_wheeler are
     * forwarded as "fourwheeler" and "twowheeler".
     */
    @SerializedName("allowed_four_wheeler")
    private String allowed_four_wheeler;

    @SerializedName("allowed_two_wheeler")
    private String allowed_two_wheeler;

    @SerializedName("allowed_total_vehicle")
    private String allowed_total_vehicle;
    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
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

    public String getshop_name() {
        return shop_name;
    }

    public void setshop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }

    public String gettenant_category_id() {
        return tenant_category_id;
    }

    public void settenant_category_id(String tenant_category_id) {
        this.tenant_category_id = tenant_category_id;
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

    public String getallowed_total_vehicle() {
        return allowed_total_vehicle;
    }

    public void setallowed_total_vehicle(String allowed_total_vehicle) {
        this.allowed_total_vehicle = allowed_total_vehicle;
    }


}
