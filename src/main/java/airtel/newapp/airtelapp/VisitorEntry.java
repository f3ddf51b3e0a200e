/*
 * Records one visitor entry in a two-step form and posts it to the server. Two camera captures
 * give the visitor photo and the ID proof; each thumbnail is shown and kept as a Base64 JPEG
 * string. onCreate wires the buttons and starts tenantlist, which fills the tenant spinner.
 * Choosing a tenant calls whomtomeet, which refills the second spinner for that tenant and role.
 * The shared fields hold the current choices, with id "0" meaning nothing chosen. The submit
 * button checks the images, both choices and every text box before addvisitor builds and sends the
 * JSON body; failures are passed to Deviceinfo when online.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorEntry extends AppCompatActivity
{
    /**
     * Checked before every request and inside each error handler, so nothing goes over the network
     * when it reports no connection.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * firsttenant and secondtenant are the two steps of the form, and only one is visible at a
     * time; changepic and changercpic open the camera for the photo and the ID proof.
     */
    LinearLayout back,changepic,delete,firsttenant,secondtenant,changercpic;
    TextView organtype;
    Button addVisitor,next;

    ImageView backimage,emp_pic,rcimage;
    SharedPreferences preferencess;
    /**
     * Holds the last ID-proof capture for display; only its Base64 form in rcimagee is sent.
     */
    Bitmap photobitmap;
    ProgressDialog progress;
    private APIInterfacee apiInterface;
    Spinner tenantspinner,whomtomeet;
    ArrayAdapter<String> tenantadapter,whomtomeetadapter;
    /**
     * Parallel arrays: entry i of a name array belongs to entry i of the matching id array. Slot 0
     * is a placeholder with id "0". Each server response rebuilds them, and the spinner listeners
     * index them by the selected position.
     */
    String[] tenantname = null,tenantid = null  ,whotomeename = null,whotomeetid = null;
    /**
     * Form state read at submit time. Tenant and whom-to-meet ids start at "0" and block
     * submission until a real row is chosen. Empty ownerimage or rcimagee means that capture has
     * not happened yet. roleid starts from preferences and is overwritten by the tenant spinner.
     */
    String stringtenantname,stringtenantid = "0",stringwhomtomeetname,stringwhomtomeetid = "0", rcimagee = "", roleid = "",ownerimage ="";
    private static int year, month, day;
    private static final String TAG = "Visitorentry";
    EditText name,basicsalary,email,phone,address,purpose,remark,accesstolobby;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitorentry);
        try
        {
            // roleid is empty when the "usertype" key is absent; only the value "1" changes the
            // tenant placeholder text in tenantlist.
            preferencess = getApplicationContext().getSharedPreferences("8",Context.MODE_PRIVATE);
            roleid = preferencess.getString("usertype","");
            accesstolobby = (EditText)findViewById(R.id.accesstolobby);
            remark = (EditText)findViewById(R.id.remark);
            purpose = (EditText)findViewById(R.id.purpose);

            back = (LinearLayout) findViewById(R.id.back);
            emp_pic = (ImageView)findViewById(R.id.emp_pic);
            rcimage = (ImageView)findViewById(R.id.rcimage);
            changepic = (LinearLayout)findViewById(R.id.changepic);
            changercpic = (LinearLayout)findViewById(R.id.changercpic);

            name = (EditText)findViewById(R.id.name);
            phone = (EditText)findViewById(R.id.phone);
            email = (EditText)findViewById(R.id.email);
            address = (EditText)findViewById(R.id.address);
            // Uses the same view id as accesstolobby, so both fields point at one EditText, and
            // the tower_lobby value sent by addvisitor is the text typed in that box.
            basicsalary = (EditText)findViewById(R.id.accesstolobby);
            delete = (LinearLayout)findViewById(R.id.delete);
            organtype = (TextView)findViewById(R.id.organtype);
            addVisitor = (Button) findViewById(R.id.addvisitor);

            tenantspinner = (Spinner) findViewById(R.id.tenantspinner);
            whomtomeet = (Spinner) findViewById(R.id.whomtomeet);

            // One dialog is shared by the three requests, and each callback path dismisses it,
            // including paths where it was never shown.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            backimage = (ImageView)findViewById(R.id.backimage);
            firsttenant = (LinearLayout)findViewById(R.id.firstlayout);
            secondtenant = (LinearLayout)findViewById(R.id.secondlayout);
            next = (Button) findViewById(R.id.next);

            changepic.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    try
                    {
                        // Without an output URI, the camera app returns only a small thumbnail
                        // bitmap in the result's "data" extra, which onActivityResult reads.
                        // Request code 1 sends the result to the visitor-photo branch.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Asks for the front camera through an extra that camera apps may ignore,
                        // so the capture can still come from the rear camera.
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        startActivityForResult(intent,1);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            changercpic.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    try
                    {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // Request code 2 sends the result to the ID-proof branch of
                        // onActivityResult.
                        startActivityForResult(intent,2);
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            addVisitor.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // The checks run in a fixed order and only the first failure is reported.
                        // Images and spinner choices are checked before the text boxes, so a
                        // missing photo hides every other problem.
                        if(ownerimage.equalsIgnoreCase(""))
                        {
                            Toast.makeText(getApplicationContext(), "Please Add Visitor Photo", Toast.LENGTH_LONG).show();
                        }
                        else if(rcimagee.equalsIgnoreCase(""))
                        {
                            Toast.makeText(getApplicationContext(), "Please Add Document of Proof", Toast.LENGTH_LONG).show();
                        }
                        else if(stringtenantid.equalsIgnoreCase("0"))
                        {
                            Toast.makeText(getApplicationContext(), "Please Select Tenant", Toast.LENGTH_LONG).show();
                        }
                        else if(stringwhomtomeetid.equalsIgnoreCase("0"))
                        {
                            Toast.makeText(getApplicationContext(), "Please Select Whom to Meet", Toast.LENGTH_LONG).show();
                        }
                        else if(name.getText().toString().length() >0)
                        {
                            if(email.getText().toString().length() >0)
                            {
                                // Only the length is checked: "98765" (5 characters) fails, while
                                // any 10 characters pass whatever their content.
                                if(phone.getText().toString().length() == 10)
                                {
                                    if(address.getText().toString().length() >0)
                                    {
                                        if(purpose.getText().toString().length() >0)
                                        {
                                            if(remark.getText().toString().length() >0)
                                            {
                                                if(accesstolobby.getText().toString().length() >0)
                                                {
                                                    // Runs only after all eleven checks pass. The tenant
                                                    // and whom-to-meet checks matter here because the
                                                    // next button does not make them.
                                                    addvisitor();
                                                }
                                                else
                                                {
                                                    accesstolobby.requestFocus();
                                                    accesstolobby.setFocusable(true);
                                                    accesstolobby.setError("Please Enter Access to Lobby");
                                                }
                                            }
                                            else
                                            {
                                                remark.requestFocus();
                                                remark.setFocusable(true);
                                                remark.setError("Please Enter Remark");
                                            }
                                        }
                                        else
                                        {
                                            purpose.requestFocus();
                                            purpose.setFocusable(true);
                                            purpose.setError("Please Enter Purpose of Visit");
                                        }
                                    }
                                    else
                                    {
                                        address.requestFocus();
                                        address.setFocusable(true);
                                        address.setError("Please Enter Visitor Address");
                                    }
                                }
                                else
                                {
                                    phone.requestFocus();
                                    phone.setFocusable(true);
                                    phone.setError("Please Enter Valid 10 Digit Visitor Phone No.");
                                }
                            }
                            else
                            {
                                email.requestFocus();
                                email.setFocusable(true);
                                email.setError("Please Enter Visitor Email ID");
                            }
                        }
                        else
                        {
                            name.requestFocus();
                            name.setFocusable(true);
                            name.setError("Please Enter Visitor Name");
                        }
                    }
                    catch (Exception e)
                    {
                        // The progress dialog is dismissed so an exception during validation or
                        // sending cannot leave it on screen.
                        progress.dismiss();
                    }
                }
            });
            // The form always opens on the first step. The next button is the only code here that
            // shows the second step.
            firsttenant.setVisibility(View.VISIBLE);
            secondtenant.setVisibility(View.GONE);
            back.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });
            // The tenant list is fetched once per creation. The whom-to-meet list loads only after
            // the tenant spinner reports a selection.
            tenantlist();
            next.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Validates the first-step fields (photo, proof, name, email, phone, address)
                    // with the same rules and messages as submit, then swaps to the second step.
                    if(ownerimage.equalsIgnoreCase(""))
                    {
                        Toast.makeText(getApplicationContext(), "Please Add Visitor Photo", Toast.LENGTH_LONG).show();
                    }
                    else if(rcimagee.equalsIgnoreCase(""))
                    {
                        Toast.makeText(getApplicationContext(), "Please Add Document of Proof", Toast.LENGTH_LONG).show();
                    }
                    else if(name.getText().toString().length() >0)
                    {
                        if(email.getText().toString().length() >0)
                        {
                            if(phone.getText().toString().length() == 10)
                            {
                                if(address.getText().toString().length() >0)
                                {
                                    firsttenant.setVisibility(View.GONE);
                                    secondtenant.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    address.requestFocus();
                                    address.setFocusable(true);
                                    address.setError("Please Enter Visitor Address");
                                }
                            }
                            else
                            {
                                phone.requestFocus();
                                phone.setFocusable(true);
                                phone.setError("Please Enter Valid 10 Digit Visitor Phone No.");
                            }
                        }
                        else
                        {
                            email.requestFocus();
                            email.setFocusable(true);
                            email.setError("Please Enter Visitor Email ID");
                        }
                    }
                    else
                    {
                        name.requestFocus();
                        name.setFocusable(true);
                        name.setError("Please Enter Visitor Name");
                    }
                }
            });
        }
        catch (Exception e)
        {
            // An error during setup is reported only while online; offline it is dropped. The
            // label string tells the report where it came from.
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(),"Visitorentry, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed()
    {

        try
        {
            // The base handler finishes the screen. The code then explicitly opens
            // Visitormanagement with custom animations, so Back always lands on that screen.
            super.onBackPressed();
            Intent intent = new Intent(this, Visitormanagement.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        catch (Exception e)
        {
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(),"Visitorentry, onbackpressed");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }

    }
    private void tenantlist()
    {
        try
        {
            // Offline, the spinners are never filled, so the tenant id stays "0" and submit stays
            // blocked.
            if (networkConnection.getConnection(VisitorEntry.this))
            {
                // Made non-cancelable so the user cannot dismiss it before the callback does.
                progress.show();
                progress.setCancelable(false);
                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json","application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(Call<TenantArraylist> call, Response<TenantArraylist> response)
                    {
                        progress.dismiss();
                        // Success needs both an HTTP 200 and a body status_code of "200"; any
                        // other server status only shows the server's message.
                        if (response.code() == 200)
                        {
                            if(response.body().getstatus_code().equalsIgnoreCase("200"))
                            {
                                // Sized one larger than the list for the placeholder; with 3
                                // tenants both arrays have length 4, and position p maps to list
                                // item p-1.
                                tenantname = new String[response.body().getTenantdata().size() + 1];
                                tenantid = new String[response.body().getTenantdata().size() + 1];
                                // The "Select All Tenant" label appears only when the stored role
                                // is "1", and the listener below treats that label as a special
                                // choice.
                                if(roleid.equalsIgnoreCase("1"))
                                {
                                    tenantname[0] = "Select All Tenant";
                                }
                                else
                                {

                                    tenantname[0] = "Select Tenant";
                                }
                                tenantid[0] = "0";
                                for (int i = 0; i < (int) response.body().getTenantdata().size(); i++)
                                {
                                    final Tenantdata data = response.body().getTenantdata().get(i);
                                    tenantid[(i+1)] = data.getid();
                                    tenantname[(i+1)] = data.getname();
                                }
                                // The adapter must be set before setSelection, because getIndex
                                // searches the spinner's current items.
                                SetOrganname();
                                // Preselects the tenant whose name matches the "emporgname" extra.
                                // A missing extra or a name with no match selects position 0.
                                tenantspinner.setSelection(getIndex(tenantspinner, getIntent().getStringExtra("emporgname")));
                                tenantspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                                    {
                                        try
                                        {
                                            progress.dismiss();

                                            // pos indexes the arrays directly because the adapter
                                            // was built from tenantname in the same order.
                                            stringtenantname = tenantname[pos];
                                            stringtenantid = tenantid[pos];
                                            // "Select All Tenant" queries every tenant with role 1
                                            if (stringtenantname.equalsIgnoreCase("Select All Tenant"))
                                            {
                                                stringtenantname = tenantname[pos];
                                                stringtenantid = "1";
                                                roleid = "1";
                                            } else {

                                                stringtenantname = tenantname[pos];
                                                stringtenantid = tenantid[pos];
                                                // Any other position, including the "Select Tenant"
                                                // placeholder, sets roleid to "2". Later requests
                                                // then send role 2, and the value from preferences
                                                // is not restored.
                                                roleid = "2";
                                            }
                                            // Each tenant change reloads the whom-to-meet list for
                                            // the new id and role. stringwhomtomeetid changes only
                                            // when that spinner's own listener fires.
                                            whomtomeet();
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0)
                                    {

                                    }
                                });

                            }
                            else
                            {
                                Toast.makeText(VisitorEntry.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            // Covers every HTTP code other than 200. The tenant spinner keeps
                            // whatever it showed before.
                            Toast.makeText(VisitorEntry.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TenantArraylist> call, Throwable t)
                    {
                        progress.dismiss();
                        // Transport failures get the same generic text, and the spinners are left
                        // unchanged.
                        Toast.makeText(VisitorEntry.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            progress.dismiss();
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(),"Visitorentry, tenantlist");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
    private void SetOrganname()
    {
        try
        {

            tenantadapter = new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item, tenantname);
            tenantspinner.setAdapter(tenantadapter);
            tenantadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        catch (Exception e)
        {

        }
    }
    private void Setwhotomeename()
    {
        try
        {
            whomtomeetadapter = new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item, whotomeename);
            whomtomeet.setAdapter(whomtomeetadapter);
            whomtomeetadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        catch (Exception e)
        {

        }
    }
    private void whomtomeet()
    {
        try
        {
            // Unlike tenantlist, this does not show the progress dialog; its dismiss calls have no
            // effect when the dialog is not showing.
            if (networkConnection.getConnection(VisitorEntry.this))
            {

                System.out.println(stringtenantid+"" +
                        ""+roleid+"  roleiddataa");

                // Sends the selected tenant id and role. After "Select All Tenant" both are "1";
                // after a specific tenant they are its id and "2".
                Call<VehicleArrayList> call = apiInterface.getvehiclelistforvisitor("application/json","application/json",stringtenantid,roleid);

                call.enqueue(new Callback<VehicleArrayList>() {
                    @Override
                    public void onResponse(Call<VehicleArrayList> call, Response<VehicleArrayList> response)
                    {
                        progress.dismiss();
                        if (response.code() == 200)
                        {
                            if(response.body().getstatus_code().equalsIgnoreCase("200"))
                            {
                                // Same layout as the tenant arrays: slot 0 is the placeholder, and
                                // slot i+1 holds the id and owner name of list item i.
                                whotomeename = new String[response.body().getVehicleListData().size() + 1];
                                whotomeetid = new String[response.body().getVehicleListData().size() + 1];
                                whotomeename[0] = "Select Whom to meet";
                                whotomeetid[0] = "0";
                                // An empty list leaves only the placeholder, so the spinner shows
                                // one row with id "0" and submission stays blocked.
                                if(response.body().getVehicleListData().size() != 0)
                                {
                                    for (int i = 0; i < (int) response.body().getVehicleListData().size(); i++) {
                                        final VehicleListData data = response.body().getVehicleListData().get(i);
                                        whotomeetid[(i + 1)] = data.getid();
                                        whotomeename[(i + 1)] = data.getowner_name();
                                    }
                                }
                                Setwhotomeename();
                                // Preselects by the "empwhotomeename" extra, falling back to
                                // position 0 through getIndex.
                                whomtomeet.setSelection(getIndex(whomtomeet, getIntent().getStringExtra("empwhotomeename")));
                                whomtomeet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                                    {
                                        try
                                        {
                                            progress.dismiss();

                                            // Choosing the placeholder sets the id back to "0",
                                            // which blocks submit again.
                                            stringwhomtomeetname = whotomeename[pos];
                                            stringwhomtomeetid = whotomeetid[pos];
                                        }
                                        catch (Exception e)
                                        {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0)
                                    {

                                    }
                                });
                            }
                            else
                            {
                                // For a server status other than "200", only slot 0 is filled and
                                // the spinner is rebuilt, so earlier names are no longer offered.
                                whotomeename = new String[response.body().getVehicleListData().size() + 1];
                                whotomeetid = new String[response.body().getVehicleListData().size() + 1];
                                whotomeename[0] = "Select Whom to meet";
                                whotomeetid[0] = "0";
                                Setwhotomeename();
                                whomtomeet.setSelection(getIndex(whomtomeet, getIntent().getStringExtra("empwhotomeename")));
                                whomtomeet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                                {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
                                    {
                                        try
                                        {
                                            progress.dismiss();

                                            stringwhomtomeetname = whotomeename[pos];
                                            stringwhomtomeetid = whotomeetid[pos];
                                        }
                                        catch (Exception e)
                                        {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0)
                                    {

                                    }
                                });

                            }

                        }
                        else
                        {
                            // On an HTTP error the old whom-to-meet list and the current choice
                            // stay in place.
                            Toast.makeText(VisitorEntry.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleArrayList> call, Throwable t)
                    {
                        progress.dismiss();
                        Toast.makeText(VisitorEntry.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            progress.dismiss();
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(),"Visitorentry, whomtomeet");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
    private void addvisitor()
    {
        try
        {
            if (networkConnection.getConnection(VisitorEntry.this))
            {
                // Formats the device clock as 24-hour "HH:mm", so 2:05 pm becomes "14:05". No date
                // is included.
                CharSequence dateString = DateFormat.format("HH:mm",new Date().getTime());

                System.out.println(dateString.toString() + " stringdataa");
                // Both images travel inline as Base64 JPEG strings inside this JSON object, next
                // to the text fields.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("visitor_photo", ownerimage);
                jsonObject.addProperty("id_proof", rcimagee);
                jsonObject.addProperty("full_name", name.getText().toString());
                jsonObject.addProperty("email", email.getText().toString());
                jsonObject.addProperty("phone", phone.getText().toString());
                jsonObject.addProperty("address", address.getText().toString());
                // "1" when "Select All Tenant" was chosen, otherwise the chosen tenant's id.
                jsonObject.addProperty("tenant_id", stringtenantid);
                jsonObject.addProperty("whom_to_meet", stringwhomtomeetid);
                jsonObject.addProperty("reason_to_meet", purpose.getText().toString());
                jsonObject.addProperty("remark", remark.getText().toString());
                jsonObject.addProperty("enter_time", dateString.toString());
                // Reads the same EditText as accesstolobby, because both fields were bound to one
                // view id.
                jsonObject.addProperty("tower_lobby", basicsalary.getText().toString());

                Call<GeneralResponse> call = apiInterface.addvisitorentry("application/json","application/json",jsonObject);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response)
                    {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200)
                        {
                            // Only this callback checks the body for null before reading
                            // status_code.
                            if(response.body() != null)
                            {
                                if(response.body().getstatus_code().equalsIgnoreCase("200"))
                                {
                                    // A non-cancelable dialog shows the server's message. Its OK
                                    // button closes this screen and opens Visitormanagement, so
                                    // the user cannot resubmit the same entry from here.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(VisitorEntry.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK",new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            dialog.dismiss();
                                            Intent intent = new Intent(VisitorEntry.this, Visitormanagement.class);
                                            finish();
                                            startActivity(intent);
                                        }
                                    });
                                    builder.show();
                                }
                                else
                                {
                                    progress.dismiss();
                                    Toast.makeText(VisitorEntry.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            else
                            {
                                progress.dismiss();
                                Toast.makeText(VisitorEntry.this, "No Data Found.", Toast.LENGTH_LONG).show();

                            }
                        }
                        else
                        {
                            progress.dismiss();
                            // Retrofit's body() is null for non-2xx codes, so those show the
                            // generic text. getMsg is read only for other 2xx codes such as 201.
                            Toast.makeText(VisitorEntry.this, response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t)
                    {
                        progress.dismiss();
                        Toast.makeText(VisitorEntry.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            progress.dismiss();
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(),"Visitorentry, addvisitor");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        try
        {
            // A cancelled capture returns a result other than RESULT_OK, so the earlier image and
            // its string stay unchanged.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            {

                // If the result has no extras or no bitmap, the exception goes to the catch block
                // below, and ownerimage keeps its previous value.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                emp_pic.setImageBitmap(bitmap);
                ownerimage = getEncoded64ImageStringFromBitmap(bitmap);
            }
            if(requestCode == 2 && resultCode == Activity.RESULT_OK)
            {

                photobitmap = (Bitmap) data.getExtras().get("data");
                rcimage.setImageBitmap(photobitmap);
                // A non-empty rcimagee is what the "Document of Proof" check in both buttons
                // tests.
                rcimagee = getEncoded64ImageStringFromBitmap(photobitmap);

            }
        }
        catch (Exception e)
        {
            runOnUiThread(new Runnable()
            {

                @Override
                public void run()
                {
                    if (networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(),"Visitorentry, onacivityresult");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }

    }
    /**
     * Compresses the bitmap to JPEG at quality 70 and Base64-encodes the bytes with NO_WRAP, so
     * the string has no line breaks and fits a single JSON value. The bitmap must be non-null. The
     * result is what ownerimage and rcimagee hold.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);
        return imgString;
    }

    /**
     * Scans the items in order and compares their text case-insensitively, returning the first
     * match; "abc" among ["Select Tenant", "ABC"] gives 1. A null or unmatched string gives 0,
     * which is the placeholder in both spinners.
     */
    private int getIndex(Spinner spinner, String myString)
    {
        for (int i = 0; i < spinner.getCount(); i++)
        {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString))
            {
                return i;
            }
        }
        return 0;
    }

}
