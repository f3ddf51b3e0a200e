/*
 * Holds visitor statistics for a dashboard: today's total, the overall total, and today's in and
 * out counts. Gson maps them from the snake_case JSON keys in the annotations. The values are
 * strings, so any arithmetic on them needs parsing first. Each field has a getter, a setter, and a
 * with-method that returns this for chaining.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dashboardvisitordata implements Serializable {
    private static final long serialVersionUID = 3387741697269012981L;

@SerializedName("today_total_visitors")
@Expose
private String today_total_visitors;
@SerializedName("total_visitors")
@Expose
private String total_visitors;
@SerializedName("today_in_visitors_total")
@Expose
private String today_in_visitors_total;
@SerializedName("today_out_visitors_total")
@Expose
private String today_out_visitors_total;

/**
 * Takes only three of the four values. today_total_visitors is not a parameter, so an object built
 * here leaves it null until settoday_total_visitors or withtoday_total_visitors sets it. Parameter
 * order is overall total, today in, today out.
 */
public Dashboardvisitordata(String total_visitors, String today_in_visitors_total, String today_out_visitors_total) {
        super();
        this.total_visitors = total_visitors;
        this.today_in_visitors_total = today_in_visitors_total;
        this.today_out_visitors_total = today_out_visitors_total;

        }

public String gettoday_total_visitors() {
        return today_total_visitors;
        }

public void settoday_total_visitors(String today_total_visitors) {
        this.today_total_visitors = today_total_visitors;
        }

public Dashboardvisitordata withtoday_total_visitors(String today_total_visitors) {
        this.today_total_visitors = today_total_visitors;
        return this;
        }

public String gettotal_visitors() {
        return total_visitors;
        }

public void settotal_visitors(String total_visitors) {
        this.total_visitors = total_visitors;
        }

public Dashboardvisitordata withtotal_visitors(String total_visitors) {
        this.total_visitors = total_visitors;
        return this;
        }

public String gettoday_in_visitors_total() {
        return today_in_visitors_total;
        }

public void settoday_in_visitors_total(String today_in_visitors_total) {
        this.today_in_visitors_total = today_in_visitors_total;
        }

public Dashboardvisitordata withtoday_in_visitors_total(String today_in_visitors_total) {
        this.today_in_visitors_total = today_in_visitors_total;
        return this;
        }


/**
 * The in and out counts are separate values. Nothing in this class derives either from the other
 * or from the totals.
 */
public String gettoday_out_visitors_total() {
        return today_out_visitors_total;
        }

public void settoday_out_visitors_total(String today_out_visitors_total) {
        this.today_out_visitors_total = today_out_visitors_total;
        }

public Dashboardvisitordata withtoday_out_visitors_total(String today_out_visitors_total) {
        this.today_out_visitors_total = today_out_visitors_total;
        return this;
        }

        }
