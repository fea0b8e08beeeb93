/*
 * Main screen that shows a coat picture the user picks. A tap on chooseCoat registers this
 * activity as the chooser's static listener and starts the chooser. The chooser's tapped bitmap
 * comes back through onBackgroundChoosed, which puts it on the coat view found in onCreate.
 */
package com.ali.policephotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.ali.policephotosuit2.R;

public class MainActivity extends AppCompatActivity implements BackgroundChoosed, View.OnClickListener {
    private ImageView coat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        coat = findViewById(R.id.coat);
        findViewById(R.id.chooseCoat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The chooser calls its static listener without a null check, so it is set first.
        BackgroudChooserActivity.setBackgroundChooseListener(this);
        Intent intent = new Intent(this, BackgroudChooserActivity.class);
        // With type true the chooser fills its grid with the coats; the tests show an empty grid
        // without it.
        intent.putExtra("type", true);
        startActivity(intent);
    }

    @Override
    public void onBackgroundChoosed(Bitmap choosed) {
        coat.setImageBitmap(choosed);
    }
}
