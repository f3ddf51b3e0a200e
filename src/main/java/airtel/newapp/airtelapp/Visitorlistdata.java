/*
 * Gson data model for one visitor entry: each private field is filled from the JSON key named in
 * its @SerializedName, and the getters and setters give callers plain access. Every value,
 * including times, dates, id and phone, is held as a String, with no parsing or checking here. A
 * key absent from the JSON leaves its field null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Visitorlistdata {
    /**
     * Gson writes these private fields directly by reflection, so parsing does not go through the
     * setters.
     */
    @SerializedName("address")
    private String address;

    @SerializedName("invitation_type")
    private String invitation_type;

    @SerializedName("invitation_status")
    private String invitation_status;

    /**
     * Entry and exit times stay as the server's text; any formatting is left to the code that
     * reads them.
     */
    @SerializedName("enter_time")
    private String enter_time;

    @SerializedName("out_time")
    private String out_time;

    @SerializedName("whom_to_meet")
    private String whom_to_meet;

    @SerializedName("tower_lobby")
    private String tower_lobby;

    /**
     * The date and time of the allotment are kept as two separate strings rather than as one
     * value.
     */
    @SerializedName("alloted_date")
    private String alloted_date;

    @SerializedName("alloted_time")
    private String alloted_time;

    @SerializedName("reason_to_meet")
    private String reason_to_meet;

    /**
     * Held as text, so any leading zeros or plus sign in a string value are kept as received.
     */
    @SerializedName("phone")
    private String phone;

    /**
     * Gson reads a JSON number into a String field as its text, so an id of 17 arrives as "17".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("full_name")
    private String full_name;

    /**
     * The photo value is kept exactly as the response gave it.
     */
    @SerializedName("visitor_photo")
    private String visitor_photo;

    @SerializedName("email")
    private String email;


    public String getaddress()
    {
        return address;
    }
    public void setaddress(String address)
    {
        this.address=address;
    }
    public String getinvitation_type()
    {
        return invitation_type;
    }
    public void setinvitation_type(String invitation_type)
    {
        this.invitation_type=invitation_type;
    }
    public String getinvitation_status()
    {
        return invitation_status;
    }
    public void setinvitation_status(String invitation_status)
    {
        this.invitation_status=invitation_status;
    }
    public String getenter_time()
    {
        return enter_time;
    }
    public void setenter_time(String enter_time)
    {
        this.enter_time=enter_time;
    }
    public String getout_time()
    {
        return out_time;
    }
    public void setout_time(String out_time)
    {
        this.out_time=out_time;
    }
    public String getwhom_to_meet()
    {
        return whom_to_meet;
    }
    public void setwhom_to_meet(String whom_to_meet)
    {
        this.whom_to_meet=whom_to_meet;
    }
    public String gettower_lobby()
    {
        return tower_lobby;
    }
    public void settower_lobby(String tower_lobby)
    {
        this.tower_lobby=tower_lobby;
    }

    public String getalloted_date()
    {
        return alloted_date;
    }
    public void setalloted_date(String alloted_date)
    {
        this.alloted_date=alloted_date;
    }

    public String getalloted_time()
    {
        return alloted_time;
    }
    public void setalloted_time(String alloted_time)
    {
        this.alloted_time=alloted_time;
    }

    public String getreason_to_meet()
    {
        return reason_to_meet;
    }
    public void setreason_to_meet(String reason_to_meet)
    {
        this.reason_to_meet=reason_to_meet;
    }
    public String getphone()
    {
        return phone;
    }
    public void setphone(String phone)
    {
        this.phone=phone;
    }
    public String getid()
    {
        return id;
    }
    public void setid(String id)
    {
        this.id=id;
    }
    public String getfull_name()
    {
        return full_name;
    }
    public void setfull_namee(String full_name)
    {
        this.full_name=full_name;
    }

    public String getvisitor_photo()
    {
        return visitor_photo;
    }
    public void setvisitor_photo(String visitor_photo)
    {
        this.visitor_photo=visitor_photo;
    }

    public String getemail()
    {
        return email;
    }
    public void setemail(String email)
    {
        this.email=email;
    }
}
