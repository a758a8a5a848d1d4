/*
 * Shows the last input step of the certificate form, where the user supplies a photo. A dialog
 * chooses camera or gallery, both opened through PictureSelector. Either route crops to a square
 * with UCrop into the app's external SXJK folder and compresses with Luban. The crop engine
 * records the output file in the shared path field. The result callbacks draw the preview from
 * that file. The next button checks that the file exists, then forwards it with the profile values
 * to ZSPictureActivity.
 */
package com.velmera.bodyhealth.activity.rxbg.certificate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.PicSelectDialog;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.utils.GlideEngine;
import com.velmera.bodyhealth.utils.ImageLoaderUtils;
import com.velmera.bodyhealth.utils.StringUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class ZSActivity4 extends BaseActivity {
    public static ZSActivity4 instance;

    private ImageView imgUploadPic;

    private String gender = "1";
    /**
     * path holds the crop output file. ImageCropEngine sets it before the crop runs, and the
     * result callbacks and the next button read it.
     */
    private String name, age, path, weightOld, weightNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsactivity4);
    }

    @Override
    protected void initView() {
        instance = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("领取证书");
        findViewById(R.id.tv_next).setOnClickListener(this);
        imgUploadPic = findViewById(R.id.imgUploadPic);
        imgUploadPic.setOnClickListener(this);

        // These extras come from ZSActivity3 under the keys it writes.
        name = getIntent().getStringExtra("stringName");
        age = getIntent().getStringExtra("stringAge");
        gender = getIntent().getStringExtra("stringGender");
        weightOld = getIntent().getStringExtra("weightOld");
        weightNew = getIntent().getStringExtra("weightNew");
        Log.d("zsdebug",name+age+gender+weightNew+weightOld);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.imgUploadPic:
                // The dialog routes its camera and picture buttons to the two pickers and
                // dismisses itself after each choice. The close button only dismisses it.
                new PicSelectDialog(this, "上传头像", R.style.dialog, new PicSelectDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, View view) {
                        switch (view.getId()) {
                            case R.id.camera:
                                openCamera();
                                dialog.dismiss();
                                break;
                            case R.id.picture:
                                openMyPicture();
                                dialog.dismiss();
                                break;
                            case R.id.titleClose:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.tv_next:
                // Moving on requires that a crop has finished, because path is set in onStartCrop
                // and its file exists only once the crop is written.
                if (StringUtil.isBlank(path) || !new File(path).exists()) {
                    toast("请选择一张图片");
                    return;
                }
                // Extras here use different keys from the earlier screens: "name", "gender",
                // "weightnew", "weightold" and "path". Age is not included.
                startActivity(new Intent(this, ZSPictureActivity.class).putExtra("name", name).putExtra("gender", gender)
                         .putExtra("weightnew",weightNew).putExtra("weightold",weightOld).putExtra("path", path));
                break;
        }
    }

    private void openMyPicture() {
        // The gallery allows images only, in single-selection mode. It uses Glide for thumbnails
        // and the same crop and compress engines as the camera.
        forSelectResult(PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setCropEngine(new ImageCropEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE));
    }

    /**
     * The preview is decoded from path, the crop output recorded by ImageCropEngine, so it shows
     * the cropped square rather than the raw pick.
     */
    private void forSelectResult(PictureSelectionModel model) {
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia media : result) {
                    imgUploadPic.setBackground(new BitmapDrawable(BitmapFactory.decodeFile(path)));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openCamera() {
        // The camera route uses the same crop and compress engines but sets no gallery style or
        // image engine.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            imgUploadPic.setBackground(new BitmapDrawable(BitmapFactory.decodeFile(path)));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * The class is non-static because it writes the activity's path field and calls getSandboxPath
     * and buildOptions.
     */
    private class ImageCropEngine implements CropEngine {

        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                                ArrayList<LocalMedia> dataSource, int requestCode) {
            String currentCropPath = currentLocalMedia.getAvailablePath();
            Uri inputUri;
            // Content or http addresses are already URIs and are parsed as they are. Plain file
            // paths are wrapped by Uri.fromFile so they get a file scheme.
            if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
                inputUri = Uri.parse(currentCropPath);
            } else {
                inputUri = Uri.fromFile(new File(currentCropPath));
            }
            // The output name comes from DateUtils.getCreateFileName with a "CROP_" prefix plus
            // ".jpg", and the file is placed in the sandbox folder.
            String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getSandboxPath(), fileName));
            UCrop.Options options = buildOptions();
            ArrayList<String> dataCropSource = new ArrayList<>();
            // Every selected item's path is handed to UCrop, so a multi-item selection could be
            // cropped in turn.
            for (int i = 0; i < dataSource.size(); i++) {
                dataCropSource.add(dataSource.get(i).getAvailablePath());
            }

            UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
            // path is recorded before cropping starts. If the crop is abandoned, the file never
            // appears, which is what the existence check on the next button catches.
            path = destinationUri.getPath();
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // The context is checked with ImageLoaderUtils before Glide loads anything.
                    // The 200 by 200 override keeps the decoded preview small.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    Glide.with(context).load(url).override(200, 200).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight,
                                      UCropImageEngine.OnCallbackListener<Bitmap> call) {
                }


            });
            // Starting through the fragment with its request code delivers the crop result back to
            // the selector's fragment.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * The class is static because it uses no activity state; everything it needs arrives as
     * arguments.
     */
    private static class ImageCompressEngine implements CompressEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call) {
            List<Uri> source = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                String availablePath = media.getAvailablePath();
                // This uses the same URI rule as the crop engine: content and http paths are
                // parsed, and local paths are wrapped as files.
                Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)
                        ? Uri.parse(availablePath) : Uri.fromFile(new File(availablePath));
                source.add(uri);
            }
            // With nothing to compress, the list goes straight back so the selector is not left
            // waiting.
            if (source.size() == 0) {
                call.onCall(list);
                return;
            }
            // With ignoreBy(100), Luban leaves files under 100 KB uncompressed. The filter only
            // lets local image paths through, never http ones.
            Luban.with(context).load(source).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                }
            }).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // The original extension is kept. For example, "a.png" gives a "CMP_" name
                    // ending ".png", and a name with no dot gets ".jpg".
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int i, File compressFile) {
                    LocalMedia media = list.get(i);
                    // A compressed file that exists marks the item compressed. On Android Q and
                    // later it also becomes the sandbox path; earlier versions get null there.
                    if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                        media.setCompressed(true);
                        media.setCompressPath(compressFile.getAbsolutePath());
                        media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                    }
                    // The list is returned when the last index reports. For example, with one
                    // image, i is 0 and list.size() - 1 is 0.
                    if (i == list.size() - 1) {
                        call.onCall(list);
                    }
                }

                @Override
                public void onError(int i, Throwable e) {
                    // Index -1 names no item, so there is nothing to reset for it. A failed real
                    // item is cleared back to uncompressed.
                    if (i != -1) {
                        LocalMedia media = list.get(i);
                        media.setCompressed(false);
                        media.setCompressPath(null);
                        media.setSandboxPath(null);
                        if (i == list.size() - 1) {
                            call.onCall(list);
                        }
                    }
                }
            }).launch();
        }
    }


    /**
     * The crop settings are a fixed 1:1 square with the grid shown, output to the sandbox folder,
     * and zoom allowed up to 100 times.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();

        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1, 1);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);

        return options;
    }

    private String getSandboxPath() {
        // The SXJK folder is created under the app's external files directory if missing. The path
        // is returned with a trailing separator so callers can append a file name directly.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "SXJK");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }
}
