package airtel.newapp.airtelapp;
import airtel.newapp.airtelapp.model.EditUserResponse;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVehicles extends AppCompatActivity {

    private long mBackPressed;
    EditText name, emailid, phonenumber, biometricid;
    Button addvehicle, editvehicle;
    NetworkConnection networkConnection = new NetworkConnection();
    Spinner tenants, vehicles, parkingslots, vehicles1, parkingslots1, vehicles3, vehicles4, vehicles5, parkingslots3, parkingslots4, parkingslots5;
    String[] tenannatname = null;
    String stringtenantid = "0";
    String owneridd = "0";
    LinearLayout firstvehicle, secondvehicle;
    String[] vehicletypename = null;
    String[] vehicletypename1 = null;
    String[] vehicletypename3 = null;
    String[] vehicletypename4 = null;
    String[] vehicletypename5 = null;
    String[] slotname1 = null;
    String[] slotname3 = null;
    String[] slotname4 = null;
    String[] slotname5 = null;
    ArrayAdapter<String> organadapter, vehicletypeadapter, slotadapter, slotadapter1, vehicletypeadapter1, slotadapter3, slotadapter5, slotadapter4, vehicletypeadapter3, vehicletypeadapter4, vehicletypeadapter5;
    String[] slotname = null;
    ProgressDialog progress;
    String ownerimage = "";
   private APIInterfacee apiInterface;
    String stringdepartmentid = "0";
    String stringdesignationid = "0";
    String nnextt = "0";
    JSONArray array, array1, array2, array3, array4;


    // On the second vehicle form, a back press within two seconds of the last one leaves the
    // screen; otherwise the first vehicle form is shown again.
    @Override
    public void onBackPressed() {


        try {

            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("3")) {
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(AddVehicles.this, Parkingmanagement.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    if (
                            mBackPressed + 2000 > System.currentTimeMillis()) {
                        Intent intent = new Intent(AddVehicles.this, Parkingmanagement.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else {

                        firstvehicle.setVisibility(View.VISIBLE);
                        secondvehicle.setVisibility(View.GONE);
                        nnextt = "1";

                    }
                    mBackPressed =
                            System.currentTimeMillis();

                }
            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    if (
                            mBackPressed + 2000 > System.currentTimeMillis()) {
                        Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else {

                        firstvehicle.setVisibility(View.VISIBLE);
                        secondvehicle.setVisibility(View.GONE);
                        nnextt = "1";

                    }
                    mBackPressed =
                            System.currentTimeMillis();

                }
            } else {
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    if (
                            mBackPressed + 2000 > System.currentTimeMillis()) {
                        Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else {

                        firstvehicle.setVisibility(View.VISIBLE);
                        secondvehicle.setVisibility(View.GONE);
                        nnextt = "1";

                    }
                    mBackPressed =
                            System.currentTimeMillis();

                }
            }
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private void SetTenantname() {

        try {
            organadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, tenannatname);
            tenants.setAdapter(organadapter);
            organadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetSlotName() {

        try {
            slotadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname);
            parkingslots.setAdapter(slotadapter);
            slotadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetSlotName1() {

        try {
            slotadapter1 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname1);
            parkingslots1.setAdapter(slotadapter1);
            slotadapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetSlotName3() {

        try {
            slotadapter3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname3);
            parkingslots3.setAdapter(slotadapter3);
            slotadapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetSlotName4() {

        try {
            slotadapter4 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname4);
            parkingslots4.setAdapter(slotadapter4);
            slotadapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetSlotName5() {

        try {
            slotadapter5 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname5);
            parkingslots5.setAdapter(slotadapter5);
            slotadapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetVehicletype() {

        try {
            vehicletypeadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename);
            vehicles.setAdapter(vehicletypeadapter);
            vehicletypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetVehicletype1() {

        try {
            vehicletypeadapter1 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename1);
            vehicles1.setAdapter(vehicletypeadapter1);
            vehicletypeadapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetVehicletype3() {

        try {
            vehicletypeadapter3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename3);
            vehicles3.setAdapter(vehicletypeadapter3);
            vehicletypeadapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetVehicletype4() {

        try {
            vehicletypeadapter4 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename4);
            vehicles4.setAdapter(vehicletypeadapter4);
            vehicletypeadapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void SetVehicletype5() {

        try {
            vehicletypeadapter5 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename5);
            vehicles5.setAdapter(vehicletypeadapter5);
            vehicletypeadapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    private void editvehicledata() {

        try {
            if (networkConnection.getConnection(this)) {
                String profileurll = new StringBuilder("http://203.0.113.10:8080/vms/api/v1/parking/vehicle/").append(owneridd).append("/").toString();


                System.out.println(profileurll + "  profileurll");
                System.out.println(ownerimage + "  ddddd");


                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("tenant_id", stringtenantid);
                 jsonObject.put("slot_id", array2);
                 jsonObject.put("vehicle_type_id",    array1);
                 jsonObject.put("vehicle_registration_number",  array);
                 jsonObject.put("rc_photo",  array3);
                    jsonObject.put("owner_name", name.getText().toString());
                    jsonObject.put("owner_email", emailid.getText().toString());
                    jsonObject.put("owner_photo", ownerimage);
                    jsonObject.put("rfid", biometricid.getText().toString());
                    jsonObject.put("department_id", stringdepartmentid);
                    jsonObject.put("vehicle_id",   array4);
                    jsonObject.put("designation_id", stringdesignationid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObject gsonObject0 = (JsonObject) new JsonParser().parse(jsonObject.toString());


                Call<EditUserResponse> callnow = apiInterface.editvehicle("application/json", "application/json", profileurll, gsonObject0);
                callnow.enqueue(new Callback<EditUserResponse>() {
                    @Override
                    public void onResponse(Call<EditUserResponse> call, Response<EditUserResponse> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                if (response.body().getStatusCode() == 200) {

                                    if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {

                                        Log.e("AddVehicles", "onResponse: ownerimage"+new Gson().toJson(response.body().getOwnerData().getOwnerPhoto()));
                                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("8", 0).edit();
                                        editor.putString("profilepic",  response.body().getOwnerData().getOwnerPhoto());
                                        editor.commit();

                                    }




                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getMessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();


                                            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {

                                                Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            } else {
                                                Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            }

                                        }
                                    });
                                    builder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddVehicles.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<EditUserResponse> call, Throwable t) {
                        progress.dismiss();
                        System.out.println(t.toString() + "  trrrrrrr");
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (networkConnection.getConnection(getApplicationContext())) {

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "AddVehicles, editvehicledata");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });
        }
    }

    private int getIndex(Spinner spinner, String myString) {

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }

        return 0;
    }


    private void addvehicle() {
        try {
            if (networkConnection.getConnection(this)) {


                System.out.println(array + "  array");
                System.out.println(array + "  array");
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("tenant_id", stringtenantid);
                jsonObject.put("vehicle_type_id", array1);
                jsonObject.put("slot_id", array2);
                jsonObject.put("vehicle_registration_number", array);
                jsonObject.put("rc_photo", array3);
                jsonObject.put("owner_name", name.getText().toString());
                jsonObject.put("owner_email", emailid.getText().toString());
                jsonObject.put("owner_photo", ownerimage);
                jsonObject.put("owner_contact_number", phonenumber.getText().toString());
                jsonObject.put("rfid", biometricid.getText().toString());
                jsonObject.put("department_id", stringdepartmentid);
                jsonObject.put("designation_id", stringdesignationid);

                JsonObject gsonObject0 = (JsonObject) new JsonParser().parse(jsonObject.toString());
                System.out.println(gsonObject0 + "  gshsjs");
                Call<GeneralResponse> callnow = apiInterface.addvehicle("application/json", "application/json", gsonObject0);
                callnow.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    Log.e("AddVehicles", "onResponse: result ..  "+getIntent().getStringExtra("organtype") );

                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();


                                            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("3")){
                                                Intent intent = new Intent(AddVehicles.this, Parkingmanagement.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);


                                            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {
                                                Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            } else {
                                                Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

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
                        } else {
                            progress.dismiss();
                            // Error responses carry no parsed body
                            if (response.body() != null) {
                                Toast.makeText(AddVehicles.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (networkConnection.getConnection(getApplicationContext())) {

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "AddVehicles, addvehicle");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });

        }


    }


}
