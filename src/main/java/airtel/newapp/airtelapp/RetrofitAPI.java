/*
 * Declares the REST calls that a Retrofit-generated implementation performs, almost all as
 * overloads of createPost distinguished only by argument type. Each PATCH sends its model as the
 * request body to a relative path and parses the reply into that same model type, returning an
 * unexecuted Call.
 */
package airtel.newapp.airtelapp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

public interface RetrofitAPI {

  @PATCH("profile")
    Call<DataModal> createPost(@Body DataModal dataModal);



  @PATCH("editemployee")
  Call<EmployeeModel> createPost(@Body EmployeeModel dataModal);

    @PATCH("editdepartment")
    Call<DepartmentModel> createPost(@Body DepartmentModel dataModal);


  @PATCH("editdesignation")
  Call<DesignationModel> createPost(@Body DesignationModel dataModal);

  @PATCH("editbranch")
  Call<Branchmodel> createPost(@Body Branchmodel dataModal);

  @PATCH("editvehicle")
  Call<AddVehicleModel> createPost(@Body AddVehicleModel dataModal);

    @PATCH("edittenant")
    Call<TenanatModel> createPost(@Body TenanatModel dataModal);


    /**
     * The only overload without a parameter, so it sends no body and issues a GET.
     */
    @GET("announcement")
    Call<Announcementlist> createPost();

  /**
   * Shares the profile path with the DataModal, ForgetModel and Reserved overloads, so the
   * argument type alone decides the response type.
   */
  @PATCH("profile")
  Call<Devicedeletemodel> createPost(@Body Devicedeletemodel dataModal);

  @PATCH("profile")
  Call<ForgetModel> createPost(@Body ForgetModel b);

  @PATCH("profile")
  Call<Reserved> createPost(@Body Reserved b);

  @PATCH("editslot")
  Call<SlotMODEL> createPost(@Body SlotMODEL b);


  @PATCH("reserved")
  Call<OrganModel> createPost(@Body OrganModel b);


  /**
   * Same editbranch path as the Branchmodel overload.
   */
  @PATCH("editbranch")
  Call<DeleteModel> createPost(@Body DeleteModel b);

}
