/*
 * Holds three dashboard totals (visitors, tenants, employees), which Gson maps from the JSON keys
 * total_visitor, total_tenant and total_employee. The values are kept as the strings received.
 * Each field has a getter, a setter, and a with-method that sets the value and returns this, so
 * several updates can be chained in one expression.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dashboarddata implements Serializable {
    /**
     * With an explicit serialVersionUID, Java serialization does not compute one from the class
     * shape. Adding or removing members therefore does not by itself break reading older
     * serialized data.
     */
    private static final long serialVersionUID = 3387741697269012981L;

@SerializedName("total_visitor")
@Expose
private String total_visitor;
@SerializedName("total_tenant")
@Expose
private String total_tenant;
@SerializedName("total_employee")
@Expose
private String total_employee;

public Dashboarddata(String total_visitor, String total_tenant, String total_employee) {
        super();
        this.total_visitor = total_visitor;
        this.total_tenant = total_tenant;
        this.total_employee = total_employee;

        }

public String gettotal_visitor() {
        return total_visitor;
        }

public void settotal_visitor(String total_visitor) {
        this.total_visitor = total_visitor;
        }

/**
 * For example, data.withtotal_visitor("5").withtotal_tenant("2") updates two fields on the same
 * object and returns it.
 */
public Dashboarddata withtotal_visitor(String total_visitor) {
        this.total_visitor = total_visitor;
        return this;
        }

public String gettotal_tenant() {
        return total_tenant;
        }

public void settotal_tenant(String total_tenant) {
        this.total_tenant = total_tenant;
        }

public Dashboarddata withtotal_tenant(String total_tenant) {
        this.total_tenant = total_tenant;
        return this;
        }

public String gettotal_employee() {
        return total_employee;
        }

public void settotal_employee(String total_employee) {
        this.total_employee = total_employee;
        }

public Dashboarddata withtotal_employee(String total_employee) {
        this.total_employee = total_employee;
        return this;
        }

        }
