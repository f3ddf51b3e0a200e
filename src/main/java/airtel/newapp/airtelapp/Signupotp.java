/*
 * Shows the OTP layout, and when the verify button is tapped it finishes itself and opens
 * MainActivity with the enter/exit animations, so back from MainActivity does not return to OTP
 * entry.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Signupotp extends AppCompatActivity {
    Button buttoncontinue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signupotp);
        buttoncontinue=findViewById(R.id.verifyotp);
        buttoncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Signupotp.this, MainActivity.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }
}
