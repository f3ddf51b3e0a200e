package airtel.newapp.airtelapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddVehicles extends AppCompatActivity {
    ImageView rcimage,rcimage2,rcimage3,rcimage4,rcimage5,emp_pic;
    NetworkConnection networkConnection = new NetworkConnection();

    EditText name, emailid, phonenumber, registrationnumber,registrationnumbertwo,registrationnumberthree,
            registrationnumberfour,registrationnumberfive,biometricid;
    private APIInterfacee apiInterface;
    ProgressDialog progress;
    String stringtenantid = "0",owneridd="0";
       String  stringvehicletypeid = "0",stringvehicletypeid1 = "0",stringvehicletypeid3 = "0",stringvehicletypeid4 = "0",
               stringvehicletypeid5 = "0";
    Spinner vehicles;
    String  stringslotid1 = "0",stringslotid3 = "0",stringslotid4 = "0",stringslotid5 = "0";
    String stringslotid = "0";
    Button active, notactive, activetwo, notactivetwo,
            activethree, notactivethree, activefour, notactivefour, activefive, notactivefive;

    String rcimagee = " ", ownerimage ="";
    String rcimagee2 = " ";
    String rcimagee3 = " ";
    String rcimagee4 = " ";
    String rcimagee5 = " ";
    String stringdepartmentid = "0", stringdesignationid = "0", vehicleid = "",vehicleidd = "";
    private String employeeroletype;




    private void Vehiclelist(String vehiclenumber) {


        try {

            progress.show();
            if (networkConnection.getConnection(AddVehicles.this)) {



                String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicle/" + vehiclenumber;
                System.out.println(urlll + "  urlll");

                Call<Vehicledatalist> loginforgetPojoCall = apiInterface.getvehiclelistdata(urlll);
                loginforgetPojoCall.enqueue(new Callback<Vehicledatalist>() {
                    @Override
                    public void onResponse(Call<Vehicledatalist> call, Response<Vehicledatalist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                if (response.body().getNewVehiclelistdata().size() != 0) {

                                    stringtenantid = response.body().getusers().gettenant_id();
                                    System.out.println(stringtenantid + "  stringtenantid");

                                    for (int i = 0; i < response.body().getNewVehiclelistdata().size(); i++) {

                                        vehicleidd =vehicleidd+response.body().getNewVehiclelistdata().get(i).getid()+",";
                                        System.out.println(vehicleidd+"  vehicledii");
                                    }

                                    System.out.println(vehicleidd+ "  vehiclediid");

                                    if (response.body().getNewVehiclelistdata().get(0).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            active.setVisibility(View.VISIBLE);
                                            notactive.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            active.setVisibility(View.GONE);
                                            notactive.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (response.body().getNewVehiclelistdata().get(1).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activetwo.setVisibility(View.VISIBLE);
                                            notactivetwo.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activetwo.setVisibility(View.GONE);
                                            notactivetwo.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    if (response.body().getNewVehiclelistdata().get(2).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activethree.setVisibility(View.VISIBLE);
                                            notactivethree.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activethree.setVisibility(View.GONE);
                                            notactivethree.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    if (response.body().getNewVehiclelistdata().get(3).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefour.setVisibility(View.VISIBLE);
                                            notactivefour.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefour.setVisibility(View.GONE);
                                            notactivefour.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    if (response.body().getNewVehiclelistdata().get(4).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefive.setVisibility(View.VISIBLE);
                                            notactivefive.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefive.setVisibility(View.GONE);
                                            notactivefive.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    stringslotid = response.body().getNewVehiclelistdata().get(0).getslot_id();
                                    stringslotid1 = response.body().getNewVehiclelistdata().get(1).getslot_id();
                                    stringslotid3 = response.body().getNewVehiclelistdata().get(2).getslot_id();
                                    stringslotid4 = response.body().getNewVehiclelistdata().get(3).getslot_id();
                                    stringslotid5 = response.body().getNewVehiclelistdata().get(4).getslot_id();




                                    stringvehicletypeid = response.body().getNewVehiclelistdata().get(0).getvehicle_type_id();
                                    stringvehicletypeid1 = response.body().getNewVehiclelistdata().get(1).getvehicle_type_id();
                                    stringvehicletypeid3 = response.body().getNewVehiclelistdata().get(2).getvehicle_type_id();
                                    stringvehicletypeid4 = response.body().getNewVehiclelistdata().get(3).getvehicle_type_id();
                                    stringvehicletypeid5 = response.body().getNewVehiclelistdata().get(4).getvehicle_type_id();
                                    owneridd = response.body().getusers().getid();
                                    System.out.println(stringtenantid+"  tenantid");

                                    registrationnumber.setText(response.body().getNewVehiclelistdata().get(0).getvehicle_registration_number());
                                    registrationnumbertwo.setText(response.body().getNewVehiclelistdata().get(1).getvehicle_registration_number());
                                    registrationnumberthree.setText(response.body().getNewVehiclelistdata().get(2).getvehicle_registration_number());
                                    registrationnumberfour.setText(response.body().getNewVehiclelistdata().get(3).getvehicle_registration_number());
                                    registrationnumberfive.setText(response.body().getNewVehiclelistdata().get(4).getvehicle_registration_number());


                                    if(response.body().getNewVehiclelistdata().get(0).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            active.setVisibility(View.GONE);
                                            notactive.setVisibility(View.GONE);
                                        }
                                    }



                                    if(response.body().getNewVehiclelistdata().get(1).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activetwo.setVisibility(View.GONE);
                                            notactivetwo.setVisibility(View.GONE);
                                        }
                                    }


                                    if(response.body().getNewVehiclelistdata().get(2).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activethree.setVisibility(View.GONE);
                                            notactivethree.setVisibility(View.GONE);
                                        }
                                    }


                                    if(response.body().getNewVehiclelistdata().get(3).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefour.setVisibility(View.GONE);
                                            notactivefour.setVisibility(View.GONE);
                                        }
                                    }


                                    if(response.body().getNewVehiclelistdata().get(4).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefive.setVisibility(View.GONE);
                                            notactivefive.setVisibility(View.GONE);
                                        }
                                    }


                                    rcimagee = response.body().getNewVehiclelistdata().get(0).getrc_photo();
                                    rcimagee2 = response.body().getNewVehiclelistdata().get(1).getrc_photo();
                                    rcimagee3 = response.body().getNewVehiclelistdata().get(2).getrc_photo();
                                    rcimagee4 = response.body().getNewVehiclelistdata().get(3).getrc_photo();
                                    rcimagee5 = response.body().getNewVehiclelistdata().get(4).getrc_photo();

                                    name.setText(response.body().getusers().getowner_name());
                                    emailid.setText(response.body().getusers().getowner_email());
                                    phonenumber.setText(response.body().getusers().getowner_contact_number());
                                    phonenumber.setEnabled(false);
                                    if (emailid.getText().toString().equalsIgnoreCase("")) {
                                        Log.e("AddVehicles", "onResponse: " + emailid.getText().toString());
                                        emailid.setEnabled(true);

                                    } else {

                                        emailid.setEnabled(false);
                                        emailid.setTextColor(getResources().getColor(R.color.greyish));
                                        phonenumber.setTextColor(getResources().getColor(R.color.greyish));
                                    }
                                    if (TextUtils.isEmpty(response.body().getusers().getdepartment_id())) {
                                        stringdepartmentid = "0";
                                    } else {
                                        stringdepartmentid = response.body().getusers().getdepartment_id();
                                    }
                                    if (TextUtils.isEmpty(response.body().getusers().getdesignation_id())) {
                                        stringdesignationid = "0";
                                    } else {
                                        stringdesignationid = response.body().getusers().getdesignation_id();
                                    }
                                    if (TextUtils.isEmpty(response.body().getusers().getrfid())) {
                                        biometricid.setText("0");
                                    } else {
                                        biometricid.setText(response.body().getusers().getrfid());
                                    }

                                    if (TextUtils.isEmpty(response.body().getusers().getowner_photo())) {
                                        ownerimage="";
                                    } else {
                                        ownerimage = response.body().getusers().getowner_photo();
                                    }
                                    active.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(0).getid() + "/";

                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    active.setVisibility(View.GONE);
                                                                                    notactive.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });

                                    notactive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(0).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    active.setVisibility(View.VISIBLE);
                                                                                    notactive.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();

                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });
                                    activetwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(1).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activetwo.setVisibility(View.GONE);
                                                                                    notactivetwo.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    notactivetwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(1).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activetwo.setVisibility(View.VISIBLE);
                                                                                    notactivetwo.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    activethree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(2).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activethree.setVisibility(View.GONE);
                                                                                    notactivethree.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    notactivethree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(2).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                activethree.setVisibility(View.VISIBLE);
                                                                                notactivethree.setVisibility(View.GONE);
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();

                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    activefour.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(3).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefour.setVisibility(View.GONE);
                                                                                    notactivefour.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    notactivefour.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(3).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefour.setVisibility(View.VISIBLE);
                                                                                    notactivefour.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();

                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });

                                    activefive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(4).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefive.setVisibility(View.GONE);
                                                                                    notactivefive.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    notactivefive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(4).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefive.setVisibility(View.VISIBLE);
                                                                                    notactivefive.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });







                                 if (!ownerimage.equalsIgnoreCase("")&&!ownerimage.equalsIgnoreCase("null")){
                                     Picasso.with(AddVehicles.this).load(ownerimage).into(emp_pic);
                                 }





                                    Intent k = getIntent();
                                    vehicleid = k.getStringExtra("organid");

                                    if (!rcimagee.equalsIgnoreCase("")&&!rcimagee.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee).into(rcimage);
                                    }

                                    if (!rcimagee2.equalsIgnoreCase("")&&!rcimagee2.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee2).into(rcimage2);
                                    }

                                    if (!rcimagee3.equalsIgnoreCase("")&&!rcimagee3.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee3).into(rcimage3);
                                    }

                                    if (!rcimagee4.equalsIgnoreCase("")&&!rcimagee4.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee4).into(rcimage4);
                                    }


                                    if (!rcimagee5.equalsIgnoreCase("")&&!rcimagee5.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee5).into(rcimage5);
                                    }

                                    Tenantlist();
                                   Vehicletypelist();
                                   Slotslist();
                                  Vehicletypelist1();
                                  Slotslist1();

                                 Vehicletypelist3();
                                 Slotslist3();

                                 Vehicletypelist4();
                                 Slotslist4();

                                 Vehicletypelist5();
                                 Slotslist5();


                                    Designationlist();
                                    Departlist();

                                }
                            }
                        }
                        else
                        {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<Vehicledatalist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (
                Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo appInfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehiclelist");
                        appInfo.getTelephony();
                        appInfo.sendData();
                    }
                }
            });

        }
    }
}
