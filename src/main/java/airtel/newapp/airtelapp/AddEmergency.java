package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Staff side of raising an emergency ticket, started by EmergencyTicketraising. It reuses the
 * visitor form (layout addemergency, attachment pickers) and only replaces the send and the
 * way back: the uploader is the staff's pref "number" (not "phonenumberr") and both Back and a
 * successful send return to EmergencyTicketraising.
 */
public class AddEmergency extends AddVisitoremergency {
    private static final String TAG = "AddEmergency";
    private APIInterfacee apiInterfacee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            apiInterfacee = APIClient.getClient().create(APIInterfacee.class);
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addescription.getText().toString().length() == 0) {
                        addescription.setError("Please Add Description");
                        addescription.requestFocus();
                    } else if (assetimage.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Please Add Attachment", Toast.LENGTH_LONG).show();
                    } else {
                        progress.show();
                        progress.setCancelable(false);
                        addemergencydata();
                    }
                }
            });
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AddEmergency.this, EmergencyTicketraising.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void addemergencydata() {
        if (!networkConnection.getConnection(AddEmergency.this)) {
            progress.dismiss();
            Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("request_pic", assetimage);
        jsonObject.addProperty("description", addescription.getText().toString());
        jsonObject.addProperty("uploader_number", preferencess.getString("number", ""));
        jsonObject.addProperty("uploaded_by", name);
        apiInterfacee.Addemergency("application/json", "application/json", jsonObject).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                progress.dismiss();
                if (response.code() == 200 && response.body() != null) {
                    if ("200".equalsIgnoreCase(response.body().getstatus_code())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddEmergency.this);
                        builder.setTitle("");
                        builder.setCancelable(false);
                        builder.setMessage(response.body().getmessage());
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface alertDialog, int i) {
                                alertDialog.dismiss();
                                onBackPressed();
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(AddEmergency.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(AddEmergency.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(AddEmergency.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }
}
