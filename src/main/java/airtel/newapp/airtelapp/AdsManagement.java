/*
 * Shows the ads management layout and looks up its toolbar; no listeners or data loading are set
 * up here.
 */
package airtel.newapp.airtelapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AdsManagement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adsmananegement);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
    }
}
