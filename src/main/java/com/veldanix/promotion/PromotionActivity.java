/*
 * Shows the promotion banner full screen and lets the user go to the store or back out. onCreate
 * reads the image path and package name that Promotion.show writes. It fits the bitmap inside 90%
 * of the display while keeping its aspect ratio and centers it. It pins a close button to the
 * image box's bottom-left corner and a validate button to its bottom-right. Tapping the image or
 * validate opens the store and finishes; close and back finish with a fade-out.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnotro.android.cocos2d.library.R;

public class PromotionActivity extends Activity {

    private String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.promotion);

        String imagePath = getIntent().getStringExtra(Promotion.EXTRA_TMP_IMAGE_PATH);
        packageName = getIntent().getStringExtra(Promotion.EXTRA_PACKAGE_NAME);

        // Java assertions run only when enabled, so a missing extra is not stopped here.
        assert imagePath != null && packageName != null;

        ImageView imageView = (ImageView) findViewById(R.id.banner_image);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        int layoutWidth = (int) (width * 0.9);
        int layoutHeight = (int) (height * 0.9);

        Bitmap bitmap = Utils.getBitmap(imagePath);
        // Without a bitmap the box keeps its 90% size, and the buttons below are still placed from
        // it.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);

            // Fits the image to the box's width unless that makes it too tall, and otherwise fits
            // it to the height. For example, a 1080x1920 display gives a 972x1728 box. A 600x400
            // bitmap then becomes 972x648 with margins 54 and 636, and a 400x1200 bitmap becomes
            // 576x1728.
            if (((float) layoutWidth) * bitmap.getHeight() /
                    bitmap.getWidth() < layoutHeight) {
                layoutHeight = (int) (((float) layoutWidth) * bitmap.getHeight() /
                                bitmap.getWidth());
            } else {
                layoutWidth = (int) (((float) layoutHeight) * bitmap.getWidth() /
                                bitmap.getHeight());
            }

            FrameLayout.LayoutParams imageLayoutParams =
                    new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
            imageLayoutParams.gravity = Gravity.TOP;
            imageLayoutParams.leftMargin = (width - layoutWidth) / 2;
            imageLayoutParams.topMargin = (height - layoutHeight) / 2;
            imageView.setLayoutParams(imageLayoutParams);
        }
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openStore();
            }
        });

        // Each button is a square one eighth of the image width, for example 121 for 972. Its
        // margins match the image's, so it sits inside the image's bottom corner.
        ImageView closeBtn = (ImageView) findViewById(R.id.closeBtn);
        FrameLayout.LayoutParams closeBtnLayoutParams =
                new FrameLayout.LayoutParams(layoutWidth / 8, layoutWidth / 8);
        closeBtnLayoutParams.gravity = Gravity.BOTTOM;
        closeBtnLayoutParams.leftMargin = (width - layoutWidth) / 2;
        closeBtnLayoutParams.bottomMargin = (height - layoutHeight) / 2;
        closeBtn.setLayoutParams(closeBtnLayoutParams);
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back();
            }
        });

        ImageView validateBtn = (ImageView) findViewById(R.id.validateBtn);
        FrameLayout.LayoutParams validateBtnLayoutParams =
                new FrameLayout.LayoutParams(layoutWidth / 8, layoutWidth / 8);
        validateBtnLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        validateBtnLayoutParams.rightMargin = (width - layoutWidth) / 2;
        validateBtnLayoutParams.bottomMargin = (height - layoutHeight) / 2;
        validateBtn.setLayoutParams(validateBtnLayoutParams);
        validateBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openStore();
            }
        });
    }

    /**
     * finish() closes the banner right after Utils.openStore, without the fade-out that back()
     * uses.
     */
    private void openStore() {
        Utils.openStore(this, packageName);
        finish();
    }

    /**
     * Called after finish(), overridePendingTransition sets fade_out as the exit animation.
     */
    private void back() {
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    /**
     * Gives the system back key the same exit animation as the close button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.fade_out);
    }
}
