/*
 * Admin menu with links to organizations, branches, employees, departments and designations; the
 * first three are hidden when the stored user type is "2". The role is read once in onCreate from
 * the app's "8" preferences under "usertype". Every link, the back row and the system back key
 * finish this screen and then open the chosen activity, so the menu does not stay underneath it.
 */
package airtel.newapp.airtelapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ManageOrganizations extends AppCompatActivity {

    LinearLayout branches,organizations,designations,department,employees,back;
    SharedPreferences preferencess;
    String roleid;
    private static final String TAG = "Manageorganizations";
    NetworkConnection networkConnection = new NetworkConnection();
    ImageView backimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manageorganizations);
        try {
            preferencess = getApplicationContext().getSharedPreferences("8", Context.MODE_PRIVATE);
            // Defaults to "", which does not equal "2", so a missing value shows all five links.
            roleid = preferencess.getString("usertype", "");

            backimage = findViewById(R.id.backimage);
            back = findViewById(R.id.back);
            organizations = findViewById(R.id.organizations);
            department = findViewById(R.id.depatments);
            designations = findViewById(R.id.designations);
            employees = findViewById(R.id.employeesdata);
            branches = findViewById(R.id.branches);

            // Compared ignoring case against the string "2": role "2" sees only departments and
            // designations, and any other value, such as "1", sees every link.
            if(roleid.equalsIgnoreCase("2")){
                organizations.setVisibility(View.GONE);
                branches.setVisibility(View.GONE);
                employees.setVisibility(View.GONE);
                department.setVisibility(View.VISIBLE);
                designations.setVisibility(View.VISIBLE);
            } else {
                organizations.setVisibility(View.VISIBLE);
                branches.setVisibility(View.VISIBLE);
                employees.setVisibility(View.VISIBLE);
                department.setVisibility(View.VISIBLE);
                designations.setVisibility(View.VISIBLE);
            }

            // Every listener follows the same order: build the intent, finish this activity, then
            // start the target, with no transition animation.
            department.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageOrganizations.this, Departments.class);
                    finish();
                    startActivity(intent);
                }
            });
            employees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageOrganizations.this, Employees.class);
                    finish();
                    startActivity(intent);
                }
            });
            // The back row returns to AdminScreen the same way the system back key does.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageOrganizations.this, AdminScreen.class);
                    finish();
                    startActivity(intent);
                }
            });
            branches.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageOrganizations.this, Branches.class);
                    finish();
                    startActivity(intent);
                }
            });
            designations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageOrganizations.this, Designations.class);
                    finish();
                    startActivity(intent);
                }
            });
            organizations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageOrganizations.this, Organizations.class);
                    finish();
                    startActivity(intent);
                }
            });

        } catch (Exception e){
            // Setup failures are sent to Deviceinfo with the label "Manageorganizations,
            // oncreate", and only when a connection is available.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean valueinternet = networkConnection.getConnection(getApplicationContext());
                    if (valueinternet){
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "Manageorganizations, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes the activity by default; AdminScreen is then started explicitly, so back
        // leads to the admin menu.
        super.onBackPressed();
        Intent intent = new Intent(ManageOrganizations.this, AdminScreen.class);
        finish();
        startActivity(intent);
    }
}
