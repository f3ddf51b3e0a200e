/*
 * Holds parking totals (all vehicles, cars and bikes), which Gson maps from totalVehicles,
 * totalCars and totalBikes. The values are kept as strings exactly as received. Nothing here
 * relates totalVehicles to the car and bike counts. Each field has a getter, a setter, and a
 * chainable with-method that returns this.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dashboardparking implements Serializable {
    private static final long serialVersionUID = 3387741697269012981L;

@SerializedName("totalVehicles")
@Expose
private String totalVehicles;
@SerializedName("totalCars")
@Expose
private String totalCars;
@SerializedName("totalBikes")
@Expose
private String totalBikes;

/**
 * Parameter order is vehicles, cars, bikes. All three are strings, so swapping two arguments still
 * compiles.
 */
public Dashboardparking(String totalVehicles, String totalCars, String totalBikes) {
        super();
        this.totalVehicles = totalVehicles;
        this.totalCars = totalCars;
        this.totalBikes = totalBikes;

        }

public String gettotalVehicles() {
        return totalVehicles;
        }

public void settotalVehicles(String totalVehicles) {
        this.totalVehicles = totalVehicles;
        }

public Dashboardparking withtotalVehicles(String totalVehicles) {
        this.totalVehicles = totalVehicles;
        return this;
        }

public String gettotalCars() {
        return totalCars;
        }

public void settotalCars(String totalCars) {
        this.totalCars = totalCars;
        }

public Dashboardparking withtotalCars(String totalCars) {
        this.totalCars = totalCars;
        return this;
        }

public String gettotalBikes() {
        return totalBikes;
        }

public void settotalBikes(String totalBikes) {
        this.totalBikes = totalBikes;
        }

public Dashboardparking withtotalBikes(String totalBikes) {
        this.totalBikes = totalBikes;
        return this;
        }

        }
