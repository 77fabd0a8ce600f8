/*
 * Screen at the end of the flow: it decodes the file named by the "FinalURI" extra into the image
 * view. The back button acts like the system back key. The share button sends that same file
 * through a system chooser.
 */
package com.solraria.tushar.photo_editer;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the image saved at the "FinalURI" path and shares that file through a chooser.
 */
public class Share_Image extends AppCompatActivity {
    ImageView iv_image;
    ImageButton btn_back;
    Button btn_share;
    String FinalURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_share = (Button) findViewById(R.id.btn_share);
        // The extra is used as a plain file system path: both decodeFile and new File read it that
        // way, not as a Uri string.
        FinalURI = getIntent().getStringExtra("FinalURI");
        // decodeFile returns null when the file cannot be read or decoded, and the view then shows
        // no image.
        iv_image.setImageBitmap(BitmapFactory.decodeFile(FinalURI));

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(FinalURI)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
