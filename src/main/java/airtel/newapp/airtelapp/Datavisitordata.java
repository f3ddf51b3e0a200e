/*
 * Holds one visitor record of eleven string fields. Each field is bound by @SerializedName to the
 * JSON key written beside it, so Gson maps it by that key rather than by the field name. The
 * all-arguments constructor fills every field at once. After that, each field can be read with its
 * get method and changed either with a void set method or with a with method that returns the same
 * object, so several changes chain in one expression. The class is Serializable, so an instance
 * can be written out whole through Java serialization.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datavisitordata implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes data written under the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 3387741697269012981L;

    /**
     * Kept as a String, so whatever the server sends under "id" is stored without being parsed as
     * a number.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("tenant_name")
    @Expose
    private String tenant_name;

    @SerializedName("tower_lobby")
    @Expose
    private String tower_lobby;
    @SerializedName("reason_to_meet")
    @Expose
    private String reason_to_meet;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("visitor_photo")
    @Expose
    private String visitor_photo;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("whom_to_meet_name")
    @Expose
    private String whom_to_meet_name;
    @SerializedName("host_number")
    @Expose
    private String host_number;


    public String gethost_number() {
        return host_number;
    }

    public void sethost_number(String host_number) {
        this.host_number = host_number;
    }

    /**
     * Does the same assignment as sethost_number but returns this, so
     * record.withhost_number(a).withemail(b) updates two fields of one object in one expression.
     */
    public Datavisitordata withhost_number(String host_number) {
        this.host_number = host_number;
        return this;
    }



    public String gettenant_name() {
        return tenant_name;
    }

    public void settenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
    }

    public Datavisitordata withtenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
        return this;
    }

    /**
     * Takes all eleven values in declaration order: id, address, phone, tenant_name, tower_lobby,
     * reason_to_meet, full_name, visitor_photo, email, whom_to_meet_name, host_number. Every
     * parameter is a String, so two swapped arguments still compile and silently land in the wrong
     * fields. Nulls are stored as given. The class declares no no-argument constructor.
     */
    public Datavisitordata(String id, String address, String phone, String tenant_name,String tower_lobby, String reason_to_meet, String full_name,String visitor_photo,  String email,  String whom_to_meet_name,String host_number) {
        super();
        this.id = id;
        this.address = address;
        this.phone=phone;
        this.tenant_name=tenant_name;
        this.tower_lobby=tower_lobby;
        this.reason_to_meet=reason_to_meet;
        this.full_name=full_name;
        this.visitor_photo=visitor_photo;
        this.email=email;
        this.whom_to_meet_name=whom_to_meet_name;
        this.host_number=host_number;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    /**
     * Like every with method here, this changes this instance and returns it rather than returning
     * a copy.
     */
    public Datavisitordata withid(String id) {
        this.id = id;
        return this;
    }

    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    public Datavisitordata withaddress(String address) {
        this.address = address;
        return this;
    }

    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }

    public Datavisitordata withphone(String phone) {
        this.phone = phone;
        return this;
    }


    public String getfull_name() {
        return full_name;
    }

    public void setfull_name(String full_name) {
        this.full_name = full_name;
    }

    public Datavisitordata withfull_name(String full_name) {
        this.full_name = full_name;
        return this;
    }

    public String getvisitor_photo() {
        return visitor_photo;
    }

    public void setvisitor_photo(String visitor_photo) {
        this.visitor_photo = visitor_photo;
    }

    public Datavisitordata withvisitor_photo(String visitor_photo) {
        this.visitor_photo = visitor_photo;
        return this;
    }

    public String getwhom_to_meet_name() {
        return whom_to_meet_name;
    }

    public void setwhom_to_meet_name(String whom_to_meet_name) {
        this.whom_to_meet_name = whom_to_meet_name;
    }

    public Datavisitordata withwhom_to_meet_name(String whom_to_meet_name) {
        this.whom_to_meet_name = whom_to_meet_name;
        return this;
    }



    public String getemail() {
        return email;
    }

    public void setemail(String email) {
        this.email = email;
    }

    public Datavisitordata withemail(String email) {
        this.email= email;
        return this;
    }
    public String gettower_lobby() {
        return tower_lobby;
    }

    public void settower_lobby(String tower_lobby) {
        this.tower_lobby = tower_lobby;
    }

    public Datavisitordata withtower_lobby(String tower_lobby) {
        this.tower_lobby= tower_lobby;
        return this;
    }

    public String getreason_to_meet() {
        return reason_to_meet;
    }

    public void setreason_to_meet(String reason_to_meet) {
        this.reason_to_meet = reason_to_meet;
    }

    public Datavisitordata withreason_to_meet(String reason_to_meet) {
        this.reason_to_meet= reason_to_meet;
        return this;
    }
}
