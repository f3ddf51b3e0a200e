/*
 * Gson envelope for a parking-dashboard reply: ResponseCode and ResponseMsg fill code and msg,
 * data fills users as a Dashboardparking, and status_code and message are matched by their own
 * field names.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NewGeneralparkingresponse
{
  @Expose
  @SerializedName("ResponseCode")
  private String code = "";
  @Expose
  @SerializedName("ResponseMsg")
  private String msg = "";
  private String status_code = "";
  private String message = "";
  @Expose
  @SerializedName("data")
  private Dashboardparking users;
  
  public String getCode()
  {
    return this.code;
  }
  
  public void setCode(String Code)
  {
    this.code = Code;
  }
  
  public String getMsg()
  {
    return this.msg;
  }
  
  public void setMsg(String Msg)
  {
    this.msg = Msg;
  }
  
  public String getstatus_code()
  {
    return this.status_code;
  }
  
  public void setstatus_code(String status_code)
  {
    this.status_code = status_code;
  }
  
  public String getmessage()
  {
    return this.message;
  }
  
  public void setmessage(String message)
  {
    this.message = message;
  }
  
  public Dashboardparking getusers()
  {
    return this.users;
  }
  
  public void setdata(JSONObject data)
  {
    this.users = this.users;
  }
}
