/*
 * Serializable Gson model pairing an id with a dodont_pic string; the with- methods set one field
 * and return the same object, so several updates can be chained.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dosbdnt implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialised instances readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 3387741697269012981L;

    @Expose
    @SerializedName("id")
    private String id;

    public Dosbdnt(String id, String dodont_pic){
        this.id = id;
        this.dodont_pic = dodont_pic;
    }
    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    /**
     * A chain such as new Dosbdnt(a, b).withid(c) changes and returns that same instance, not a
     * copy.
     */
    public Dosbdnt withid(String id) {
        this.id = id;
        return this;
    }

    @Expose
    @SerializedName("dodont_pic")
    private String dodont_pic;

    public String getdodont_pic() {
        return dodont_pic;
    }

    public void setdodont_pic(String dodont_pic) {
        this.dodont_pic = dodont_pic;
    }

    public Dosbdnt withdodont_pic(String dodont_pic) {
        this.dodont_pic = dodont_pic;
        return this;
    }


}
