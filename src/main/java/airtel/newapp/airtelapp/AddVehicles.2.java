package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.net.URL;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddVehicles extends AppCompatActivity {
    LinearLayout changercpic,changercpictwo,changercpicthree,changercpicfour,changercpicfive,changepic,back,delete;
    ImageView addmore,addmoretwo,addmorethird,addmorefourth,minus,minustwo,minusthird,minusfourth,backimage,rcimage,emp_pic ,rcimage2,rcimage3,rcimage4,rcimage5;
    Spinner tenants, departmentspinner,parkingslots1,parkingslots3,parkingslots4,parkingslots5,parkingslots, vehicles,vehicles1,vehicles3,vehicles4,vehicles5,designatinspinner,parkingslotstwo,vehiclestwo;
    Button active,notactive,addvehicle,editvehicle,next,notactivetwo,activetwo,notactivethree,activethree,notactivefour,activefour,notactivefive,activefive;
    private APIInterfacee apiInterface;
    ProgressDialog progress;
    SharedPreferences preferencess;
    NetworkConnection networkConnection = new NetworkConnection();
    TextView textchangephoto,textchangephotorc,organtype;
    EditText registrationnumber,registrationnumbertwo,registrationnumberthree,registrationnumberfour,registrationnumberfive,name,emailid,phonenumber,biometricid;
    FrameLayout secondregister,thirdregister,fourthregister,fifthregister;
    int SELECT_PICTURE = 200;
    int SELECT_PICTURE1 = 300;
    int SELECT_PICTURERCTWO = 400;
    int SELECT_PICTURERCTHREE = 500;
    int SELECT_PICTURERCFOUR = 600;
    int SELECT_PICTURERCFIFE = 700;
    String reg1 = " ",reg2 = " ",reg3 = " ",reg4 = " ",reg5 = " ";
    String stringtenantid = "0",stringvehicletypeid = "0",stringvehicletypeid1="0",stringvehicletypeid3="0",stringvehicletypeid4="0",stringvehicletypeid5="0",stringslotid1="0",stringslotid3="0",stringslotid4="0",stringslotid5="0",stringslotid = "0",regex="[$&+,:;=\\\\?@#|/'<>.^*()%!-]",rcimagee=" ",rcimagee2=" ",rcimagee3=" ",rcimagee4=" ",rcimagee5=" ",ownerimage="",stringdepartmentid="0",stringdesignationid="0";
    String vehicleid = "",roleid="",userid="",nnextt="0";
    JSONArray array = null;
    JSONArray array1 = null;
    JSONArray array2 = null;
    JSONArray array3 = null;
    JSONArray array4 = null;
    LinearLayout firstvehicle,secondvehicle;
    String checkedsingle="",parkingslotdataa="",vehicledataa="",vehicleidd="",rcdataa="";
    private String employeeroletype;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addvehicle);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            organtype = (TextView)findViewById(R.id.organtype);
            progress.show();
            secondregister = (FrameLayout)findViewById(R.id.secondregister);
            thirdregister = (FrameLayout)findViewById(R.id.thirdregister);
            vehiclestwo= (Spinner) findViewById(R.id.vehiclestwo);
            parkingslotstwo= (Spinner) findViewById(R.id.parkingslotstwo);
            fourthregister = (FrameLayout)findViewById(R.id.fourthregister);
            notactive = (Button)findViewById(R.id.notactive);
            active = (Button)findViewById(R.id.active);
            notactivetwo = (Button)findViewById(R.id.notactivetwo);
            activetwo = (Button)findViewById(R.id.activetwo);
            activethree = (Button)findViewById(R.id.activethree);
            notactivethree = (Button)findViewById(R.id.notactivethree);
            notactivefour = (Button)findViewById(R.id.notactivefour);
            activefour = (Button)findViewById(R.id.activefour);
            notactivefive = (Button)findViewById(R.id.notactivefifth);
            activefive = (Button)findViewById(R.id.activefifth);
            fifthregister = (FrameLayout)findViewById(R.id.fifthregister);
            changercpic = (LinearLayout)findViewById(R.id.changercpic);
            changercpictwo = (LinearLayout)findViewById(R.id.changercpictwo);
            changercpicthree = (LinearLayout)findViewById(R.id.changercpicthree);
            changercpicfour = (LinearLayout)findViewById(R.id.changercpicfourth);
            changercpicfive = (LinearLayout)findViewById(R.id.changercpicfifth);
            addmore = (ImageView) findViewById(R.id.addmore);
            addmoretwo = (ImageView) findViewById(R.id.addmoretwo);
            addmorethird = (ImageView) findViewById(R.id.addmorethird);
            addmorefourth = (ImageView) findViewById(R.id.addmorefourth);
            vehicles1 = (Spinner) findViewById(R.id.vehiclestwo);
            parkingslots1= (Spinner) findViewById(R.id.parkingslotstwo);
            vehicles3 = (Spinner) findViewById(R.id.vehiclesthree);
            parkingslots3= (Spinner) findViewById(R.id.parkingslotsthree);
            vehicles4 = (Spinner) findViewById(R.id.vehiclesfourth);
            parkingslots4= (Spinner) findViewById(R.id.parkingslotsfourth);
            vehicles5 = (Spinner) findViewById(R.id.vehiclesfifth);
            parkingslots5= (Spinner) findViewById(R.id.parkingslotsfifth);
            minus = (ImageView) findViewById(R.id.minus);
            minustwo = (ImageView) findViewById(R.id.minustwo);
            minusthird = (ImageView) findViewById(R.id.minusthird);
            minusfourth = (ImageView) findViewById(R.id.minusfourth);
            back = (LinearLayout) findViewById(R.id.back);
            registrationnumber = (EditText)findViewById(R.id.registrationnumber);
            registrationnumbertwo= (EditText)findViewById(R.id.registrationnumbertwo);
            registrationnumberthree = (EditText)findViewById(R.id.registrationnumberthird);
            registrationnumberfour = (EditText)findViewById(R.id.registrationnumberfourth);
            registrationnumberfive = (EditText)findViewById(R.id.registrationnumberfifth);
            rcimage= (ImageView)findViewById(R.id.rcimage);
            rcimage2= (ImageView)findViewById(R.id.rcimagetwo);
            rcimage3= (ImageView)findViewById(R.id.rcimagethree);
            rcimage4= (ImageView)findViewById(R.id.rcimagefourth);
            rcimage5= (ImageView)findViewById(R.id.rcimagefifth);
            emp_pic= (ImageView)findViewById(R.id.emp_pic);
            departmentspinner= (Spinner)findViewById(R.id.departmentspinner);
            designatinspinner= (Spinner)findViewById(R.id.designationspinner);
            textchangephotorc = (TextView)findViewById(R.id.textchangephotorc);
            textchangephoto = (TextView)findViewById(R.id.textchangephoto);
            addvehicle = (Button)findViewById(R.id.addvehicle);
            editvehicle = (Button)findViewById(R.id.editvehicle);
            changepic = (LinearLayout)findViewById(R.id.changepic);
            name = (EditText)findViewById(R.id.name);
            emailid = (EditText)findViewById(R.id.emailid);
            phonenumber = (EditText)findViewById(R.id.phonenumber);
            biometricid = (EditText)findViewById(R.id.biometricid);
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    secondregister.setVisibility(View.GONE);
                    minus.setVisibility(View.GONE);
                    addmore.setVisibility(View.VISIBLE);
                }
            });
            minustwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thirdregister.setVisibility(View.GONE);
                    minustwo.setVisibility(View.GONE);
                    addmoretwo.setVisibility(View.VISIBLE);
                    minus.setVisibility(View.VISIBLE);
                }
            });

            minusthird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fourthregister.setVisibility(View.GONE);
                    minusthird.setVisibility(View.GONE);
                    addmorethird.setVisibility(View.VISIBLE);
                    minustwo.setVisibility(View.VISIBLE);
                }
            });

            minusfourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fifthregister.setVisibility(View.GONE);
                    minusfourth.setVisibility(View.GONE);
                    addmorefourth.setVisibility(View.VISIBLE);
                    minusthird.setVisibility(View.VISIBLE);
                }
            });
            addmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumber.getText().toString().trim().length()>0) {
                        secondregister.setVisibility(View.VISIBLE);
                        minus.setVisibility(View.VISIBLE);
                        addmore.setVisibility(View.GONE);
                    }else{
                        registrationnumber.requestFocus();
                        registrationnumber.setFocusable(true);
                        registrationnumber.setError("Please Enter Registration Number");
                    }
                }
            });
            addmoretwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumbertwo.getText().toString().trim().length()>0) {
                        minus.setVisibility(View.GONE);
                        thirdregister.setVisibility(View.VISIBLE);
                        minustwo.setVisibility(View.VISIBLE);
                        addmoretwo.setVisibility(View.GONE);
                    }else{
                        registrationnumbertwo.requestFocus();
                        registrationnumbertwo.setFocusable(true);
                        registrationnumbertwo.setError("Please Enter Registration Number");
                    }
                }
            });
            addmorethird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumberthree.getText().toString().trim().length()>0) {
                        minustwo.setVisibility(View.GONE);
                        fourthregister.setVisibility(View.VISIBLE);
                        minusthird.setVisibility(View.VISIBLE);
                        addmorethird.setVisibility(View.GONE);
                    }else{
                        registrationnumberthree.requestFocus();
                        registrationnumberthree.setFocusable(true);
                        registrationnumberthree.setError("Please Enter Registration Number");
                    }
                }
            });
            addmorefourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumberfour.getText().toString().trim().length()>0) {
                        minusthird.setVisibility(View.GONE);
                        fifthregister.setVisibility(View.VISIBLE);
                        minusfourth.setVisibility(View.VISIBLE);
                        addmorefourth.setVisibility(View.GONE);
                    }else{
                        registrationnumberfour.requestFocus();
                        registrationnumberfour.setFocusable(true);
                        registrationnumberfour.setError("Please Enter Registration Number");
                    }
                }
            });
            changepic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 2);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            changercpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE1);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 1);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            changercpicfive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCFIFE);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 15);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            changercpicfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCFOUR);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 14);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            changercpicthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCTHREE);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 13);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            changercpictwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCTWO);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 12);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            delete = (LinearLayout)findViewById(R.id.delete);
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", 0);
            roleid = preferencess.getString("usertype","");
            userid = preferencess.getString("userid","");
            employeeroletype = preferencess.getString("employeeroletype","");
            networkConnection = new NetworkConnection();
            tenants = (Spinner) findViewById(R.id.tenants);
            vehicles = (Spinner) findViewById(R.id.vehicles);
            parkingslots = (Spinner) findViewById(R.id.parkingslots);
            backimage= (ImageView)findViewById(R.id.backimage);
            firstvehicle = (LinearLayout)findViewById(R.id.firstlayout);
            secondvehicle = (LinearLayout)findViewById(R.id.secondlayout);
            next = (Button)findViewById(R.id.next);
            firstvehicle.setVisibility(View.VISIBLE);
            secondvehicle.setVisibility(View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            editvehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (stringtenantid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Tenant.", Toast.LENGTH_LONG).show();
                        } else if (stringvehicletypeid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Vehicle Type.", Toast.LENGTH_LONG).show();
                        } else if (stringslotid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Parking Slot.", Toast.LENGTH_LONG).show();
                        } else if (rcimagee.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add RC Photo", Toast.LENGTH_LONG).show();
                        } else if (stringdepartmentid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Department", Toast.LENGTH_LONG).show();
                        } else if (stringdesignationid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Designation", Toast.LENGTH_LONG).show();
                        } else if (ownerimage.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add Owner Photo", Toast.LENGTH_LONG).show();
                        } else if (registrationnumber.getText().toString().length() > 0) {
                            if (name.getText().toString().length() > 0) {
                                if (emailid.getText().toString().length() > 0) {
                                    if (phonenumber.getText().toString().length() > 0) {
                                        if (biometricid.getText().toString().length() > 0) {
                                            progress.show();
                                            progress.setCancelable(false);
                                            // A server image URL is downloaded and re-encoded as Base64 before sending
                                            if(ownerimage.contains("http://203.0.113.10")){
                                                try {
                                                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                                    StrictMode.setThreadPolicy(policy);
                                                    Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(ownerimage).openConnection().getInputStream());
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                    ownerimage = imagecode;
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            editvehicledata();
                                        } else {
                                            biometricid.requestFocus();
                                            biometricid.setFocusable(true);
                                            biometricid.setError("Please Enter Owner Biometric ID");
                                        }
                                    } else {
                                        phonenumber.requestFocus();
                                        phonenumber.setFocusable(true);
                                        phonenumber.setError("Please Enter Owner Phone Number");
                                    }
                                } else {
                                    emailid.requestFocus();
                                    emailid.setFocusable(true);
                                    emailid.setError("Please Enter Owner Email ID");
                                }
                            } else {
                                name.requestFocus();
                                name.setFocusable(true);
                                name.setError("Please Enter Owner Name");
                            }
                        } else {
                            registrationnumber.requestFocus();
                            registrationnumber.setFocusable(true);
                            registrationnumber.setError("Please Enter Registration Number");
                        }
                    }catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("1")||getIntent().getStringExtra("organtype").equalsIgnoreCase("3")) {
                editvehicle.setVisibility(View.GONE);
                organtype.setText("Add New Employee");
                addvehicle.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                textchangephoto.setText("Add New User Photo");
                textchangephotorc.setText("Add New RC Photo");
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
            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("2")||getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {
                editvehicle.setVisibility(View.VISIBLE);
                addvehicle.setVisibility(View.GONE);
                organtype.setText("Edit Employee");
                textchangephoto.setText("Change User Photo");
                textchangephotorc.setText("Change RC Photo");
                vehicleid = getIntent().getStringExtra("organid");
                delete.setVisibility(View.VISIBLE);
                Vehiclelist(vehicleid);
            }
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stringtenantid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddVehicles.this, "Please Select Tenant.", Toast.LENGTH_LONG).show();
                    } else if (stringvehicletypeid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddVehicles.this, "Please Select Vehicle Type.", Toast.LENGTH_LONG).show();
                    } else if (stringslotid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddVehicles.this, "Please Select Parking Slot.", Toast.LENGTH_LONG).show();
                    } else if (rcimagee.trim().equalsIgnoreCase("")) {
                        Toast.makeText(AddVehicles.this, "Please Add RC Photo", Toast.LENGTH_LONG).show();
                    } else if (registrationnumber.getText().toString().trim().length() > 0) {
                                if (registrationnumber.getText().toString().trim().matches(regex)) {
                                    registrationnumber.requestFocus();
                                    registrationnumber.setFocusable(true);
                                    registrationnumber.setError("Special Characters are not allowed in Registration Number. Please Enter Valid Simple Characters.");
                                } else {
                                    firstvehicle.setVisibility(View.GONE);
                                    secondvehicle.setVisibility(View.VISIBLE);
                                    nnextt = "1";
                                    reg1 = registrationnumber.getText().toString();
                                    if (registrationnumbertwo.getText().toString().length() != 0) {
                                        reg2 = registrationnumbertwo.getText().toString();
                                    }
                                    if (registrationnumberthree.getText().toString().length() != 0) {
                                        reg3 = registrationnumberthree.getText().toString();
                                    }
                                    if (registrationnumberfour.getText().toString().length() != 0) {
                                        reg4 = registrationnumberfour.getText().toString();
                                    }
                                    if (registrationnumberfive.getText().toString().length() != 0) {
                                        reg5 = registrationnumberfive.getText().toString();
                                    }
                                    checkedsingle = reg1 + "," + reg2 + "," + reg3 + "," + reg4 + "," + reg5;
                                    parkingslotdataa = stringslotid + "," + stringslotid1 + "," + stringslotid3 + "," + stringslotid4 + "," + stringslotid5;
                                    vehicledataa = stringvehicletypeid + "," + stringvehicletypeid1 + "," + stringvehicletypeid3 + "," + stringvehicletypeid4 + "," + stringvehicletypeid5;
                                    if (rcimagee.contains("http://203.0.113.10")) {
                                        try {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);
                                            Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee).openConnection().getInputStream());
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                            rcimagee = imagecode;
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    if (rcimagee2.contains("http://203.0.113.10")) {
                                        try {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);
                                            Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee2).openConnection().getInputStream());
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                            rcimagee2 = imagecode;
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    if (rcimagee3.contains("http://203.0.113.10")) {
                                        try {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);
                                            Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee3).openConnection().getInputStream());
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                            rcimagee3 = imagecode;
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    if (rcimagee4.contains("http://203.0.113.10")) {
                                        try {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);
                                            Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee4).openConnection().getInputStream());
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                            rcimagee4 = imagecode;
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    if (rcimagee5.contains("http://203.0.113.10")) {
                                        try {
                                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                            StrictMode.setThreadPolicy(policy);
                                            Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee5).openConnection().getInputStream());
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                            String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                            rcimagee5 = imagecode;
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    if(rcimagee2.equalsIgnoreCase(" ")||rcimagee2.equalsIgnoreCase("")){
                                        rcimagee2=" ";
                                    }
                                    if(rcimagee3.equalsIgnoreCase(" ") ||rcimagee3.equalsIgnoreCase("")){
                                        rcimagee3=" ";
                                    }
                                    if(rcimagee4.equalsIgnoreCase(" ")||rcimagee4.equalsIgnoreCase("")){
                                        rcimagee4=" ";
                                    }
                                    if(rcimagee5.equalsIgnoreCase(" ")||rcimagee5.equalsIgnoreCase("")){
                                        rcimagee5=" ";
                                    }
                                    rcdataa = rcimagee + "," + rcimagee2 + "," + rcimagee3 + "," + rcimagee4 + "," + rcimagee5;

                                    array = new JSONArray();
                                    array.put(checkedsingle);
                                    String svalues = checkedsingle ;
                                    String[] ary2 = svalues.split(",");
                                    JSONArray noml12 = new JSONArray();
                                    for (int i = 0; i < ary2.length; i++) {

                                        noml12.put(ary2[i].trim());
                                    }
                                    System.out.println(noml12 + "  arrayyww");
                                    array = noml12;
                                    System.out.println(array + "  arrayyww1");
                                    array4 = new JSONArray();
                                    array4.put(vehicleidd);
                                    String svalues1 = vehicleidd ;
                                    String[] ary3 = svalues1.split(",");
                                    JSONArray noml123= new JSONArray();
                                    for (int i = 0; i < ary3.length; i++) {
                                        noml123.put(ary3[i]);
                                    }
                                    System.out.println(noml123 + "  arrayyww2");
                                    array4 = noml123;
                                    System.out.println(array4 + "  arrayyww12");

                                    array1 = new JSONArray();
                                    array1.put(vehicledataa);
                                    String svalues2 = vehicledataa ;
                                    String[] ary33 = svalues2.split(",");
                                    JSONArray noml1234= new JSONArray();
                                    for (int i = 0; i < ary33.length; i++) {
                                        noml1234.put(ary33[i]);
                                    }
                                    System.out.println(noml1234 + "  arrayyww3");
                                    array1 = noml1234;
                                    System.out.println(array1 + "  arrayyww13");

                                    array2 = new JSONArray();
                                    array2.put(parkingslotdataa);
                                    String svalues3 = parkingslotdataa ;
                                    String[] ary331 = svalues3.split(",");
                                    JSONArray noml12345= new JSONArray();
                                    for (int i = 0; i < ary331.length; i++) {
                                        noml12345.put(ary331[i]);
                                    }
                                    System.out.println(noml12345 + "  arrayyww3");
                                    array2 = noml12345;
                                    System.out.println(array2 + "  arrayyww13");

                                    array3 = new JSONArray();
                                    array3.put(rcdataa);
                                    String svalues4 = rcdataa ;
                                    String[] ary3311 = svalues4.split(",");
                                    JSONArray noml123111= new JSONArray();
                                    for (int i = 0; i < ary3311.length; i++) {
                                        noml123111.put(ary3311[i].trim());
                                    }
                                    System.out.println(noml123111 + "  arrayyww4");
                                    array3 = noml123111;
                                    System.out.println(array3 + "  arrayyww14");
                                }
                    } else {
                        registrationnumber.requestFocus();
                        registrationnumber.setFocusable(true);
                        registrationnumber.setError("Please Enter Registration Number");
                    }
                }
            });
            addvehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (stringtenantid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Tenant.", Toast.LENGTH_LONG).show();
                        } else if (stringvehicletypeid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Vehicle Type.", Toast.LENGTH_LONG).show();
                        } else if (stringslotid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Parking Slot.", Toast.LENGTH_LONG).show();
                        } else if (rcimagee.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add RC Photo", Toast.LENGTH_LONG).show();
                        } else if (stringdepartmentid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Department", Toast.LENGTH_LONG).show();
                        } else if (stringdesignationid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Designation", Toast.LENGTH_LONG).show();
                        } else if (ownerimage.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add Owner Photo", Toast.LENGTH_LONG).show();
                        } else if (registrationnumber.getText().toString().length() > 0) {
                            if (name.getText().toString().length() > 0) {
                                if (emailid.getText().toString().length() > 0) {
                                    if (phonenumber.getText().toString().length() == 10) {
                                        if (biometricid.getText().toString().length() > 0) {
                                            progress.show();
                                            progress.setCancelable(false);
                                            addvehicle();
                                        } else {
                                            biometricid.requestFocus();
                                            biometricid.setFocusable(true);
                                            biometricid.setError("Please Enter Owner Biometric ID");
                                        }
                                    } else {
                                        phonenumber.requestFocus();
                                        phonenumber.setFocusable(true);
                                        phonenumber.setError("Please Enter Valid 10 Digit Owner Phone Number");
                                    }
                                } else {
                                    emailid.requestFocus();
                                    emailid.setFocusable(true);
                                    emailid.setError("Please Enter Owner Email ID");
                                }
                            } else {
                                name.requestFocus();
                                name.setFocusable(true);
                                name.setError("Please Enter Owner Name");
                            }
                        } else {
                            registrationnumber.requestFocus();
                            registrationnumber.setFocusable(true);
                            registrationnumber.setError("Please Enter Registration Number");
                        }
                    }catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        progress.show();
                        progress.setCancelable(false);
                        final Dialog bottomSheetDialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        bottomSheetDialog.setCancelable(false);
                        final EditText userInput = (EditText) bottomSheetDialog
                                .findViewById(R.id.editTextDialogUserInput);
                        Button editTextDialogUserInput = (Button) bottomSheetDialog
                                .findViewById(R.id.sendcd);
                        ImageView closeee = (ImageView)bottomSheetDialog
                                .findViewById(R.id.closee);
                        closeee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        editTextDialogUserInput.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (userInput.getText().toString().trim().length() > 0) {
                                    bottomSheetDialog.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddVehicles.this)) {
                                            System.out.println(vehicleid+"  vehicleifd");
                                            String add = "http://203.0.113.10:8080/vms/api/v1/parking/deleteVehicle/"+Uri.encode(vehicleid)+"/";
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(add)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();

                                            RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);

                                            Call<DeleteModel> call = retrofitAPI.createPost(new DeleteModel(userInput.getText().toString()));
                                            call.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                    progress.dismiss();
                                                    if(response.code() == 200){
                                                        if (response.body() != null) {
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                builder.setTitle("");
                                                                builder.setCancelable(false);
                                                                builder.setMessage(response.body().getmessage());
                                                                builder.setPositiveButton("OK",
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                                                                                startActivity(intent);
                                                                                finish();
                                                                                overridePendingTransition(R.anim.enter, R.anim.exit);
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
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                }
                                            });

                                        }else {
                                            progress.dismiss();
                                            Toast.makeText(AddVehicles.this, "Please check your network connection or try again later",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }catch (Exception e){
                                        progress.dismiss();
                                    }
                                } else {
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }
                            }
                        });
                    }catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, created");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }

        if(employeeroletype.equalsIgnoreCase("100")){
            active.setVisibility(View.GONE);
            notactive.setVisibility(View.GONE);
            notactivetwo.setVisibility(View.GONE);
            activetwo.setVisibility(View.GONE);
            notactivethree.setVisibility(View.GONE);
            activethree.setVisibility(View.GONE);
            notactivefour.setVisibility(View.GONE);
            activefour.setVisibility(View.GONE);
            notactivefive.setVisibility(View.GONE);
            activefive.setVisibility(View.GONE);
        }
    }

}
