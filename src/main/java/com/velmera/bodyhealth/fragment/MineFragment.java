/*
 * Shows the signed-in user's profile page (nickname and avatar) and lets the user change the
 * avatar, log out, or open the help, about, equity, redeem and profile screens. At creation,
 * getData posts a request for the user info and fills the nickname and avatar views that initView
 * looks up. Changing the avatar runs a chain of steps. A dialog picks gallery or camera, and
 * PictureSelector runs ImageCropEngine, which stores the crop destination in the shared path
 * field. ImageCompressEngine runs next, then the result listener calls upHeadImage, which uploads
 * the file at path and gets its answer in onUploadDone. Server results of 200 take the success
 * branch and 603 sends the user to the login screen.
 */
package com.velmera.bodyhealth.fragment;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.AboutActivity;
import com.velmera.bodyhealth.activity.LoginActivity;
import com.velmera.bodyhealth.activity.MyEquityActivity;
import com.velmera.bodyhealth.activity.ProfileActivity;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.base.BaseFragment;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.UserBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.PicSelectDialog;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.network.UploadUtil;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.GlideEngine;
import com.velmera.bodyhealth.utils.ImageLoaderUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * The fragment implements the upload listener so UploadUtil reports back to it; of the three
 * callbacks, only onUploadDone acts on the report.
 */
public class MineFragment extends BaseFragment implements UploadUtil.OnUploadProcessListener {

    private ImageView imgUploadPic;
    /**
     * Local file path of the latest crop output. ImageCropEngine writes it when a crop starts, and
     * upHeadImage and onUploadDone read it, so the uploaded file and the displayed file are the
     * same one.
     */
    private String path;
    private TextView tvNickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContenLayout(R.layout.fragment_mine);
        super.onCreate(savedInstanceState);
        // The request starts at creation. Its success handler writes to tvNickName and
        // imgUploadPic, so it depends on initView having assigned them before the reply arrives.
        getData();
    }

    @Override
    protected void lazyLoad() {
        // Returns until the base class flags the page both prepared and visible; past that check
        // nothing further is loaded.
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://service.example/health/userInfo/api/getUserInfo";
        OkHttpUtils.getInstance().post(url, hashMap, false, new GsonArrayCallback<UserBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(UserBean bean) {
                // Result 200 fills the nickname and avatar, 603 hands off to the login screen
                // through ActivityMgrUtils, and any other code shows the server's error text.
                if (bean.getResult() == 200) {
                    tvNickName.setText(bean.getData().getNickName());
                    // When the picture address equals the fixed default image, nothing is loaded,
                    // so the avatar view keeps the image the layout gives it.
                    if (!bean.getData().getPictureUrl().equals("http://cdn.example" +
                            "/app_stock_user/55394709620538088.png")) {
                        Glide.with(mActivity).load(bean.getData().getPictureUrl()).into(imgUploadPic);
                    }
                } else if (bean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(mActivity);
                } else {
                    toast(bean.getError());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Every clickable row uses this fragment as its listener and is routed to onNoDoubleClick.
        // The avatar view is also kept in a field because getData and the upload result draw into
        // it.
        tvNickName = (TextView) mContentView.findViewById(R.id.tv_nick_name);
        mContentView.findViewById(R.id.tv_logout).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_about).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_GY).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_Pay).setOnClickListener(this);
        mContentView.findViewById(R.id.ll_DF).setOnClickListener(this);
        mContentView.findViewById(R.id.rl_name_click).setOnClickListener(this);
        imgUploadPic = mContentView.findViewById(R.id.imgUploadPic);
        imgUploadPic.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches on the clicked view id; ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.imgUploadPic:
                //上传头像
                new PicSelectDialog(mActivity, "上传头像", R.style.dialog, new PicSelectDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, View v) {
                        // Gallery and camera both dismiss the dialog after starting their picker;
                        // the close button only dismisses.
                        switch (v.getId()) {
                            case R.id.picture:
                                openMyPicture();
                                dialog.dismiss();
                                break;
                            case R.id.camera:
                                openCamera();
                                dialog.dismiss();
                                break;
                            case R.id.titleClose:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.tv_logout:
                new Commom2222Dialog(mActivity, R.style.dialog, "确定要退出登录吗？", new Commom2222Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirm dismisses the dialog here. The logout request in
                        // gotoLogin is asynchronous, so the dialog closes before the server
                        // answers.
                        if (confirm) {
                            gotoLogin();
                            dialog.dismiss();
                        }
                    }
                }).setTitleVisible(View.GONE).setNegativeButton("取消").setPositiveButton("确定").show();
                break;
            case R.id.ll_about:
                // Help and redeem entries both reuse WebActivity, passing the page title and
                // address as the "title" and "url" extras.
                startActivity(new Intent(mActivity, WebActivity.class)
                        .putExtra("title", "帮助文档")
                        .putExtra("url", "https://service.example/Financial/health_help.html"));
                break;
            case R.id.ll_GY:
                mActivity.startActivity(new Intent(mActivity, AboutActivity.class));
                break;
            case R.id.ll_Pay:
                mActivity.startActivity(new Intent(mActivity, MyEquityActivity.class));
                break;
            case R.id.ll_DF:
                startActivity(new Intent(mActivity, WebActivity.class).putExtra("title", "柔性辟谷兑换")
                        .putExtra("url","https://service.example/health-H5/#/redeemCode?app_webVeiw=true"));
                break;
            case R.id.rl_name_click:
                startActivity(new Intent(mActivity, ProfileActivity.class)
                        .putExtra("mine","mine"));
                break;
        }
    }

    private void gotoLogin() {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://service.example/health/user/api/mobileLogout";
        OkHttpUtils.getInstance().post(url, hashMap, false, new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean bean) {
                // On 200 the stored token is cleared before LoginActivity starts. The host
                // activity is then finished, which removes it from the back stack.
                if (bean.getResult() == 200) {
                    SPManager.getInstance().clearToken();
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } else if (bean.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(mActivity);
                } else {
                    toast(bean.getError());
                }
            }
        });
    }


    @Override
    public void initUpload(int filesize) {

    }

    @Override
    public void onUploadProcess(int i) {

    }

    /**
     * Uploads the single file at path under the form key "file". Path must already name a finished
     * crop output. Registering this fragment as listener routes the reply to onUploadDone.
     */
    private void upHeadImage() {
        UploadUtil uploadUtil;
        String url = "https://service.example/health/userInfo/api/updatePictureUrl";
        File[] files = new File[]{new File(path)};
        String[] filekeys = new String[]{"file",};
        uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(this);
        uploadUtil.uploadFile(files, filekeys, url, null);
    }

    @Override
    public void onUploadDone(int i, final String s) {
        Log.d("my返回参数", "上传视频code--->" + i + "error---->" + s);
        // The reply is handled on the UI thread because it touches imgUploadPic and shows toasts;
        // the thread the callback itself runs on is up to UploadUtil.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing with JSONObject first means a reply that is not JSON raises
                    // JSONException and ends in the parse-failure toast instead of reaching Gson.
                    JSONObject object = new JSONObject(s);
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(object.toString(), BaseBean.class);
                    if (baseBean.getResult() == 200) {
                        Log.d("myhttp", "提交成功");
                        // On success the avatar is drawn from the local cropped file at path
                        // rather than reloaded from the server.
                        BitmapDrawable bd = new BitmapDrawable(BitmapFactory.decodeFile(path));
                        imgUploadPic.setImageDrawable(bd);
                    } else {
                        Log.d("myhttp", "提交失败");
                        toast("上传头像失败");
                    }
                } catch (JSONException e) {
                    toast("数据解析失败");
                    Log.e("myhttp解析json失败", "" + e.toString());
                }
            }
        });
    }

    private void openMyPicture() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Gallery picker for images only, with single selection. The crop and compress engines set
        // here handle the picked image before forSelectResult's listener is called.
        PictureSelectionModel model = PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setCropEngine(new ImageCropEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(SelectModeConfig.SINGLE);
        forSelectResult(model);
    }

    /**
     * 压缩配置
     */
    private static class ImageCompressEngine implements CompressEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list,
                                    com.luck.picture.lib.interfaces.OnCallbackListener<ArrayList<LocalMedia>> call) {
            // Each item becomes a Uri: content and http paths are parsed as they are, and plain
            // file paths are wrapped with Uri.fromFile. The new list keeps the order and length of
            // list, so Luban's index maps straight back to list.
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i).getAvailablePath();
                if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
                    compress.add(Uri.parse(path));
                } else {
                    compress.add(Uri.fromFile(new File(path)));
                }
            }

            // Every item was added above, so this list is empty only when list is empty. The
            // untouched list is then handed back at once so the selector is not left waiting.
            if (compress.size() == 0) {
                call.onCall(list);
                return;
            }
            // Luban's ignoreBy takes kilobytes, so files below about 100 KB are left uncompressed.
            // The filter also limits compression to image paths that are not http addresses.
            Luban.with(context).load(compress).ignoreBy(100).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
                }
            }).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension: "IMG_1.png" gives ".png", and a name with no dot
                    // gives ".jpg". The extension is appended to a generated file name with the
                    // "CMP_" prefix.
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(int index, File compressFile) {
                    LocalMedia media = list.get(index);
                    // Compression data is recorded only when the output file exists. The sandbox
                    // path is set to the compressed file on Android Q and later and cleared
                    // otherwise.
                    if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                        media.setCompressed(true);
                        media.setCompressPath(compressFile.getAbsolutePath());
                        media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                    }
                    // The callback fires once, when the last index reports. With the single
                    // selection used here that is index 0, so one report completes the batch.
                    if (index == list.size() - 1) {
                        call.onCall(list);
                    }
                }

                @Override
                public void onError(int index, Throwable e) {
                    // An error with index -1 is not tied to an item, so it changes nothing and
                    // fires no callback. An error on an item resets that item's compression
                    // fields.
                    if (index != -1) {
                        LocalMedia media = list.get(index);
                        media.setCompressed(false);
                        media.setCompressPath(null);
                        media.setSandboxPath(null);
                        if (index == list.size() - 1) {
                            call.onCall(list);
                        }
                    }
                }
            }).launch();
        }
    }

    /**
     * 返回结果
     *
     * @param model
     */
    private void forSelectResult(PictureSelectionModel model) {
        // Each returned item triggers one upload of the file at path, not of the item's own path;
        // with single selection this means one upload.
        model.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // path was already set to the crop output by ImageCropEngine
                for (LocalMedia media : result) {
                    upHeadImage();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 调用相机
     */
    private void openCamera() {
        // The camera picker is created from the fragment rather than the activity and attaches the
        // same crop and compress engines. Its result listener runs the same upload loop as the
        // gallery one.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            upHeadImage();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 裁剪配置
     */
    private UCrop.Options buildOptions() {
        // Produces a square 1:1 crop with the grid shown and output written to the sandbox
        // directory. GIF and WebP cropping are allowed, and zoom goes up to 100 times.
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

    /**
     * 裁剪
     */
    private class ImageCropEngine implements CropEngine {
        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                                ArrayList<LocalMedia> dataSource, int requestCode) {
            // The class is inner, not static, because it writes the fragment's path field and
            // calls buildOptions and getSandboxPath. Content and http paths are parsed as Uris,
            // and other paths are wrapped as file Uris.
            String currentCropPath = currentLocalMedia.getAvailablePath();
            Uri inputUri;
            if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
                inputUri = Uri.parse(currentCropPath);
            } else {
                inputUri = Uri.fromFile(new File(currentCropPath));
            }
            // The destination is a new file in the sandbox directory, named with the "CROP_"
            // prefix and a generated name plus ".jpg", so each crop gets its own file.
            String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getSandboxPath(), fileName));
            UCrop.Options options = buildOptions();
            // The paths of every item in the batch are passed to UCrop alongside the current
            // input.
            ArrayList<String> dataCropSource = new ArrayList<>();
            for (int i = 0; i < dataSource.size(); i++) {
                dataCropSource.add(dataSource.get(i).getAvailablePath());
            }
            UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
            // Path is assigned before the crop runs, so it names the file UCrop is about to write;
            // the upload later reads it from there.
            path = destinationUri.getPath();
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when ImageLoaderUtils rejects the context; otherwise previews
                    // are loaded at 200 by 200 pixels.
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
            // The crop is started against the fragment with the selector's request code, so the
            // crop result returns into the picker flow.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 沙盒目录
     */
    private String getSandboxPath() {
        // Returns the "SXJK" folder under the app's external files directory with a trailing
        // separator, such as ".../SXJK/". The folder is created on first use so crop output has
        // somewhere to go.
        File externalFilesDir = mActivity.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "SXJK");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

}
