/*
 * Screen that only inflates the supporttickets layout and looks up its toolbar, without using it
 * further.
 */
package airtel.newapp.airtelapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Supporttickets extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supporttickets);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

    }
}
