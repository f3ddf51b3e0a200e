package airtel.newapp.airtelapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVehicles extends AppCompatActivity {
    private APIInterfacee apiInterface;
    int SELECT_PICTURE = 200;
    int SELECT_PICTURE1 = 300;
    int SELECT_PICTURERCTWO = 400;
    int SELECT_PICTURERCTHREE = 500;
    int SELECT_PICTURERCFOUR = 600;
    int SELECT_PICTURERCFIFE = 700;
    ImageView emp_pic;
    Bitmap photobitmap, photobitmap2, photobitmap3, photobitmap4,photobitmap5;
    NetworkConnection networkConnection = new NetworkConnection();
    ProgressDialog progress;

    ImageView rcimage,rcimage2,rcimage3,rcimage4,rcimage5;
    String[] slotname5 = null;
    String[] slotid5 = null;
    Spinner parkingslots5;
    String stringslotname5;
    /**
     * Starts at "0", the id given to the placeholder entry, so no slot counts as chosen until the
     * user picks one.
     */
    String stringslotid5 = "0";
    /**
     * The RC image strings start as a single space and ownerimage starts as "". A picture is only
     * encoded into them after a successful camera or gallery result.
     */
    String rcimagee = " ";
    String rcimagee2 = " ";
    String rcimagee3 = " ";
    String rcimagee4 = " ";
    String rcimagee5 = " ";
    String ownerimage = "";
    Spinner departmentspinner;
    String[] departmentname = null;
    String[] departmentid = null;
    String stringdepartmentname;
    String stringdepartmentid = "0";
    ArrayAdapter<String> departmentadapter;
    Spinner designatinspinner,vehicles;
    String stringdesignationid = "0";
    String[] designationname = null;
    String[] designationid = null;
    String stringdesignationname;
    ArrayAdapter<String> designationadapter;

    private void Slotslist5() {
        try {
            if (networkConnection.getConnection(this)) {
                Call<SlotArraylist> abc5 = apiInterface.getslotlist("application/json", "application/json");
                abc5.enqueue(new Callback<SlotArraylist>() {
                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        // The dialog is dismissed before the status code is checked, so it closes
                        // on success and on error alike.
                        progress.dismiss();
                        // Only HTTP 200 is handled here. The slot response is not checked for
                        // status_code, unlike the department and designation lists.
                        if (response.code() == 200) {
                            // Index 0 is kept for the "Select" placeholder with id "0", so slot
                            // ids and names sit at i + 1. Both arrays are one longer than the
                            // server list and must stay the same length, because the spinner
                            // position indexes both of them.
                            slotname5 = new String[response.body().getSlotData().size() + 1];
                            slotid5 = new String[response.body().getSlotData().size() + 1];
                            slotname5[0] = "Select";
                            slotid5[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData assetData = response.body().getSlotData().get(i);
                                slotid5[i + 1] = assetData.getid();
                                slotname5[i + 1] = assetData.getslot_name();
                            }

                            String currency = "";

                            // This looks for the name that belongs to the slot id already held, so
                            // a chosen slot is still selected after the list is rebuilt. If
                            // nothing matches, currency stays "" and that is what gets passed on.
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                if (slotid5[i + 1].equalsIgnoreCase(stringslotid5)) {
                                    currency = slotname5[i + 1];
                                    break;
                                }
                            }


                            // The adapter is created from slotname5 here, so the arrays must be
                            // filled before this call.
                            SetSlotName5();

                            // The selection is set before the listener is attached on the next
                            // line.
                            parkingslots5.setSelection(getIndex(parkingslots5, currency));

                            parkingslots5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    try {
                                        progress.dismiss();
                                        // Position i comes from the adapter built on slotname5, so
                                        // it is a valid index into both slot arrays. Any exception
                                        // is swallowed, which leaves the earlier values in place.
                                        stringslotname5 = slotname5[i];
                                        stringslotid5 = slotid5[i];
                                    } catch (Exception ee) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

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
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            // Deviceinfo is built from the exception text and a tag that names this screen and
            // list. It is only sent while a connection is available.
            runOnUiThread(new Runnable() {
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 1 is tested with its own if, not as part of the else-if chain. Code 2
            // starts the chain, so one result can match code 1 and still be checked against the
            // codes below.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // Camera results carry a small thumbnail in the "data" extra. These bitmaps are
                // encoded without going through getResizedBitmap.
                photobitmap = (Bitmap) data.getExtras().get("data");
                rcimage.setImageBitmap(photobitmap);
                rcimagee = getEncoded64ImageStringFromBitmap(photobitmap);
                System.out.println(rcimagee + " assetimagee");
            }

            if (requestCode == 2 && resultCode == RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                emp_pic.setImageBitmap(bitmap);
                ownerimage = getEncoded64ImageStringFromBitmap(bitmap);
                // This prints rcimagee, not ownerimage.
                System.out.println(rcimagee + " assetimagee");
            }

            else if (requestCode == 12 && resultCode == RESULT_OK) {
                photobitmap2 = (Bitmap) data.getExtras().get("data");
                rcimage2.setImageBitmap(photobitmap2);
                rcimagee2 = getEncoded64ImageStringFromBitmap(photobitmap2);
                System.out.println(rcimagee + " assetimagee");
            }

            else if (requestCode == SELECT_PICTURERCTWO && resultCode == RESULT_OK) {
                // Gallery picks return a content Uri. The bitmap is loaded in full and then scaled
                // so its longer side is 400 before it is shown and encoded.
                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // The bitmap is loaded on the calling thread before resizing.
                    photobitmap2 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap2 = getResizedBitmap(photobitmap2, 400);
                    rcimage2.setImageBitmap(photobitmap2);
                    rcimagee2 = getEncoded64ImageStringFromBitmap(photobitmap2);
                }

            }
            else if (requestCode == 13 && resultCode == RESULT_OK) {
                photobitmap3 = (Bitmap) data.getExtras().get("data");
                rcimage3.setImageBitmap(photobitmap3);
                rcimagee3 = getEncoded64ImageStringFromBitmap(photobitmap3);
            }
            else if (requestCode == SELECT_PICTURERCTHREE && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    photobitmap3 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap3 = getResizedBitmap(photobitmap3, 400);
                    rcimage3.setImageBitmap(photobitmap3);
                    rcimagee3 = getEncoded64ImageStringFromBitmap(photobitmap3);
                }

            }
            else if (requestCode == 14 && resultCode == RESULT_OK) {
                photobitmap4 = (Bitmap) data.getExtras().get("data");
                rcimage4.setImageBitmap(photobitmap4);
                rcimagee4 = getEncoded64ImageStringFromBitmap(photobitmap4);
            }
            else if (requestCode == SELECT_PICTURERCFOUR && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    photobitmap4 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap4 = getResizedBitmap(photobitmap4, 400);
                    rcimage4.setImageBitmap(photobitmap4);
                    rcimagee4 = getEncoded64ImageStringFromBitmap(photobitmap4);
                }

            }

            else if (requestCode == 15 && resultCode == RESULT_OK) {
                photobitmap5 = (Bitmap) data.getExtras().get("data");
                rcimage5.setImageBitmap(photobitmap5);
                rcimagee5 = getEncoded64ImageStringFromBitmap(photobitmap5);
            }
            else if (requestCode == SELECT_PICTURERCFIFE && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    photobitmap5 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap5 = getResizedBitmap(photobitmap5, 400);
                    rcimage5.setImageBitmap(photobitmap5);
                    rcimagee5 = getEncoded64ImageStringFromBitmap(photobitmap5);
                }

            }

            else if (requestCode == SELECT_PICTURE1 && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    photobitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap = getResizedBitmap(photobitmap, 400);
                    rcimage.setImageBitmap(photobitmap);
                    rcimagee = getEncoded64ImageStringFromBitmap(photobitmap);
                }

            } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // The owner photo resized from the gallery is not stored in a field, only
                    // shown and encoded into ownerimage.
                    Bitmap resizedBitmap = getResizedBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri), 400);
                    emp_pic.setImageBitmap(resizedBitmap);
                    ownerimage = getEncoded64ImageStringFromBitmap(resizedBitmap);
                }

            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, activity");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 70 drops any alpha channel. The result size depends on the image
        // content, not only on its pixel count.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // NO_WRAP keeps the Base64 text on one line with no newlines, so it can go into a JSON
        // field as is.
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);
        return imgString;
    }


    private void Departlist(){
        try {
            if (networkConnection.getConnection(this)) {
                Call<DepartmentataArraylist> abc5 = apiInterface.getdepartmentdata("application/json", "application/json");
                abc5.enqueue(new Callback<DepartmentataArraylist>() {
                    @Override
                    public void onResponse(Call<DepartmentataArraylist> call, Response<DepartmentataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // The HTTP code and the status_code string in the body must both be
                            // "200". Otherwise the server message is shown in a toast.
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // The same layout as the slot list applies: the placeholder
                                // "Select Department" with id "0" sits at index 0, and server rows
                                // start at index 1.
                                departmentname = new String[response.body().getDeaprtmentData().size() + 1];
                                departmentid = new String[response.body().getDeaprtmentData().size() + 1];
                                departmentname[0] = "Select Department";
                                departmentid[0] = "0";
                                for (int i = 0; i < response.body().getDeaprtmentData().size(); i++) {
                                    DeaprtmentData assetData = response.body().getDeaprtmentData().get(i);
                                    departmentid[i + 1] = assetData.getid();
                                    departmentname[i + 1] = assetData.getdepartment_name();
                                }

                                String currency = "";

                                // Restores the department selected earlier by matching its id
                                // against the new list. An id that is missing from the list leaves
                                // currency empty.
                                for (int i = 0; i < response.body().getDeaprtmentData().size(); i++) {
                                    if (departmentid[i + 1].equalsIgnoreCase(stringdepartmentid)) {
                                        currency = departmentname[i + 1];
                                        break;
                                    }
                                }


                                SetDepartmentname();

                                departmentspinner.setSelection(getIndex(departmentspinner, currency));

                                departmentspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {
                                            progress.dismiss();
                                            stringdepartmentname = departmentname[i];
                                            // stringdepartmentid stays "0" while the placeholder
                                            // is selected.
                                            stringdepartmentid = departmentid[i];
                                        } catch (Exception ee) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DepartmentataArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, departlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    private void SetDepartmentname() {
        try {
            // The adapter uses the application context and the departmentname array as it stands
            // at this moment. Any exception, for example from a null array, is swallowed and the
            // spinner is left unchanged.
            departmentadapter = new ArrayAdapter<>(
                    getApplicationContext(), android.R.layout.simple_spinner_item, departmentname);
            departmentspinner.setAdapter(departmentadapter);
            departmentadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception ee) {

        }
    }

    private void SetDesignation() {
        try {

            // The designationname array must already be filled. A null array throws, and that
            // exception is swallowed here.
            designationadapter = new ArrayAdapter<>(
                    getApplicationContext(), android.R.layout.simple_spinner_item, designationname);
            designatinspinner.setAdapter(designationadapter);
            designationadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception ee) {

        }
    }
    private void Designationlist(){
        try {
            if (networkConnection.getConnection(this)) {
                Call<DesignationArraylist> abc5 = apiInterface.getdesinationlist("application/json", "application/json");
                abc5.enqueue(new Callback<DesignationArraylist>() {
                    @Override
                    public void onResponse(Call<DesignationArraylist> call, Response<DesignationArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // Like the department list, this needs both HTTP 200 and status_code
                            // "200".
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // "Select Designation" with id "0" takes index 0, and the server
                                // rows are shifted up by one.
                                designationname = new String[response.body().getDesignationData().size() + 1];
                                designationid = new String[response.body().getDesignationData().size() + 1];
                                designationname[0] = "Select Designation";
                                designationid[0] = "0";
                                for (int i = 0; i < response.body().getDesignationData().size(); i++) {
                                    DesignationData assetData = response.body().getDesignationData().get(i);
                                    designationid[i + 1] = assetData.getid();
                                    designationname[i + 1] = assetData.getdesignation_name();
                                }

                                String currency = "";

                                // Reselects the designation whose id equals stringdesignationid,
                                // so the choice survives a reload of the list.
                                for (int i = 0; i < response.body().getDesignationData().size(); i++) {
                                    if (designationid[i + 1].equalsIgnoreCase(stringdesignationid)) {
                                        currency = designationname[i + 1];
                                        break;
                                    }
                                }


                                SetDesignation();

                                designatinspinner.setSelection(getIndex(designatinspinner, currency));

                                designatinspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {
                                            progress.dismiss();
                                            stringdesignationname = designationname[i];
                                            // Spinner position and array index match because the
                                            // adapter was built from designationname.
                                            stringdesignationid = designationid[i];
                                        } catch (Exception ee) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, designationlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    // Scales the bitmap so its longer side is maxSize, keeping the aspect ratio.
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Width over height decides the branch. 800x600 gives 1.333, so width becomes 400 and
        // height 400/1.333 = 300. 600x800 gives 0.75, so height becomes 400 and width 300. A
        // square image (ratio exactly 1) takes the else branch and becomes 400x400. Images smaller
        // than maxSize are scaled up, not left alone.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // The int cast truncates, so a very wide image can end up with a height of 0.
            // createScaledBitmap rejects a zero size.
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // The true flag turns on filtering when scaling. The source bitmap is returned as a new
        // scaled copy and is not recycled here.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
