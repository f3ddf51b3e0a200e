/*
 * Model pairing a person to meet with their tenant, each given as an id and a name. Gson maps it
 * from JSON, and because it is Serializable it can also be written with Java serialization, for
 * example into an Intent extra. The constructor sets all four fields. Each field has a setter and
 * a with-method; the with-method changes this same object and returns it, so calls can be chained.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Whomtomeetdata implements Serializable{
    /**
     * A fixed id keeps saved or passed instances readable after compatible edits; changing it
     * makes existing serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3387741697269012981L;
    @SerializedName("whom_to_meet_id")
    @Expose
    private String  whom_to_meet_id;
    @SerializedName("whom_to_meet_name")
    @Expose
    private String  whom_to_meet_name;
    @SerializedName("tenant_id")
    @Expose
    private String  tenant_id;
    @SerializedName("tenant_name")
    @Expose
    private String  tenant_name;
    /**
     * This is the only constructor, and it takes all four values; there is no no-argument form.
     */
    public Whomtomeetdata(String whom_to_meet_id, String whom_to_meet_name, String tenant_id, String tenant_name) {
        super();
        this.whom_to_meet_id = whom_to_meet_id;
        this.whom_to_meet_name = whom_to_meet_name;
        this.tenant_id = tenant_id;
        this.tenant_name = tenant_name;
    }
    public String getwhom_to_meet_id() {
        return whom_to_meet_id;
    }
    public void setwhom_to_meet_id(String whom_to_meet_id) {
        this.whom_to_meet_id = whom_to_meet_id;
    }
    /**
     * Returns the same instance, not a copy: new
     * Whomtomeetdata("1","A","2","T").withwhom_to_meet_id("9") yields that object with its id now
     * "9".
     */
    public Whomtomeetdata withwhom_to_meet_id(String  whom_to_meet_id) {
        this.whom_to_meet_id =  whom_to_meet_id;
        return this;
    }
    public String getwhom_to_meet_name() {
        return whom_to_meet_name;
    }
    public void setwhom_to_meet_name(String whom_to_meet_name) {
        this.whom_to_meet_name = whom_to_meet_name;
    }
    public Whomtomeetdata withwhom_to_meet_name(String  whom_to_meet_name) {
        this.whom_to_meet_name =  whom_to_meet_name;
        return this;
    }
    public String gettenant_id() {
        return tenant_id;
    }
    public void settenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }
    public Whomtomeetdata withtenant_id(String  tenant_id) {
        this.tenant_id =  tenant_id;
        return this;
    }
    public String gettenant_name() {
        return tenant_name;
    }
    public void settenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
    }
    public Whomtomeetdata withtenant_name(String  tenant_name) {
        this.tenant_name =  tenant_name;
        return this;
    }
}
