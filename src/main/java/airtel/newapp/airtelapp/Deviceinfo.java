/*
 * Builds an error report and sends it to the server. A caller constructs it with the exception
 * text and the screen name, calls getTelephony to fill devicestring, then calls sendData, which
 * posts the report once as JSON through the addexception endpoint of the Retrofit client. The
 * reply and any failure reach the callbacks, which take no further action, and exceptions thrown
 * inside sendData are caught and dropped.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Deviceinfo {

    Context context;
    String exception;
    String screenname;
    String devicestring;
    NetworkConnection networkConnection = new NetworkConnection();

    /**
     * Each instance builds its own Retrofit proxy from the client that APIClient.getClient
     * returns.
     */
    private APIInterfacee apiInterface = APIClient.getClient().create(APIInterfacee.class);

    public Deviceinfo(Context context, String exception, String screenname) {
        this.context = context;
        this.exception = exception;
        this.screenname = screenname;
    }
    public void getTelephony() {
        // Build.VERSION.SDK is the API level as a String and is parsed here; below Android Q (API
        // 29) the telephony device ID is read, and from Q on the Settings.Secure ANDROID_ID is
        // used instead.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) < Build.VERSION_CODES.Q) {

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the method returns early and devicestring stays null, which
            // string concatenation in the remark turns into the text "null".
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            devicestring = telephonyManager.getDeviceId();

        } else {
            devicestring = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        }

    }

    public void sendData() {
        try {
            // The report is built and sent only when networkConnection.getConnection(context)
            // returns true; otherwise the call does nothing.
            if (networkConnection.getConnection(context)) {

                Date date = new Date();
                // The day is formatted as dd-MM-yyyy in the default locale and time zone and sent
                // under the "model_number" key.
                String currentDateString = new SimpleDateFormat("dd-MM-yyyy").format(date.getTime());



                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("model_number", currentDateString);
                // The screen name, the device identifier and the exception text are sent as "remark".
                jsonObject.addProperty("remark", screenname + " | " + devicestring + " | " + exception);

                // enqueue runs the request asynchronously, so sendData returns before any answer
                // arrives; both header arguments are "application/json".
                apiInterface.addexception("application/json", "application/json", jsonObject).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        // Only the response's string form is printed; the nested checks on HTTP
                        // 200 and a status_code of "200" lead to empty branches.
                        System.out.println(response+"  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                GeneralResponse responseModel = response.body();
                                if (responseModel.getstatus_code().equalsIgnoreCase("200")) {


                                } else {

                                }

                            }

                        } else {

                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {

                    }
                });

            }
        } catch (Exception ex) {

        }
    }

    private String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        /*format date*/
        String formattedDate = df.format(c);
        return formattedDate;
    }


    private String getCurrentTime() {
        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("h:mm a");
        /*format time*/
        String formattedtime = df.format(c);
        return formattedtime;
    }
}
