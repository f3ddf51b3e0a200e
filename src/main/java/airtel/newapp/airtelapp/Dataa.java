/*
 * Describes one floor: its floor name, its tower name, and a map picture reference. Gson maps each
 * from the snake_case key in its annotation and keeps it as a string. tower_name is not a
 * constructor parameter, so it is set through settower_name or withtower_name. Each field also has
 * a getter and a chainable with-method that returns this.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dataa implements Serializable {
    private static final long serialVersionUID = 3387741697269012981L;
    @SerializedName("floor_name")
    @Expose
    private String floor_name;
    @SerializedName("tower_name")
    @Expose
    private String tower_name;
    @SerializedName("map_pic")
    @Expose
    private String map_pic;

    public Dataa(String floor_name, String map_pic) {
        super();
        this.floor_name = floor_name;
        this.map_pic = map_pic;
        this.tower_name = tower_name;


    }

    public String getfloor_name() {
        return floor_name;
    }

    public void setfloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public Dataa withfloor_name(String floor_name) {
        this.floor_name = floor_name;
        return this;
    }

    public String gettower_name() {
        return tower_name;
    }

    public void settower_name(String tower_name) {
        this.tower_name = tower_name;
    }

    public Dataa withtower_name(String tower_name) {
        this.tower_name = tower_name;
        return this;
    }

    public String getmap_pic() {
        return map_pic;
    }

    public void setmap_pic(String map_pic) {
        this.map_pic = map_pic;
    }

    public Dataa withmap_pic(String map_pic) {
        this.map_pic = map_pic;
        return this;
    }
}
