/*
 * Gson-mapped, Java-serializable holder for four dashboard figures keyed todayVisitors,
 * todayFourWheelerEntry, todayTwoWheelerEntry and todayCollection. Each figure is kept as a String
 * exactly as the JSON supplies it. Every field has a plain getter and setter, plus a setter that
 * returns this so that several values can be set in one chained expression.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Graphdata implements Serializable {

    /**
     * This is a fixed stream version id. Keeping it unchanged lets instances serialized earlier
     * still deserialize after compatible edits to the class.
     */
    private static final long serialVersionUID = 3387741697269012981L;
    @SerializedName("todayVisitors")
    @Expose
    private String todayVisitors;
    @SerializedName("todayFourWheelerEntry")
    @Expose
    private String todayFourWheelerEntry;
    @SerializedName("todayTwoWheelerEntry")
    @Expose
    private String todayTwoWheelerEntry;
    @SerializedName("todayCollection")
    @Expose
    private String todayCollection;

    /**
     * The only constructor takes all four values in field order: visitors, four-wheeler entries,
     * two-wheeler entries and collection. Gson does not use it when parsing.
     */
    public Graphdata(String todayVisitors, String todayFourWheelerEntry, String todayTwoWheelerEntry, String todayCollection) {
        super();
        this.todayVisitors = todayVisitors;
        this.todayFourWheelerEntry = todayFourWheelerEntry;
        this.todayTwoWheelerEntry = todayTwoWheelerEntry;
        this.todayCollection = todayCollection;
    }

    public String gettodayCollection() {
        return todayCollection;
    }

    public void settodayCollection(String todayCollection) {
        this.todayCollection = todayCollection;
    }

    /**
     * This is a chainable setter: for example, g.todayCollection("0").withtodayVisitors("5")
     * updates two fields and yields g itself. Two of these setters use the bare field name and two
     * use the "with" prefix.
     */
    public Graphdata todayCollection(String todayCollection) {
        this.todayCollection = todayCollection;
        return this;
    }

    public String gettodayTwoWheelerEntry() {
        return todayTwoWheelerEntry;
    }

    public void settodayTwoWheelerEntry(String todayTwoWheelerEntry) {
        this.todayTwoWheelerEntry = todayTwoWheelerEntry;
    }

    public Graphdata todayTwoWheelerEntry(String todayTwoWheelerEntry) {
        this.todayTwoWheelerEntry = todayTwoWheelerEntry;
        return this;
    }

    public String gettodayVisitors() {
        return todayVisitors;
    }

    public void settodayVisitors(String todayVisitors) {
        this.todayVisitors = todayVisitors;
    }

    public Graphdata withtodayVisitors(String todayVisitors) {
        this.todayVisitors = todayVisitors;
        return this;
    }

    public String gettodayFourWheelerEntry() {
        return todayFourWheelerEntry;
    }

    public void settodayFourWheelerEntry(String todayFourWheelerEntry) {
        this.todayFourWheelerEntry = todayFourWheelerEntry;
    }

    public Graphdata withtodayFourWheelerEntry(String todayFourWheelerEntry) {
        this.todayFourWheelerEntry = todayFourWheelerEntry;
        return this;
    }

}
