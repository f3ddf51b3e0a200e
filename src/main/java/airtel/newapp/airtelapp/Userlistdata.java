/*
 * Gson model for one user: eight string fields, each bound by @SerializedName to the JSON key of
 * the same name. Gson fills the private fields directly, so the accessor names do not affect
 * parsing. Useradapter displays role_name, name and profile_pic, and passes name, phone,
 * profile_pic, email_id, id and role_type on to AddUsers.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Userlistdata {
    @SerializedName("email_id")
    private String email_id;
    public String getemail_id() { return email_id; }
    public void setemail_id(String email_id) { this.email_id = email_id; }
    @SerializedName("profile_pic")
    private String profile_pic;
    /**
     * May hold null, an empty string or the text "null"; Useradapter treats all three as no
     * picture.
     */
    public String getprofile_pic() { return profile_pic; }
    public void setprofile_pic(String profile_pic) { this.profile_pic = profile_pic; }
    @SerializedName("phone")
    private String phone;
    public String getphone() { return phone; }
    public void setphone(String phone) { this.phone = phone; }
    @SerializedName("id")
    private String id;
    public String getid() { return id; }
    public void setid(String id) { this.id = id; }

        @SerializedName("role_type")
    private String role_type;
    public String getrole_type() { return role_type; }
    /**
     * Setter for role_type under a different spelling; Gson does not call it, since parsing sets
     * the field.
     */
    public void setrole_typee(String role_type) { this.role_type = role_type; }

    @SerializedName("role_name")
    private String role_name;
    public String getrole_name() { return role_name; }
    public void setrole_name(String role_name) { this.role_name = role_name; }

    @SerializedName("name")
    private String name;
    public String getname() { return name; }
    public void setname(String name) { this.name = name; }

    @SerializedName("user_name")
    private String user_name;
    public String getuser_name() { return user_name; }
    public void setuser_name(String user_name) { this.user_name = user_name; }


}
