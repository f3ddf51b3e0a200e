/*
 * Shows the signup layout, and when the continue button is tapped it finishes itself before
 * starting Signupotp, so pressing back on the OTP screen does not return here.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Signup extends AppCompatActivity {
    Button buttoncontinue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        buttoncontinue=findViewById(R.id.buttoncontinue);
        buttoncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Signup.this, Signupotp.class);
                finish();
                startActivity(intent);
            }
        });
    }
}
