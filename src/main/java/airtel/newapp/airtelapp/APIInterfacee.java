/*
 * Declares the Retrofit endpoint interface for the app's HTTP calls. Retrofit turns each method
 * into a `Call` object, which the caller runs with `execute` or `enqueue`. Fixed relative paths
 * resolve against the base URL of whichever Retrofit instance builds the interface. `@Url` methods
 * take the address per call, and `@Body` `JsonObject` payloads are written by the converter
 * registered on that instance. Most methods take the `Content-Type` and `Accept` header values as
 * arguments instead of fixing them, so every caller must pass them.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.model.EditUserResponse;
import airtel.newapp.airtelapp.model.SentInvitationList;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Response wrapper classes are referenced without imports except the `model` ones, so they resolve
 * from this same package.
 */
public interface APIInterfacee {


    @GET
    Call<SentInvitationList> getSentInvitationList(@Url String url);

    @GET
    Call<Ticketreceiverlist> getticketraising(@Url String url);

    @GET
    Call<Visitorsenderlist> getvisitorlist(@Url String url);

    @GET
    Call<Visitorreceiverlist> getvisitorreceiver(@Url String url);

    @GET
    Call<Vehicledatalist> getvehiclelistdata(@Url String url);

    /**
     * For POST calls the argument order is `Content-Type` header, `Accept` header, then body. If a
     * header argument is null, Retrofit leaves that header out instead of sending an empty one.
     */
    @POST("vms/api/v1/admin/employee")
    Call<GeneralResponse> addemployee(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @POST("vms/api/v1/admin/mobileException")
    Call<GeneralResponse> addexception(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @POST("vms/api/v1/ticketraising/addRequest")
    Call<GeneralResponse> Addemergency(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    /**
     * Shares its path with `getvehiclelistforvisitor` but sends no query parameters.
     */
    @GET("vms/api/v1/parking/vehicle")
    Call<VehicleArrayList> getvehiclelist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @POST("vms/api/v1/parking/vehicle")
    Call<GeneralResponse> addvehicle(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @GET("vms/api/v1/admin/designation")
    Call<DesignationArraylist> getdesinationlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/tenant/category")
    Call<TenantCategorylist> gettenantcategorylist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @POST("vms/api/v1/tenant")
    Call<GeneralResponse> addtnewtenant(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @GET("vms/api/v1/visitor?")
    Call<Visitorlist> getvisitorlist(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Query("admin_id") String admin_id, @Query("role_type") String role_type);

    /**
     * The PATCH target and any identifiers come entirely from `url`, and no body is sent.
     */
    @PATCH
    Call<GeneralResponse> approved(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Url String url);

    @GET
    Call<Visitorinvite> getvisitorinvite(@Url String url);

    @PATCH
    Call<GeneralResponse> uodateinvite(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject, @Url String url);

    /**
     * Both values go out as query parameters named `user_id` and `date`. The date format is
     * whatever the caller passes, since nothing here converts it.
     */
    @GET("vms/api/v1/visitor/preRegisteredVisitorList?")
    Call<todayvisitorlist> getschduledvisitorlist(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Query("user_id") String user_id, @Query("date") String string);

    @GET("vms/api/v1/towerlobby/list")
    Call<accessarraylist> getaccessarraylist(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Query("admin_id") String admin_id, @Query("role_type") String role_type);

    @GET
    Call<Announcementlist> getannouncementlist(@Url String url);

    @GET
    Call<Emergencycontactlist> getemergencycontacts(@Url String url);

    @GET
    Call<Announcereceivelist> getagetreceivedannounce(@Url String url);

    /**
     * Same path as `getvehiclelist`, but with `admin_id` and `role_type` appended. For example,
     * "5" and "admin" give `vms/api/v1/parking/vehicle?admin_id=5&role_type=admin`.
     */
    @GET("vms/api/v1/parking/vehicle?")
    Call<VehicleArrayList> getvehiclelistforvisitor(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Query("admin_id") String admin_id, @Query("role_type") String role_type);

    @POST("vms/api/v1/visitor")
    Call<GeneralResponse> addvisitorentry(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @POST("vms/api/v1/visitor/inviteVisitor")
    Call<GeneralResponse> addinvitevisitor(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    /**
     * Posts to the same path as `addinvitevisitor` but parses the reply into
     * `VisitorGaneralResposnse`. The caller chooses the method by which response fields it needs.
     */
    @POST("vms/api/v1/visitor/inviteVisitor")
    Call<VisitorGaneralResposnse> addnewinviteviistor(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @PATCH
    Call<GeneralResponse> deleteannouncement(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject, @Url String url);

    @POST("vms/api/v1/announcement")
    Call<GeneralResponse> addannouncement(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @GET("vms/api/v1/admin/department")
    Call<DepartmentataArraylist> getdepartmentdata(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    /**
     * The phone number goes out as the `phone` query parameter. `getvisitordata` below sends it
     * the same way to a different path.
     */
    @GET("vms/api/v1/visitor/whomToMeetInfo")
    Call<Generalresponsewhomtomeet> getwhomtomeetdataa(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Query("phone") String abcd);

    @GET("vms/api/v1/visitor/checkVisitorOldVisiting?")
    Call<Generalresponsevisitordata> getvisitordata(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Query("phone") String abcd);


    @GET("vms/api/v1/floor/list")
    Call<Floorarraylist> getfloorlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/tower/list")
    Call<TowerArraylist> gettowerlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/admin/branch")
    Call<BranchDataArraylist> getbranchlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/admin/organization")
    Call<NeDataArraylist> getorganizationlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @POST("vms/api/v1/admin/branch")
    Call<GeneralResponse> addbranch(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    @GET("vms/api/v1/tenant")
    Call<TenantArraylist> gettenantlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/admin/usersList")
    Call<Userlist> getuserlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/parking/vehicleType")
    Call<VehicleTypelist> getvehicletypelist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/admin/employee")
    Call<EmployeeArraylist> getemployeeslist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/officedevice")
    Call<DeviceArraylist> getdevicelist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @PATCH("vms/api/v1/parkingprice/lossTicketPrice")
    Call<GeneralResponse> addlistticket(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Body JsonObject jsonObject);

    /**
     * Returns `EditUserResponse` from the `model` package, not `GeneralResponse`, so callers read
     * a different reply shape from the other PATCH methods.
     */
    @PATCH
    Call<EditUserResponse> editvehicle(@Header("Content-Type") String content_type, @Header("Accept") String accept, @Url String url, @Body JsonObject jsonObject);

    @GET("vms/api/v1/parking/slot")
    Call<SlotArraylist> getslotlist(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    /**
     * All three filters are query parameters. Any passed as null are omitted, which narrows the
     * report by the remaining ones only.
     */
    @GET("vms/api/v1/report/parkingReport")
    Call<Parkingarraylist> getparkingreport(@Header("Content-Type") String content_type, @Header("Accept") String accept,@Query("from_date") String from_date,@Query("to_date") String to_date,@Query("tenant_id") String tenant_id);

    /**
     * The record id 1 is fixed in the path, so this always fetches that one lost-ticket price
     * entry. `addlistticket` PATCHes the collection path without an id.
     */
    @GET("vms/api/v1/parkingprice/lossTicketPrice/1")
    Call<GenerallResponsee> getlostticket(@Header("Content-Type") String content_type, @Header("Accept") String accept);

    @GET("vms/api/v1/dodont/getInfo")
    Call<Genarlresponsedataaa> getdosdont(@Header("Content-Type") String content_type, @Header("Accept") String accept);


}
