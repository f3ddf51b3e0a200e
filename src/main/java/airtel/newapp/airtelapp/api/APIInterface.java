/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, which Retrofit turns into an
 * implementation that builds each request from the annotations. Callers pass the Content-Type and
 * Accept header values as arguments rather than having them fixed here, and send request bodies as
 * Gson JsonObject values. Methods whose annotation names a Constant path resolve it against the
 * Retrofit instance's base URL. Methods with an empty annotation take their full address from the
 * @Url argument instead.
 */
package airtel.newapp.airtelapp.api;

import airtel.newapp.airtelapp.ForgetpasswordGeneralResponse;
import airtel.newapp.airtelapp.GeneralResponse;
import airtel.newapp.airtelapp.Generalemailresponse;
import airtel.newapp.airtelapp.Generalnavigateresponse;
import airtel.newapp.airtelapp.Generalparkingresponse;
import airtel.newapp.airtelapp.Generalresponsegraph;
import airtel.newapp.airtelapp.Generalresponsevehicle;
import airtel.newapp.airtelapp.NewGeneralparkingresponse;
import airtel.newapp.airtelapp.NewGeneralresponse;
import airtel.newapp.airtelapp.NewGeneralresponsedata;
import airtel.newapp.airtelapp.Newfeneralpaymentresponse;
import airtel.newapp.airtelapp.Utils.Constant;
import airtel.newapp.airtelapp.bannerlist;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each call method returns a Call that sends nothing until it is executed or enqueued, and a Call
 * can run only once, so a repeat needs clone().
 */
public interface APIInterface {

    /**
     * The JsonObject is handed to the Retrofit converter unchanged, so the caller must already
     * have built the field names the server expects.
     */
    @POST(Constant.Password)
    Call<GeneralResponse> getPassword(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);


    @POST(Constant.AddDepartmentdata)
    Call<GeneralResponse> adddepartment(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);

    @POST(Constant.AddDesignationsdata)
    Call<GeneralResponse> adddesignation(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);


    @POST(Constant.adddevicetoken)
    Call<GeneralResponse> adddevicetokenapi(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);


    /**
     * The annotation has no path, so urlll decides the target; an absolute URL there replaces the
     * base URL. This method sends an Authorization header and no Accept header.
     */
    @POST()
    Call<GeneralResponse> sendnotification(@Header("Authorization") String authorization, @Header("Content-Type") String header,
                                           @Body JsonObject bodyResponse, @Url String urlll);


    @POST(Constant.ChangePassword)
    Call<GeneralResponse> getchangepassword(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);




    /**
     * The device id or any other key must already be part of urlll, since nothing is added to the
     * address here.
     */
    @PATCH()
    Call<GeneralResponse> updatedevice(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse,
                                       @Url String urlll);


    @POST(Constant.addusers)
    Call<GeneralResponse> addusers(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);

    @POST(Constant.AddOrganizations)
    Call<GeneralResponse> addorganization(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);

    /**
     * The id is URL-encoded and added as ?id=…; Retrofit leaves the parameter out when id is null.
     */
    @PATCH(Constant.EditOrganizations)
    Call<GeneralResponse> editorganization(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse,@Query("id") String id);


    @POST(Constant.Forgetpassword)
    Call<GeneralResponse> addforgetpassword(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);

    @GET(Constant.GetBannerdata)
    Call<bannerlist> getbanner(@Header("Content-Type") String header, @Header("Accept") String acpt);

    /**
     * This POST is the only one answered with ForgetpasswordGeneralResponse rather than
     * GeneralResponse.
     */
    @POST(Constant.Verifyotp)
    Call<ForgetpasswordGeneralResponse> addresetpassword(@Header("Content-Type") String header, @Header("Accept") String acpt, @Body JsonObject bodyResponse);

    /**
     * The caller builds the whole vehicle URL, including any filters, before calling.
     */
    @GET
    Call<Generalresponsevehicle> getvehicle(@Header("Content-Type") String header, @Header("Accept") String acpt, @Url String urlll);


    @GET
    Call<Generalparkingresponse> getparkingreport(@Header("Content-Type") String header, @Header("Accept") String acpt,
                                                  @Url String url);

    @GET
    Call<Generalnavigateresponse> getnavigate(@Header("Content-Type") String header, @Header("Accept") String acpt,
                                                  @Url String url);
    @GET(Constant.email)
    Call<Generalemailresponse> getemail(@Header("Content-Type") String header, @Header("Accept") String acpt);
    @POST(Constant.Addslotsdata)
    Call<GeneralResponse> addslots(@Header("Content-Type") String header, @Header("Accept") String acpt,@Body JsonObject bodyResponse);

    @POST(Constant.AddDevicess)
    Call<GeneralResponse> addevices(@Header("Content-Type") String header, @Header("Accept") String acpt,@Body JsonObject bodyResponse);


    /**
     * The four statistics requests share this query pair; for example adminid "5" and roletype
     * "admin" produce ?admin_id=5&role_type=admin after the Constant path.
     */
    @GET(Constant.TotalVisitorStats)
    Call<NewGeneralresponsedata> getvisitorstats(@Header("Content-Type") String header, @Header("Accept") String acpt,@Query("admin_id") String adminid,@Query("role_type") String roletype);

    @GET(Constant.Totalparkingstats)
    Call<NewGeneralparkingresponse> getparkingdata(@Header("Content-Type") String header, @Header("Accept") String acpt,@Query("admin_id") String adminid,@Query("role_type") String roletype);


    @GET(Constant.Graphdata)
    Call<Generalresponsegraph> getgraph(@Header("Content-Type") String header, @Header("Accept") String acpt,@Query("admin_id") String adminid,@Query("role_type") String roletype);

    @GET(Constant.Totaldata)
    Call<NewGeneralresponse> getadmintotal(@Header("Content-Type") String header, @Header("Accept") String acpt,@Query("admin_id") String adminid,@Query("role_type") String roletype);

    /**
     * Retrofit matches parameters by annotation, so taking the URL before the body changes nothing
     * in the request.
     */
    @PATCH
    Call<GeneralResponse> edituser(@Header("Content-Type") String header, @Header("Accept") String acpt, @Url String urlll,
            @Body JsonObject bodyResponse);

    /**
     * Same request as getparkingreport, returned as an Observable. Retrofit can build it only when
     * an RxJava2 call adapter factory is on its builder, and the request runs on subscription.
     */
    @GET
    Observable<Generalparkingresponse> getparkingreportObservable(@Header("Content-Type") String header, @Header("Accept") String acpt,
            @Url String url);

    /**
     * Sends only the two headers, with no query or body, so the server decides which payments come
     * back.
     */
    @GET(Constant.TotalPayments)
    Call<Newfeneralpaymentresponse> getpayments(@Header("Content-Type") String header, @Header("Accept") String acpt);


}
