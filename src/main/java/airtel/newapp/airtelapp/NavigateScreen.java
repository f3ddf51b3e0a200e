/*
 * Shows the signed-in user's tower, floor and zoomable map image, fetched from a map-details
 * endpoint. onCreate reads userid from preferences file "8", creates the APIInterface from
 * APIClient, shows a progress dialog and calls navigatee(). The navigatee() callback fills the
 * floor label and loads the map with Picasso into an ImageViewTouch. Every non-success outcome
 * closes the dialog and swaps the map for the empty placeholder. Back, from the on-screen control
 * or the device key, leads to AdminScreen.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigateScreen extends AppCompatActivity {

    /**
     * empty and test are toggled together, so after each outcome of navigatee() one of the
     * placeholder and the map view is visible and the other is gone.
     */
    LinearLayout back,empty;
    ImageView backimage;
    SharedPreferences preferencess;
    String userid;
    TextView floor;
    NetworkConnection networkConnection = new NetworkConnection();
    ProgressDialog progress;
    ImageViewTouch test;
    private static final String TAG = "NavigateScreen";
    /**
     * API Client Interface
     */
    private APIInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigatee);

        try
        {
            preferencess=getApplicationContext().getSharedPreferences("8",0);
            userid=preferencess.getString("userid", "");
            // navigatee() dereferences apiInterface, so this must run before the request is made.
            apiInterface = APIClient.getClient().create(APIInterface.class);
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // The dialog goes up before the views are bound and stays until a callback or the
            // offline branch in navigatee() dismisses it.
            progress.show();

            floor=(TextView)findViewById(R.id.floor);
            backimage=(ImageView)findViewById(R.id.backimage);
            back=(LinearLayout)findViewById(R.id.back);
            test=(ImageViewTouch)findViewById(R.id.test);
            empty=(LinearLayout)findViewById(R.id.empty);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Called last because its callbacks touch floor, test and empty, which must already be
            // bound.
            navigatee();
        }
        catch(final Exception e)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "NavigateScreen, oncreate");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; AdminScreen is then started explicitly,
        // so back always returns there.
        super.onBackPressed();
        Intent i = new Intent(NavigateScreen.this,AdminScreen.class);
        finish();
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Requests map details for userid and sends each outcome to either the map view or the empty
     * placeholder.
     */
    public void navigatee()
    {
        try {
            if (networkConnection.getConnection(NavigateScreen.this)) {
                // An empty userid still produces a request, with a URL ending in details/.
                String url = "http://203.0.113.10:8080/vms/api/v1/map/details/" + userid;
                System.out.println(url+"  urldataa");

                Call<Generalnavigateresponse> call = apiInterface.getnavigate("application/json", "application/json",url);
                call.enqueue(new Callback<Generalnavigateresponse>() {
                    @Override
                    public void onResponse(Call<Generalnavigateresponse> call, Response<Generalnavigateresponse> response) {
                        // Only HTTP 200 with a body whose status_code is "200" shows the map; a
                        // null body, another status, another HTTP code, a failure or no connection
                        // all show the empty view.
                        if (response.code() == 200) {
                            if (response.body() == null) {

                                progress.dismiss();
                                empty.setVisibility(View.VISIBLE);
                                test.setVisibility(View.GONE);

                            } else {

                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                   progress.dismiss();
                                   empty.setVisibility(View.GONE);
                                   test.setVisibility(View.VISIBLE);
                                    // The label joins tower and floor names; for example, tower
                                    // "B" and floor "5" give "Tower - B ,  5".
                                    floor.setText("Tower - "+ response.body().getusers().gettower_name() +" ,  "+ response.body().getusers().getfloor_name());

                                    // The image is fetched only when map_pic is neither empty nor
                                    // the text "null"; otherwise the map view is visible but keeps
                                    // its layout content.
                                    if(!(response.body().getusers().getmap_pic().equalsIgnoreCase(""))&&!(response.body().getusers().getmap_pic().equalsIgnoreCase("null")))
                                    {
                                        Picasso.with(NavigateScreen.this).load(response.body().getusers().getmap_pic())
                                                .into(test);
                                    }

                                } else {
                                    progress.dismiss();
                                    empty.setVisibility(View.VISIBLE);
                                    test.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            progress.dismiss();
                            empty.setVisibility(View.VISIBLE);
                            test.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Generalnavigateresponse> call, Throwable t) {
                        // Failures also get a toast, unlike the HTTP error branches, which only
                        // show the empty view.
                        progress.dismiss();
                        empty.setVisibility(View.VISIBLE);
                        test.setVisibility(View.GONE);
                        Toast.makeText(NavigateScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Offline, no request is sent; the empty view and a connection toast are shown.
                progress.dismiss();
                empty.setVisibility(View.VISIBLE);
                test.setVisibility(View.GONE);
                Toast.makeText(NavigateScreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch(final Exception e)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "NavigateScreen, NavigateScreen");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }
    }
}
