/*
 * Checks a server for a newer app version, then downloads and installs the APK. checkUpdate
 * compares the local version code with the server's internalVersion and reports the outcome to the
 * registered listener. When there is a newer version it shows a notice dialog. Tapping update
 * first confirms the unknown-sources install permission on Android O and later, then swaps in a
 * progress dialog and starts a background thread that streams the APK into mSavePath. When the
 * download finishes, mHandler dismisses the progress dialog and installApk2 launches the system
 * installer, choosing a file or content URI by SDK level.
 */
package com.velmera.bodyhealth.utils.versionup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.utils.AppUtils;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.VersionResult;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;

/**
 * 这个类封装了更新软件版本的方法
 */
public class UpdateManager {
	
	/* 下载保存路径 */
	private String mSavePath;
	/* 记录进度条数量 */
	private int progress;
	/* 是否取消更新 */
	private boolean cancelUpdate = false;
	/* 上下文 */
	private Activity mContext;
	/* 更新进度条 */
	private ProgressBarWode mProgress;
	/* 下载中 */
	private static final int DOWNLOAD = 1;
	/* 下载结束 */
	private static final int DOWNLOAD_FINISH = 2;
	/* 下载对话框 */
	private Dialog mDownloadDialog;
	/**
	 * The download thread and installApk2 both build the path from mSavePath plus this name, so
	 * the two must stay in step.
	 */
	private String fileName ="AppUpdate.apk";

	private ProgressDialog pd;
	private Dialog dialog;

	private boolean isSuccess =false;

	/**
	 * Receives IS_NEWVERSION or HAVE_NEWVERSION from checkUpdate's success callback, which calls
	 * it without a null check, so it must be set before a response can arrive.
	 */
	private UpdateManageListener updateManageListener =null; //判断此次更新检测是否有最新版本

	public static final int IS_NEWVERSION = 3; // 已是最新版本
	public static final int HAVE_NEWVERSION = 4; // 有新版本

	/**
	 * The Activity is kept because dialogs, runOnUiThread and startActivityForResult all need one.
	 */
	public UpdateManager(Activity context) {
		this.mContext = context;
	}

	public void SetUpdateManageListener(UpdateManageListener mUpdateManageListener){
		updateManageListener = mUpdateManageListener;

	}

	private String getVersionInfo(Context context) {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.valueOf(info.versionCode);
	}

	/**
	 * The request runs asynchronously; the outcome depends on the result code. A 200 result
	 * compares version codes, 603 sends the user to login, and any other code toasts the server's
	 * error text. The context argument is used only for the version code and the isDestroyed
	 * check, while dialogs and login use mContext.
	 */
	public void checkUpdate(BaseActivity context, boolean isToast) {
		int localVersionCode = SystemUtils.getVersionCode(context);//当前版本
		Log.e("ree更新","获取的本地版本:localVersionCode=="+localVersionCode+ "android 版本"+ Build.VERSION.RELEASE);
		OkHttpUtils.getInstance().get("https://api.example/health/release/api/query?deviceType=0&appType=1", new GsonArrayCallback<VersionResult>() {
			@Override
			public void failed(Call call, IOException e) {
				ToastUtils.showShort("请求失败");
			}

			@Override
			public void success(VersionResult result) {
				if (result.getResult() == 200) {
					VersionResult.VersionData responseVersion = result.getVersionData();
					// Strictly greater: with local 12, server 13 shows the dialog and reports
					// HAVE_NEWVERSION, while server 12 reports IS_NEWVERSION and toasts only when
					// isToast is true.
					if (responseVersion.getInternalVersion() > localVersionCode) {
						// The listener is still told HAVE_NEWVERSION when the dialog is skipped
						// because the activity is gone.
						if (!context.isDestroyed()) {
							showNoticeDialog(responseVersion);
						}
						updateManageListener.backcall(HAVE_NEWVERSION);
					} else {
						updateManageListener.backcall(IS_NEWVERSION);
						if (isToast) {
							ToastUtils.showShort("已经是最新版本了");
						}
					}

				} else if (result.getResult() == 603) {
					//跳转登录页面
					ActivityMgrUtils.getInstance().gotoLoginAc(mContext);
				} else {
					ToastUtils.showShort(result.getError());
				}
			}
		});

	}

	/**
	 * Consumes only the first back press (repeat count 0), so a forced-update dialog is not
	 * dismissed by back; repeated key events return false and fall through to default handling.
	 */
	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener()
	{
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
		{
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0)
			{
				return true;
			} else
			{
				return false;
			}
		}
	};
	/**
	 * 显示软件更新对话框
	 * @param responseVersion
	 */
	private void showNoticeDialog(VersionResult.VersionData responseVersion) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BindPhoneCodetDialog);
		final View updata = View.inflate(mContext, R.layout.dialog_updata2, null);
		builder.setView(updata);
		// A forced update makes the dialog non-cancelable and swallows back, so the only way on is
		// the update button.
		if (responseVersion.isForce()) {
			builder.setOnKeyListener(keylistener).setCancelable(false);
		}
		updata.findViewById(R.id.iv_update_close).setVisibility(View.VISIBLE);
		String updataInfo = responseVersion.getNewFeatures();
		if (!TextUtils.isEmpty(updataInfo)) {
			// Each semicolon-separated feature goes on its own line, for example "a;b" becomes
			// "a\r\nb\r\n".
			String updateinfo[] = updataInfo.split(";");
			StringBuffer newMessage = new StringBuffer();//解析更新内容
			for (int i = 0; i < updateinfo.length; i++) {
				newMessage.append(updateinfo[i] + "\r\n");
			}
			((TextView) updata.findViewById(R.id.UpData_message)).setText(newMessage.toString());
		}
		// Created before the click listeners are attached so both can capture and dismiss this
		// same dialog.
		Dialog noticeDialog = builder.create();
		updata.findViewById(R.id.iv_update_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 强制更新时关闭按钮不起作用
				if (!responseVersion.isForce()) {
					noticeDialog.dismiss();
				}
			}
		});
		noticeDialog.show();
		updata.findViewById(R.id.updatanew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Android O 起需要判断安装未知应用的权限
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					boolean granted = mContext.getPackageManager().canRequestPackageInstalls();
					// Without permission the prompt is shown and the method returns, leaving the
					// notice dialog open so the user can tap update again after granting it in
					// settings (request code 11).
					if (!granted) {
						new CommomDialog(mContext, R.style.dialog,
								"检测到您未开启第三方应用安装权限", new CommomDialog.OnCloseListener() {
							@Override
							public void onClick(Dialog dialog, boolean confirm) {
								if (confirm) {
									Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
									mContext.startActivityForResult(intent, 11);
									dialog.dismiss();
								}
							}
						}).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("不开启").setPositiveButton("去开启").show();
						return;
					}
				}
				// The notice dialog is replaced by a non-cancelable progress dialog whose version
				// label comes from getReleaseVersion.
				noticeDialog.dismiss();
				//添加布局
				AlertDialog.Builder mybuildert = new AlertDialog.Builder(mContext, R.style.BindPhoneCodetDialog);
				mybuildert.setCancelable(false);
				View progressbody = View.inflate(mContext, R.layout.progress_updata, null);
				mybuildert.setView(progressbody);
				TextView tv = (TextView) progressbody.findViewById(R.id.textView);
				tv.setText(responseVersion.getReleaseVersion());
				if (responseVersion.isForce()) {
					mybuildert.setOnKeyListener(keylistener).setCancelable(false);
					updata.findViewById(R.id.iv_update_close).setVisibility(View.GONE);
				}
				// mProgress must be assigned before downloadApk, because the download thread
				// writes to it on every chunk.
				mProgress = (ProgressBarWode) progressbody.findViewById(R.id.progress_updata);
				// Kept in a field so mHandler and the download failure path can dismiss it.
				dialog = mybuildert.create();
				dialog.show();
				downloadApk();
			}
		});
	}
	
	/**
	 * 显示软件最新版本对话框
	 */
	private void showUpdatedDialog() {
		/* 构造对话框 */
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(R.string.soft_update_no);
		/* 添加ok按钮 */
		builder.setPositiveButton(R.string.soft_update_confirm,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		/* 构造软件下载对话框 */
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_updating);
		builder.setCancelable(false);
		/* 给下载对话框设置布局 */
		final LayoutInflater inflate = LayoutInflater.from(mContext);
		View v = inflate.inflate(R.layout.softupdate_progress, null);
		builder.setView(v);
		mDownloadDialog = builder.create();
		mDownloadDialog.setCancelable(false);
		mDownloadDialog.show();
		/* 下载文件 */
		downloadApk();
	}

	/* 下载线程 */
    private class downloadApkThread extends Thread {
        /**
         * Runs off the UI thread. It resolves the save folder, clears the old file, opens the
         * connection, copies the body in 1024-byte chunks while updating progress, then signals
         * the handler.
         */
        @Override
        public void run() {
            URL url;
            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            HttpsURLConnection connhttp = null;
            try {
				// 获取下载保存路径
				mSavePath = SDUtil.getRootFileFolder();
				Log.d("download","https://download.example/health-app-release.apk");
				File mFile = new File(mSavePath, fileName);
				// 判断文件目录是否存在
				if (!mFile.getParentFile().exists()) {
					mFile.getParentFile().mkdirs();
				}
				// Removes an APK left by an earlier download so the new file starts empty.
				if (mFile.exists()) {
					mFile.delete();
				}
				url = new URL("https://download.example/health-app-release.apk");
				int length = -1;
				String protocol= url.getProtocol().toLowerCase();
				// The URL scheme decides the connection class; both branches read the length and
				// stream in the same way.
				if(protocol .equals("https")){
					connhttp = (HttpsURLConnection) url.openConnection();
					connhttp.connect();
					length = connhttp.getContentLength();
					is = connhttp.getInputStream();
				}else{
					conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					length = conn.getContentLength();
					is = conn.getInputStream();
				}
				fos = new FileOutputStream(mFile);
				int count = 0;
				byte[] buf = new byte[1024];
				while (true) {
					int numread = is.read(buf);
					// The loop ends at end of stream or as soon as cancelUpdate is seen; a
					// cancelled download leaves a partial file and sends no finish message.
					if (numread == -1 || cancelUpdate) {
						break;
					}
					count = count + numread;
					fos.write(buf, 0, numread);
					fos.flush();
					// The cast to float happens before dividing so the ratio is not truncated to
					// 0; 512000 of 1024000 bytes gives 50.
					progress = (int) (((float) count / length) * 100);
					mProgress.setProgress(progress);
					// The redraw is posted to the UI thread because views may only be invalidated
					// there.
					mContext.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgress.invalidate();
						}
					});
				}
				if (!cancelUpdate) {
					// Only a completed, uncancelled download triggers installation.
					mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
				}
            } catch (IOException e) {
                e.printStackTrace();
				// On any I/O failure, both possible dialogs are dismissed on the UI thread so the
				// user is not left on a stuck progress screen.
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						if (mDownloadDialog != null) {
							mDownloadDialog.dismiss();
						}
						ToastUtils.showShort("下载失败");
					}
				});
            }finally{
            	// Stream and connection cleanup runs on success, cancel and failure alike; an
            	// error here is only logged.
            	try {
                	if(fos != null){
                		fos.close();
                	}
                	if(is != null)
    					is.close();
                	if(conn != null)
    					conn.disconnect();
        			if(connhttp != null)
        				connhttp.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }
    };

	/**
	 * 下载apk
	 */
	private void downloadApk() {
		// The download runs on its own thread so network and file I/O stay off the main thread.
		new downloadApkThread().start();
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds UpdateManager, so the
	 * finish message runs there. Construct it on the main thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 正在下载
				case DOWNLOAD:
					mProgress.setProgress(progress);
					break;
				// 下载结束
				case DOWNLOAD_FINISH:
					// 安装文件
					dialog.dismiss();
					// The progress dialog is dismissed before the installer opens, so it does not
					// remain over the install screen.
					installApk2();
					break;
				default:
					break;
			}
		}
	};



	/**
	 * 兼容7.0以上的实现方法
	 */
	private void installApk2() {

		// mSavePath is set only by the download thread, so before any download this method does
		// nothing.
		if (!TextUtils.isEmpty(mSavePath)) {
			File file = new File(mSavePath, fileName);

			if (!file.exists()) {
				Toast.makeText(mContext, "文件未找到", Toast.LENGTH_SHORT).show();
				return;
			}

			// On Android 7.x, the APK is shared as a content URI through the FileProvider
			// authority with a read grant, since file URIs cannot be handed to other apps there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {// 判断版本是否在7.0到8.0之间
				File apkFile = new File(mSavePath, fileName);// 安装包文件
				Intent intent = new Intent(Intent.ACTION_VIEW);// 声明隐式intent对象
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);// 附加参数
				// ,需要兼容android7.0新增的FileProvider方式（过程为配置文件提供路径——文件路径的读取转换url——设置url和应用关联起来）
				Uri contentUri = FileProvider.getUriForFile(AppUtils.getApplicationContext(), "com.velmera.bodyhealth.updateFileProvider", apkFile);// 设置url地址
				// 赋值操作
				intent.setDataAndType(contentUri,
						"application/vnd.android.package-archive"); // 声明文件url、文件打开的方式并且调起应用
				mContext.startActivityForResult(intent, 11);// 启动安装界面
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// On Android O and later, the permission is checked again here; without it the
				// settings screen opens instead of the installer, and no install follows
				// automatically.
				boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
				if (haveInstallPermission) {

					//有权限，开始安装应用程序
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);// 附加参数
					// ,需要兼容android7.0新增的FileProvider方式（过程为配置文件提供路径——文件路径的读取转换url——设置url和应用关联起来）
//			android7.0以内通过文件url实现，androiid7.0-8.0通过FileProvider实现
					Uri contentUri = FileProvider.getUriForFile(AppUtils.getApplicationContext(), "com.velmera.bodyhealth.updateFileProvider", file);// 设置url地址
					intent.setDataAndType(contentUri,"application/vnd.android.package-archive"); // 声明文件url、文件打开的方式并且调起应用
					mContext.startActivityForResult(intent, 11);// 启动安装界面

				} else {
					// 没有安装权限，去开启
					Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
					mContext.startActivityForResult(intent, 11);
				}
			}else {
				// Below Android 7.0, a plain file URI is passed to the installer.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
				mContext.startActivity(intent);
			}
		}

	}

}
