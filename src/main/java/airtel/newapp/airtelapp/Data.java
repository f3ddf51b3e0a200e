/*
 * Holds one signed-in user's profile. The fields are admin id, picture, phone, name, role name and
 * type, admin type, user name, email and an active flag. Gson maps each one from the snake_case
 * key in its annotation. Every value is a string, including is_active, so callers compare text
 * rather than booleans. Each field has a getter, a setter, and a with-method that returns this.
 * DataModal exposes an instance of this class under its "data" key.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    private static final long serialVersionUID = 3387741697269012981L;
    @SerializedName("admin_id")
    @Expose
    private String adminid;
    @SerializedName("profile_pic")
    @Expose
    private String profilepic;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("role_name")
    @Expose
    private String role_name;
    @SerializedName("role_type")
    @Expose
    private String role_type;
    @SerializedName("admin_type")
    @Expose
    private String admin_type;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("email_id")
    @Expose
    private String email_id;
    /**
     * Kept as the string sent by the server. Its exact values are not interpreted anywhere in this
     * class.
     */
    @SerializedName("is_active")
    @Expose
    private String is_active;
    /**
     * The ten parameters are all strings, so the order matters and is not checked by the compiler.
     * The order is admin id, picture, phone, name, role name, role type, admin type, user name,
     * email, active flag.
     */
    public Data(String adminid, String profilepic, String phone, String name,String role_name, String role_type, String admin_type,String user_name, String email_id,String is_active) {
        super();
        this.adminid = adminid;
        this.profilepic = profilepic;
        this.phone = phone;
        this.name=name;
        this.role_name = role_name;
        this.role_type = role_type;
        this.admin_type = admin_type;
        this.user_name = user_name;
        this.email_id = email_id;
        this.is_active=is_active;


    }
    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public Data withname(String name) {
        this.name = name;
        return this;
    }
    public String getadminid() {
        return adminid;
    }

    public void setadminid(String adminid) {
        this.adminid = adminid;
    }

    public Data withadminid(String adminid) {
        this.adminid = adminid;
        return this;
    }

    public String getprofilepic() {
        return profilepic;
    }

    public void setprofilepic(String profilepic) {
        this.profilepic = profilepic;
    }
    public Data withprofilepic(String profilepic) {
        this.profilepic = profilepic;
        return this;
    }
    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }
    public Data withphone(String phone) {
        this.phone = phone;
        return this;
    }
    public String getadmin_type() {
        return admin_type;
    }

    public void setadmin_type(String admin_type) {
        this.admin_type = admin_type;
    }
    public Data withadmin_type(String admin_type) {
        this.admin_type = admin_type;
        return this;
    }
    public String getuser_name() {
        return user_name;
    }

    public void setuser_name(String user_name) {
        this.user_name = user_name;
    }
    public Data withuser_name(String user_name) {
        this.user_name = user_name;
        return this;
    }
    public String getis_active() {
        return is_active;
    }

    public void setis_active(String is_active) {
        this.is_active = is_active;
    }
    public Data withis_active(String is_active) {
        this.is_active = is_active;
        return this;
    }
    public String getemail_id() {
        return email_id;
    }

    public void setemail_id(String email_id) {
        this.email_id = email_id;
    }
    public Data withemail_id(String email_id) {
        this.email_id = email_id;
        return this;
    }
    public String getrole_name() {
        return role_name;
    }

    public void setrole_name(String role_name) {
        this.role_name = role_name;
    }
    public Data withrole_name(String role_name) {
        this.role_name = role_name;
        return this;
    }
    public String getrole_type() {
        return role_type;
    }

    public void setrole_type(String role_type) {
        this.role_type = role_type;
    }
    public Data withrole_type(String role_type) {
        this.role_type = role_type;
        return this;
    }


}
