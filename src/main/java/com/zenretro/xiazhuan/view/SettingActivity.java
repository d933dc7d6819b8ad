/*
 * Settings screen that wires its menu listeners and posts message 1 to the handler on load. It
 * also runs the avatar flow. A result for request 168 or 169 launches the system crop intent as
 * request 170. The bitmap returned for 170 is downscaled and compressed, then saved by
 * SaveAvatarTask on a new thread. A result for request code 0 posts message 1 again, but only if
 * it is RESULT_OK. Back finishes with RESULT_OK.
 */
package com.zenretro.xiazhuan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.zenretro.xiazhuan.R;
import com.zenretro.xiazhuan.utils.ImageFiles;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@SuppressLint("HandlerLeak")
public class SettingActivity extends BaseActivity {
    Handler handler = new SettingHandler(this);
    private Bitmap avatar;

    /**
     * Encodes to PNG, decodes only the bounds, then decodes again with an inSampleSize chosen from
     * the longer side. A 640x480 image is wider than 130, so be = (int)(640/130) = 4. A 480x640
     * image is taller than 160, so be = 640/160 = 4. A square image matches neither branch and
     * keeps be = 1.
     */
    private Bitmap scaleAndCompress(Bitmap image) {
        Bitmap bitmap = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // If the first encoding is over 200 KB, the bytes are reset and encoded again at quality
        // 50.
        if (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream returns no pixels and only fills outWidth and
        // outHeight.
        newOpts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //自定义宽度和高度
        float hh = 160f;
        float ww = 130f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // This guard keeps inSampleSize at least 1.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;
        // The first stream was consumed by the bounds pass, so the same bytes are wrapped in a new
        // stream.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return compressQuality(bitmap);
    }

    /**
     * Encodes at quality 100, then re-encodes while the bytes exceed 200 KB. The first pass in the
     * loop still uses 100, and later passes use 90, 80 and so on. The final bytes are decoded back
     * into a new Bitmap.
     */
    private Bitmap compressQuality(Bitmap image) {
        Bitmap bitmap = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 takes the else branch and only posts message 1 when the result is OK.
        if (requestCode != 0) {
            Intent i = new Intent("com.android.camera.action.CROP");
            // With no result Intent the capture Uri from ImageFiles is used, otherwise the Uri the
            // result carries.
            Uri imageUri = data == null ? ImageFiles.getCaptureUri() : data.getData();
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                // Requests 168 and 169 build the same crop request. Both are chained to request
                // 170.
                case 168:
                    try {
                        i.setDataAndType(imageUri, "image/*");
                        i.putExtra("crop", true);
                        i.putExtra("aspectX", 1);
                        i.putExtra("aspectY", 1);
                        // The output is 160x130 even though the aspect ratio is 1:1. return-data
                        // is true, so the cropped bitmap comes back in the "data" extra read under
                        // case 170.
                        i.putExtra("outputX", 160);
                        i.putExtra("outputY", 130);
                        i.putExtra("return-data", true);
                        i.putExtra(MediaStore.EXTRA_OUTPUT, ImageFiles.getCropUri());
                        startActivityForResult(i, 170);
                    } catch (Exception e) {
                        showToast("无法裁剪图片");
                    }
                    break;
                case 169:
                    try {
                        i.setDataAndType(imageUri, "image/*");
                        i.putExtra("crop", true);
                        i.putExtra("aspectX", 1);
                        i.putExtra("aspectY", 1);
                        i.putExtra("outputX", 160);
                        i.putExtra("outputY", 130);
                        i.putExtra("return-data", true);
                        i.putExtra(MediaStore.EXTRA_OUTPUT, ImageFiles.getCropUri());
                        startActivityForResult(i, 170);
                    } catch (Exception e) {
                        showToast("无法裁剪图片");
                    }
                    break;
                case 170:
                    try {
                        // A null data or null extras throws here, and the catch shows the
                        // avatar-failure toast.
                        Bundle extras = data.getExtras();
                        avatar = (Bitmap) extras.get("data");
                        Bitmap bitmap = scaleAndCompress(avatar);
                        File file = new File(ImageFiles.imageDir, "xiazhuan_temp.png");
                        // Any earlier temp file is deleted before the save thread starts.
                        if (file.exists()) file.delete();
                        new Thread(new SaveAvatarTask(this, bitmap)).start();
                    } catch (Exception e) {
                        showToast("头像获取失败");
                    }
                    break;
                }
            }
        } else {
            if (resultCode == Activity.RESULT_OK) handler.sendEmptyMessage(1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and calls setResultFinish before super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) setResultFinish(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new SettingBackListener(this));
        findViewById(R.id.modifyuserinfo).setOnClickListener(new SettingModifyUserInfoListener(this));
        findViewById(R.id.privacy).setOnClickListener(new SettingPrivacyListener(this));
        findViewById(R.id.opinion).setOnClickListener(new SettingOpinionListener(this));
        findViewById(R.id.checkupdate).setOnClickListener(new SettingCheckUpdateListener(this));
        findViewById(R.id.qq).setOnClickListener(new SettingKaitongListener(this));
        findViewById(R.id.exitbtn).setOnClickListener(new SettingExitListener(this));
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onLoadContentView() {
        setContentView(R.layout.activity_settings);
    }

}
