/*
 * Holds payment totals for a dashboard: the overall collection and today's collection. Gson maps
 * them from totalCollection and todayTotalCollection and keeps them as strings. Each field has a
 * getter, a setter, and a with-method that returns this for chaining.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dashboardvpayment implements Serializable {
    private static final long serialVersionUID = 3387741697269012981L;

@SerializedName("totalCollection")
@Expose
private String totalCollection;
@SerializedName("todayTotalCollection")
@Expose
private String todayTotalCollection;

/**
 * Order is overall total first, then today's. Both are strings, so a swapped call still compiles.
 */
public Dashboardvpayment(String totalCollection, String todayTotalCollection) {
        super();
        this.totalCollection = totalCollection;
        this.todayTotalCollection = todayTotalCollection;

        }

public String gettotalCollection() {
        return totalCollection;
        }

public void settotalCollection(String totalCollection) {
        this.totalCollection = totalCollection;
        }

public Dashboardvpayment withtotalCollection(String totalCollection) {
        this.totalCollection = totalCollection;
        return this;
        }

public String gettodayTotalCollection() {
        return todayTotalCollection;
        }

public void settodayTotalCollection(String todayTotalCollection) {
        this.todayTotalCollection = todayTotalCollection;
        }

public Dashboardvpayment withtodayTotalCollection(String todayTotalCollection) {
        this.todayTotalCollection = todayTotalCollection;
        return this;
        }

        }
