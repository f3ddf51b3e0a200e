/*
 * Loads the device list once when the screen opens and shows it in a RecyclerView, falling back to
 * the empty label when offline, when the call fails, or when no rows come back. onCreate shows a
 * non-cancelable progress dialog before calling Deviceslist, and every outcome there dismisses it.
 * Tapping a row passes that device's fields to AddDevices as extras. Back and the back icon both
 * end here and reopen DeviceManagement.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the office devices (GET officedevice). A row opens AddDevices in edit mode with the extras
 * it reads; Back returns to DeviceManagement.
 */
public class AllDevices extends AppCompatActivity {
    private static final String TAG = "AllDevices";
    ProgressDialog progress;
    RecyclerView devicerecycler;
    TextView empty;
    ImageView backimage;
    /**
     * Built in onCreate from APIClient's shared client; Deviceslist needs it set before it runs.
     */
    private APIInterfacee apiInterface;
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alldevices);
        try {
            progress = new ProgressDialog(AllDevices.this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            empty = (TextView) findViewById(R.id.empty);
            backimage = (ImageView) findViewById(R.id.backimage);
            devicerecycler = (RecyclerView) findViewById(R.id.devicerecycler);
            devicerecycler.setLayoutManager(new LinearLayoutManager(this));
            backimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            progress.show();
            // Only the callbacks in Deviceslist close the dialog, so the user cannot dismiss it
            // while the request is in flight.
            progress.setCancelable(false);
            Deviceslist();
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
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
        // After the default back handling, DeviceManagement is opened explicitly with the
        // enter/exit animation, so the destination does not depend on the back stack.
        super.onBackPressed();
        Intent intent = new Intent(AllDevices.this, DeviceManagement.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void showempty() {
        devicerecycler.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    private void Deviceslist() {
        // When offline no request is made; the dialog still closes and the empty label shows.
        if (!networkConnection.getConnection(AllDevices.this)) {
            progress.dismiss();
            showempty();
            Toast.makeText(AllDevices.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            return;
        }
        // Retrofit runs this call off the main thread and delivers both callbacks back on it, so
        // they update views directly.
        apiInterface.getdevicelist("application/json", "application/json").enqueue(new Callback<DeviceArraylist>() {
            @Override
            public void onResponse(Call<DeviceArraylist> call, Response<DeviceArraylist> response) {
                progress.dismiss();
                // All four checks must pass to show rows. The model starts data as an empty list,
                // so a reply without "data" fails the size check, and "data": null fails the null
                // check.
                if (response.code() == 200 && response.body() != null
                        && "200".equalsIgnoreCase(response.body().getstatus_code())
                        && response.body().getDeviceData() != null
                        && response.body().getDeviceData().size() > 0) {
                    devicerecycler.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    devicerecycler.setAdapter(new DeviceAdapter(response.body().getDeviceData()));
                } else {
                    showempty();
                    // Only non-200 HTTP codes add a toast; for example HTTP 200 with status_code
                    // "500" just shows the empty label.
                    if (response.code() != 200) {
                        Toast.makeText(AllDevices.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeviceArraylist> call, Throwable t) {
                // No response or an unreadable body gives the same empty state as offline, plus a
                // toast.
                progress.dismiss();
                showempty();
                Toast.makeText(AllDevices.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Keeps the response's list as given; item count and binding both read it directly.
     */
    class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
        List<DeviceData> list;

        DeviceAdapter(List<DeviceData> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alldevicesrow, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final DeviceData device = list.get(position);
            holder.location.setText(device.getlocation());
            holder.uniqueid.setText("Unique ID : " + device.getunique_id());
            holder.serialno.setText("Serial No. : " + device.getserial_number());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // devicetype "2" = edit mode, returning here.
                    Intent intent = new Intent(AllDevices.this, AddDevices.class);
                    intent.putExtra("devicetype", "2");
                    // The device id goes under the key "organid", alongside the three fields shown
                    // in the row.
                    intent.putExtra("organid", device.getid());
                    intent.putExtra("location", device.getlocation());
                    intent.putExtra("uniqueid", device.getunique_id());
                    intent.putExtra("serialnumber", device.getserial_number());
                    // Finishing first removes this list from the back stack before AddDevices
                    // opens.
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView location, uniqueid, serialno;

            ViewHolder(View itemView) {
                super(itemView);
                location = itemView.findViewById(R.id.devicelocation);
                uniqueid = itemView.findViewById(R.id.deviceuniqueid);
                serialno = itemView.findViewById(R.id.deviceserialno);
            }
        }
    }
}
