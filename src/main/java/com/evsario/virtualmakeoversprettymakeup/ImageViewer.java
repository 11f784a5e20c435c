/*
 * Full-screen viewer that decodes the file named by the PhotoFile extra into the image view, with
 * a back control that closes the screen.
 */
package com.evsario.virtualmakeoversprettymakeup;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelnovia.easycam.photoeditor.R;

/**
 * Shows one photo of the gallery, the file of the "PhotoFile" extra.
 */
public class ImageViewer extends Activity {
    public ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        photoView = (ImageView) findViewById(R.id.ivPhoto);
        // Decodes at full size with no sampling; an unreadable file gives null, which leaves the
        // view empty.
        photoView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("PhotoFile")));
        findViewById(R.id.vBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
