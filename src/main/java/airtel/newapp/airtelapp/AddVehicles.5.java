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

/*
 * Loads the tenant and parking slot lists from the server, fills their spinners
 * and records the selections.
 */
public class AddVehicles extends AppCompatActivity {

    /**
     * Each spinner here is backed by a parallel pair of name and id arrays, filled by its own list
     * method, so that the spinner position can index both arrays directly.
     */
    Spinner parkingslots, parkingslots1, parkingslots3, parkingslots4;
    Spinner tenants;
    Spinner vehicles;
    NetworkConnection networkConnection = new NetworkConnection();
    ProgressDialog progress;
    private APIInterfacee apiInterface;
    /**
     * These hold the current selection of each spinner. The selection listeners overwrite them,
     * and the slot and tenant list methods read the id fields to choose the preselected entry.
     */
    String stringtenantname, stringslotname, stringslotname1, stringslotname3, stringslotname4;
    String[] tenannatname = null;
    String[] tenanatid = null;
    /**
     * The default "0" equals the id stored for the placeholder row. The preselect loops start at
     * index 1, so this default never matches a real entry.
     */
    String stringtenantid = "0";
    String[] slotname1 = null;
    String[] slotid1 = null;
    String stringslotid1 = "0";

    String[] slotname3 = null;
    String[] slotid3 = null;
    String stringslotid3 = "0";

    String[] slotname4 = null;
    String[] slotid4 = null;
    String stringslotid4 = "0";
    String[] slotname = null;
    String[] slotid = null;
    String stringslotid = "0";
    String vehicleid = "";
    String roleid = "";
    String userid = "";

    /**
     * Fetches the tenant list, builds the spinner arrays with a "Select Tenant" row at index 0,
     * preselects a tenant, sets whether the spinner is enabled from roleid, and then starts
     * tracking the selection.
     */
    private void Tenantlist() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                // The call runs asynchronously. Retrofit delivers its callbacks on the Android
                // main thread, so the spinner and Toast work inside them happens on the UI thread.
                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json", "application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(Call<TenantArraylist> call, Response<TenantArraylist> response) {
                        // The dialog is dismissed before the status check so that it closes for
                        // every response code, not only on success.
                        progress.dismiss();
                        if (response.code() == 200) {
                            // Both arrays get one extra slot for the placeholder. For example, 3
                            // tenants from the server give arrays of length 4, where position 2 in
                            // the spinner is server item 1.
                            tenannatname = new String[response.body().getTenantdata().size() + 1];
                            tenanatid = new String[response.body().getTenantdata().size() + 1];
                            tenannatname[0] = "Select Tenant";
                            tenanatid[0] = "0";
                            for (int i = 0; i < response.body().getTenantdata().size(); i++) {
                                Tenantdata tenantData = response.body().getTenantdata().get(i);
                                tenanatid[i + 1] = tenantData.getid();
                                tenannatname[i + 1] = tenantData.getname();
                            }
                            // An empty name remains if no tenant id matches. It is then passed to
                            // getIndex as it stands.
                            String tennatname = "";
                            for (int i = 0; i < response.body().getTenantdata().size(); i++) {
                                // With no vehicleid the preselection follows the logged-in user's
                                // id. Otherwise it follows stringtenantid, the tenant already
                                // recorded for the vehicle. The ids are compared without regard to
                                // case.
                                if (vehicleid.equalsIgnoreCase("")) {
                                    if (tenanatid[i + 1].equalsIgnoreCase(userid)) {
                                        tennatname = tenannatname[i + 1];
                                        break;
                                    }
                                } else {
                                    System.out.println(stringtenantid + "  tesssw");
                                    if (tenanatid[i + 1].equalsIgnoreCase(stringtenantid)) {
                                        tennatname = tenannatname[i + 1];
                                        break;
                                    }
                                }
                            }
                            // The adapter must be built from the new arrays before setSelection,
                            // or the index would be looked up in the old contents.
                            SetTenantname();
                            System.out.println(tennatname + "  tesss");
                            tenants.setSelection(getIndex(tenants, tennatname));
                            // Only roleid "1" can change the tenant. For any other role the
                            // preselected tenant is shown but locked.
                            if (roleid.equalsIgnoreCase("1")) {
                                tenants.setEnabled(true);
                            } else {
                                tenants.setEnabled(false);
                            }

                            // The listener is attached after the preselection. Because it reads
                            // the field arrays by position, those arrays must stay aligned with
                            // the adapter contents.
                            tenants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringtenantname = tenannatname[position];
                                        // Choosing the placeholder row stores id "0" and name
                                        // "Select Tenant" rather than clearing the fields.
                                        stringtenantid = tenanatid[position];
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
                    public void onFailure(Call<TenantArraylist> call, Throwable t) {
                        // A transport failure also dismisses the dialog, so it never stays open
                        // after the call ends.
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
                    // The error report is sent only while a connection exists. Otherwise the
                    // exception is dropped after the dialog closes.
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // The last argument names the screen and list that failed, which sets this
                        // report apart from the slot list reports.
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Same flow as Tenantlist for the first parking slot spinner, with a "Select" placeholder at
     * index 0. There is no role check, so the spinner keeps whatever enabled state it already has.
     */
    private void Slotslist() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                // All four slot methods call the same endpoint. Each one keeps its own arrays and
                // selection fields so that the spinners can hold different slots independently.
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname = new String[response.body().getSlotData().size() + 1];
                            slotid = new String[response.body().getSlotData().size() + 1];
                            slotname[0] = "Select";
                            slotid[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid[i + 1] = slotData.getid();
                                slotname[i + 1] = slotData.getslot_name();
                            }
                            // This stays empty when stringslotid is "0" or matches no returned
                            // slot.
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                // The slot preselection always comes from the recorded slot id.
                                // Unlike the tenant list, it has no vehicleid branch.
                                if (slotid[i + 1].equalsIgnoreCase(stringslotid)) {
                                    slotassognedname = slotname[i + 1];
                                    break;
                                }

                            }
                            SetSlotName();
                            parkingslots.setSelection(getIndex(parkingslots, slotassognedname));
                            parkingslots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname = slotname[position];
                                        // Picking the placeholder row resets the recorded slot id
                                        // to "0".
                                        stringslotid = slotid[position];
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
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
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
                        // All four slot methods use the same report label, so a report does not
                        // show which slot spinner failed.
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Same as Slotslist, but for parkingslots1, using slotname1, slotid1 and stringslotid1.
     */
    private void Slotslist1() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // The size is read again from the response body, so these arrays
                            // reflect this call's response even if another slot call returned a
                            // different list.
                            slotname1 = new String[response.body().getSlotData().size() + 1];
                            slotid1 = new String[response.body().getSlotData().size() + 1];
                            slotname1[0] = "Select";
                            slotid1[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid1[i + 1] = slotData.getid();
                                slotname1[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                // The match uses stringslotid1, so the preselected slot here can
                                // differ from the other slot spinners.
                                if (slotid1[i + 1].equalsIgnoreCase(stringslotid1)) {
                                    slotassognedname = slotname1[i + 1];
                                    break;
                                }

                            }
                            SetSlotName1();
                            parkingslots1.setSelection(getIndex(parkingslots1, slotassognedname));
                            parkingslots1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname1 = slotname1[position];
                                        stringslotid1 = slotid1[position];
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
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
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
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Same as Slotslist, but for parkingslots3, using slotname3, slotid3 and stringslotid3.
     */
    private void Slotslist3() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname3 = new String[response.body().getSlotData().size() + 1];
                            slotid3 = new String[response.body().getSlotData().size() + 1];
                            slotname3[0] = "Select";
                            slotid3[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid3[i + 1] = slotData.getid();
                                slotname3[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                if (slotid3[i + 1].equalsIgnoreCase(stringslotid3)) {
                                    slotassognedname = slotname3[i + 1];
                                    break;
                                }

                            }
                            SetSlotName3();
                            parkingslots3.setSelection(getIndex(parkingslots3, slotassognedname));
                            parkingslots3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname3 = slotname3[position];
                                        stringslotid3 = slotid3[position];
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
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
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
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Same as Slotslist, but for parkingslots4, using slotname4, slotid4 and stringslotid4.
     */
    private void Slotslist4() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        // Every list callback dismisses the same shared dialog, so the first
                        // response to arrive closes it even if other list calls are still pending.
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname4 = new String[response.body().getSlotData().size() + 1];
                            slotid4 = new String[response.body().getSlotData().size() + 1];
                            slotname4[0] = "Select";
                            slotid4[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid4[i + 1] = slotData.getid();
                                slotname4[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                if (slotid4[i + 1].equalsIgnoreCase(stringslotid4)) {
                                    slotassognedname = slotname4[i + 1];
                                    break;
                                }

                            }
                            SetSlotName4();
                            parkingslots4.setSelection(getIndex(parkingslots4, slotassognedname));
                            parkingslots4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname4 = slotname4[position];
                                        stringslotid4 = slotid4[position];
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
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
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
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


}
