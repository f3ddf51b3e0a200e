package airtel.newapp.airtelapp;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// This file holds part of the AddVehicles activity: five private loaders that fetch the
// vehicle type list, fill each vehicle type spinner, and remember the chosen type.
// Members used here and declared in other parts:
//   private void SetVehicletype()
//   private void SetVehicletype1()
//   private void SetVehicletype3()
//   private void SetVehicletype4()
//   private void SetVehicletype5()
//   private int getIndex(Spinner spinner, String s)
public class AddVehicles extends AppCompatActivity {
    private APIInterfacee apiInterface;
    NetworkConnection networkConnection = new NetworkConnection();
    String[] vehicletypename = null;
    String[] vehicletypeid = null;
    String stringvehicletypename1, stringvehicletypeid = "0";
    ProgressDialog progress;
    Spinner vehicles, vehicles1, vehicles3, vehicles4, vehicles5;

    /**
     * Loads the vehicle type list and fills the first spinner, then reselects the type whose id is
     * held in stringvehicletypeid. Every path dismisses the progress dialog, so the caller is
     * expected to show it before calling.
     */
    private void Vehicletypelist() {
        try {
            // When there is no connection, no request is made; the user only sees the network
            // toast.
            if (networkConnection.getConnection(AddVehicles.this)) {
                // The request runs asynchronously. The surrounding try only covers building and
                // enqueuing the call; exceptions thrown later inside the callbacks do not reach
                // the catch below.
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        // The dialog is dismissed before the status check, so it closes for error
                        // codes too.
                        progress.dismiss();
                        // Only HTTP 200 is treated as success. Any other code, including other 2xx
                        // codes, shows the generic error toast and leaves the arrays as they were.
                        if (response.code() == 200) {

                            // Both arrays have one extra slot for the "Select" placeholder at
                            // index 0. For example, 3 server types give arrays of length 4, and an
                            // empty list gives length 1, holding only "Select".
                            vehicletypename = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid = new String[response.body().getVehicleTypeData().size() + 1];

                            // The placeholder id "0" is the same as the field's initial value, so
                            // before any choice the lookup below only matches a server type whose
                            // id is "0".
                            vehicletypename[0] = "Select";
                            vehicletypeid[0] = "0";
                            String Selectedsrcrst = "";

                            // Server item j goes to slot j + 1, so each spinner position lines up
                            // with the same index in both arrays.
                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid[j + 1] = VehicleTypeList.getid();
                                vehicletypename[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            // Finds the name for the currently remembered id so the spinner can be
                            // restored to it. The comparison ignores case, and the first match
                            // wins.
                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                if (vehicletypeid[s + 1].equalsIgnoreCase(stringvehicletypeid)) {
                                    // If no id matches, Selectedsrcrst stays empty, and the
                                    // selected row then depends on what getIndex returns for an
                                    // empty string.
                                    Selectedsrcrst = vehicletypename[s + 1];
                                    break;
                                }
                            }

                            // The spinner must be filled from the new arrays before setSelection;
                            // otherwise the index would refer to the old contents.
                            SetVehicletype();
                            vehicles.setSelection(getIndex(vehicles, Selectedsrcrst));

                            // The listener is set after the initial selection. Because the spinner
                            // reports its selection later, onItemSelected can still fire once with
                            // the restored position.
                            vehicles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // The position is used directly as an index into both
                                        // arrays, so the spinner entries must stay in the same
                                        // order as vehicletypename. Position 0 stores the
                                        // placeholder name and id "0".
                                        stringvehicletypename = vehicletypename[position];
                                        stringvehicletypeid = vehicletypeid[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            // The same message is used for bad status codes and for transport
                            // failures in onFailure.
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            // The report is posted to the UI thread and sent only when a connection is available,
            // so setup errors that happen offline are dropped.
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * These are the arrays and remembered id for the second spinner. Its loader reads
     * stringvehicletypeid1 and writes the chosen name to stringvehicletypename1.
     */
    String[] vehicletypename1 = null;
    String[] vehicletypeid1 = null;
    String stringvehicletypename, stringvehicletypeid1 = "0";

    /**
     * This is the second-spinner copy of Vehicletypelist with the same steps. It differs only in
     * the arrays, fields and spinner it uses. Changes made to one loader usually need to be
     * repeated in all five.
     */
    private void Vehicletypelist1() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            // Size + 1 reserves index 0 for "Select", the same as in the first
                            // loader.
                            vehicletypename1 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid1 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename1[0] = "Select";
                            vehicletypeid1[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid1[j + 1] = VehicleTypeList.getid();
                                vehicletypename1[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Restores the remembered id for the second spinner. If nothing
                                // matches, the selection falls back to getIndex on an empty
                                // string.
                                if (vehicletypeid1[s + 1].equalsIgnoreCase(stringvehicletypeid1)) {
                                    Selectedsrcrst = vehicletypename1[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype1();
                            vehicles1.setSelection(getIndex(vehicles1, Selectedsrcrst));

                            vehicles1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // The spinner position indexes both arrays directly, so
                                        // the adapter set up by SetVehicletype1 must list names in
                                        // the same order.
                                        stringvehicletypename1 = vehicletypename1[position];
                                        stringvehicletypeid1 = vehicletypeid1[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * These are the arrays and remembered id for the third spinner. The numbering skips 2.
     */
    String[] vehicletypename3 = null;
    String[] vehicletypeid3 = null;
    String stringvehicletypename3, stringvehicletypeid3 = "0";

    /**
     * This is the third-spinner loader. Its steps are the same as Vehicletypelist, using the ...3
     * fields and vehicles3.
     */
    private void Vehicletypelist3() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            // Index 0 is reserved for the "Select" placeholder, so an empty server
                            // list leaves only that entry.
                            vehicletypename3 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid3 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename3[0] = "Select";
                            vehicletypeid3[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid3[j + 1] = VehicleTypeList.getid();
                                vehicletypename3[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Matching ignores case, and the first matching id sets the
                                // restored selection.
                                if (vehicletypeid3[s + 1].equalsIgnoreCase(stringvehicletypeid3)) {
                                    Selectedsrcrst = vehicletypename3[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype3();
                            vehicles3.setSelection(getIndex(vehicles3, Selectedsrcrst));

                            vehicles3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // An out-of-range position is silently ignored by the
                                        // empty catch.
                                        stringvehicletypename3 = vehicletypename3[position];
                                        stringvehicletypeid3 = vehicletypeid3[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * These are the arrays and remembered id for the fourth spinner.
     */
    String[] vehicletypename4 = null;
    String[] vehicletypeid4 = null;
    String stringvehicletypename4, stringvehicletypeid4 = "0";

    /**
     * This is the fourth-spinner loader. It repeats the same fetch, fill and restore sequence as
     * the other loaders.
     */
    private void Vehicletypelist4() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            // As in the other loaders, the array length is the server count plus
                            // one for the placeholder.
                            vehicletypename4 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid4 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename4[0] = "Select";
                            vehicletypeid4[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid4[j + 1] = VehicleTypeList.getid();
                                vehicletypename4[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                if (vehicletypeid4[s + 1].equalsIgnoreCase(stringvehicletypeid4)) {
                                    Selectedsrcrst = vehicletypename4[s + 1];
                                    break;
                                }
                            }

                            // SetVehicletype4 must run before setSelection so the index refers to
                            // the newly loaded entries.
                            SetVehicletype4();
                            vehicles4.setSelection(getIndex(vehicles4, Selectedsrcrst));

                            vehicles4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // The position maps one-to-one onto the arrays, and
                                        // position 0 gives id "0".
                                        stringvehicletypename4 = vehicletypename4[position];
                                        stringvehicletypeid4 = vehicletypeid4[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * These are the arrays and remembered id for the fifth spinner.
     */
    String[] vehicletypename5 = null;
    String[] vehicletypeid5 = null;
    String stringvehicletypename5, stringvehicletypeid5 = "0";

    /**
     * This is the fifth-spinner loader. It follows the same sequence as the other four, using the
     * ...5 fields and vehicles5.
     */
    private void Vehicletypelist5() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            // There is one extra slot at index 0 for "Select". For example, 5
                            // server types give arrays of length 6.
                            vehicletypename5 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid5 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename5[0] = "Select";
                            vehicletypeid5[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid5[j + 1] = VehicleTypeList.getid();
                                vehicletypename5[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Restores the remembered id. If nothing matches, the empty string
                                // is passed to getIndex.
                                if (vehicletypeid5[s + 1].equalsIgnoreCase(stringvehicletypeid5)) {
                                    Selectedsrcrst = vehicletypename5[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype5();
                            vehicles5.setSelection(getIndex(vehicles5, Selectedsrcrst));

                            vehicles5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // The chosen position indexes both arrays. Errors are
                                        // swallowed, and the previous values stay.
                                        stringvehicletypename5 = vehicletypename5[position];
                                        stringvehicletypeid5 = vehicletypeid5[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Setup failures are reported on the UI thread, and only when a connection is
            // available.
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }
}
