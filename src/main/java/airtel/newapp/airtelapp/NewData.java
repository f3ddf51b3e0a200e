/*
 * Gson and Serializable model of one admin's two-wheeler and four-wheeler prices, all kept as
 * strings, with the JSON key "id" mapped to adminid. Setters and with* methods change the same
 * fields; the with* ones return this so calls chain, e.g. new NewData(a, b,
 * c).withtwo_wheeler_price("20"). The fixed serialVersionUID keeps serialized forms compatible as
 * long as it stays unchanged.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewData
  implements Serializable
{
  private static final long serialVersionUID = 3387741697269012981L;
  @Expose
  @SerializedName("id")
  private String adminid;
  @Expose
  @SerializedName("two_wheeler_price")
  private String two_wheeler_price;
  @Expose
  @SerializedName("four_wheeler_price")
  private String four_wheeler_price;
  
  public NewData(String adminid, String two_wheeler_price, String four_wheeler_price)
  {
    this.adminid = adminid;
    this.two_wheeler_price = two_wheeler_price;
    this.four_wheeler_price = four_wheeler_price;
  }
  
  public String getadminid()
  {
    return this.adminid;
  }
  
  public void setadminid(String adminid)
  {
    this.adminid = adminid;
  }

  public NewData withadminid(String adminid)
  {
    this.adminid = adminid;
    return this;
  }
  
  public String gettwo_wheeler_price()
  {
    return this.two_wheeler_price;
  }
  
  public void settwo_wheeler_price(String two_wheeler_price)
  {
    this.two_wheeler_price = two_wheeler_price;
  }

  public NewData withtwo_wheeler_price(String two_wheeler_price)
  {
    this.two_wheeler_price = two_wheeler_price;
    return this;
  }
  
  public String getfour_wheeler_price()
  {
    return this.four_wheeler_price;
  }
  
  public void setfour_wheeler_price(String four_wheeler_price)
  {
    this.four_wheeler_price = four_wheeler_price;
  }

  public NewData withfour_wheeler_price(String four_wheeler_price)
  {
    this.four_wheeler_price = four_wheeler_price;
    return this;
  }
}
