/*
 * Shows four screening projects with their remaining use counts, lets the user toggle any of them,
 * and uploads the video file named by the "filepath" extra tagged with the chosen project codes.
 * Counts are fetched in onResume, so returning from PayCenterActivity refreshes them. initData
 * preselects one project from the stored title. On commit, onNoDoubleClick checks that each
 * selected project has uses left, and either offers recharge through showDialogPay or confirms
 * through showDialoga, which calls commit. The upload result comes back through onUploadDone,
 * which also closes the loading dialog that commit opened.
 */
package com.velmera.bodyhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.bean.CountBean;
import com.velmera.bodyhealth.core.SPManager;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.CommomDialog;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.network.UploadUtil;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with UploadUtil as the upload listener, so only onUploadDone carries the upload
 * outcome; the size and progress callbacks do nothing.
 */
public class PayActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener{

    /**
     * The four rows, icons, detail labels, count labels and recharge labels run in parallel, with
     * A, B, C and D standing for projects 1 to 4 and recharge tabs 0 to 3.
     */
    private ImageView imgA;
    private ImageView imgB;
    private ImageView imgC;
    private ImageView imgD;
    private TextView tvWHA;
    private TextView tvWHB;
    private TextView tvWHC;
    private TextView tvWHD;
    private RelativeLayout rlChoiceOne;
    private RelativeLayout rlChoiceTwo;
    private RelativeLayout rlChoiceThree;
    private RelativeLayout rlChoiceFour;
    private TextView tvCountA;
    private TextView tvCountB;
    private TextView tvCountC;
    private TextView tvCountD;
    private TextView tvCommit;
    private TextView tvPay1;
    private TextView tvPay2;
    private TextView tvPay3;
    private TextView tvPay4;
    private String filePath;
    /**
     * Each isSelectedX flag is kept in step with its selectX string: true exactly when that string
     * holds the project code, and both change together in initData and in onNoDoubleClick.
     */
    private boolean isSelectedA = true;
    private boolean isSelectedB = false;
    private boolean isSelectedC = false;
    private boolean isSelectedD = false;
    /**
     * Remaining uses per project, filled only by a successful count response; while they are 0,
     * committing a selected project opens the recharge dialog instead of uploading.
     */
    private Integer countA = 0;
    private Integer countB = 0;
    private Integer countC = 0;
    private Integer countD = 0;
    /**
     * Holds the comma-joined codes of the last commit attempt, in A to D order, e.g. "1,3,".
     */
    private String selectProject="";
    /**
     * The default selection is A, which matches isSelectedA being true. Each selectX holds either ""
     * or its project code followed by a comma.
     */
    private String selectA="1,";
    private String selectB="";
    private String selectC="";
    private String selectD="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this)
                .back()
                .setTitle("选择筛查项目");
        // Path of the file that commit uploads; it comes only from the launching Intent and is
        // read once here.
        filePath = getIntent().getStringExtra("filepath");
        rlChoiceOne = findViewById(R.id.rl_choice_a);
        rlChoiceTwo = findViewById(R.id.rl_choice_b);
        rlChoiceThree = findViewById(R.id.rl_choice_c);
        rlChoiceFour = findViewById(R.id.rl_choice_d);
        tvPay1 = findViewById(R.id.tvpay);
        tvPay2 = findViewById(R.id.tvpayb);
        tvPay3 = findViewById(R.id.tvpayc);
        tvPay4 = findViewById(R.id.tvpayd);
        tvCommit = findViewById(R.id.tv_commit);
        tvCountA = findViewById(R.id.tvb);
        tvCountB = findViewById(R.id.tvbb);
        tvCountC = findViewById(R.id.tvbbb);
        tvCountD = findViewById(R.id.tvbbbb);
        tvWHA = findViewById(R.id.tva);
        tvWHB = findViewById(R.id.tvaa);
        tvWHC = findViewById(R.id.tvaaa);
        tvWHD = findViewById(R.id.tvaaaa);
        imgA = findViewById(R.id.img_choice_A);
        imgB = findViewById(R.id.img_choice_B);
        imgC = findViewById(R.id.img_choice_C);
        imgD = findViewById(R.id.img_choice_D);
        // Rows, icons, detail labels, recharge labels and the commit button all share
        // onNoDoubleClick, which tells them apart by view id.
        rlChoiceOne.setOnClickListener(this);
        rlChoiceTwo.setOnClickListener(this);
        rlChoiceThree.setOnClickListener(this);
        rlChoiceFour.setOnClickListener(this);
        tvPay1.setOnClickListener(this);
        tvPay2.setOnClickListener(this);
        tvPay3.setOnClickListener(this);
        tvPay4.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvWHA.setOnClickListener(this);
        tvWHB.setOnClickListener(this);
        tvWHC.setOnClickListener(this);
        tvWHD.setOnClickListener(this);
        imgA.setOnClickListener(this);
        imgB.setOnClickListener(this);
        imgC.setOnClickListener(this);
        imgD.setOnClickListener(this);
    }

    /**
     * Uses the views found in initView, so it must run after them. A null title returns at once,
     * and a title matching none of the four branches also leaves the field defaults, with project
     * A selected.
     */
    @Override
    protected void initData() {
        String sp_title = SPManager.getInstance().getString("SP_TITLE");
        if (sp_title == null) return;
        // Each branch selects exactly one project and clears the other three, resetting both the
        // backgrounds and the selectX/isSelectedX pairs, so the screen opens on the project whose
        // title was stored.
        if(sp_title.equals("沃德心理筛查")){
            rlChoiceOne.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
            imgA.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
            rlChoiceTwo.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceThree.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgC.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceFour.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgD.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            selectA="1,";
            selectB="";
            selectC="";
            selectD="";
            isSelectedA = true;
            isSelectedB = false;
            isSelectedC = false;
            isSelectedD = false;
        }else if(sp_title.equals("沃民心理特质智能监测")){
            rlChoiceOne.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgA.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceTwo.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
            imgB.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
            rlChoiceThree.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgC.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceFour.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgD.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            selectA="";
            selectB="2,";
            selectC="";
            selectD="";
            isSelectedA = false;
            isSelectedB = true;
            isSelectedC = false;
            isSelectedD = false;
        }else if(sp_title.equals("肿瘤风险监测")){
            rlChoiceOne.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgA.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceTwo.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceThree.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
            imgC.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
            rlChoiceFour.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgD.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            selectA="";
            selectB="";
            selectC="3,";
            selectD="";
            isSelectedA = false;
            isSelectedB = false;
            isSelectedC = true;
            isSelectedD = false;
        }else if(sp_title.equals("新冠病毒感染风险监测")){
            rlChoiceOne.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgA.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceTwo.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceThree.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
            imgC.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
            rlChoiceFour.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
            imgD.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
            selectA="";
            selectB="";
            selectC="";
            selectD="4,";
            isSelectedA = false;
            isSelectedB = false;
            isSelectedC = false;
            isSelectedD = true;
        }
    }

    /**
     * Fetching on every resume, not only in onCreate, means counts bought in PayCenterActivity
     * show up once the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCount();
    }

    /**
     * Upload size and progress are ignored; the loading dialog shown by commit stays up until
     * onUploadDone.
     */
    @Override
    public void initUpload(int totalSize) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    /**
     * Reports the upload result from the server message; the 200 check reads the result field of
     * the parsed BaseBean.
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        Log.d("ree返回参数", "上传视频code--->"+responseCode+"error---->"+message) ;
        // Toasts and dialog dismissal are posted to the UI thread with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing with JSONObject first makes a malformed message fall into the
                    // JSONException branch with a parse-failure toast before Gson sees it.
                    JSONObject jsonObject = new JSONObject(message);
                    BaseBean baseBean = new Gson().fromJson(jsonObject.toString(), BaseBean.class);
                    if (baseBean.getResult() == 200) {
                        toast("提交成功");
                    } else {
                        toast("提交失败");
                    }
                } catch (JSONException e) {
                    toast("数据解析失败");
                    Log.e("解析json失败",e.toString()+"");
                }
                // Placed after the try/catch so the loading dialog closes on success, on a non-200
                // result and on a parse failure alike.
                dismissBaseLoadingDialog();
            }
        });
    }


    /**
     * Shows a loading dialog and requests the per-project remaining counts; each callback path
     * dismisses it, except the 603 path, which goes to login.
     */
    private void getCount() {
        showBaseLoadingDialog(R.string.loading);
        OkHttpUtils.getInstance().get("https://service.example/health/uploadPermission/api/get", new GsonArrayCallback<CountBean>() {
            // On a network failure the four labels show zero uses; the count fields are not
            // touched here.
            @Override
            public void failed(Call call, IOException e) {
                        tvCountA.setText("剩余次数:0次");
                        tvCountB.setText("剩余次数:0次");
                        tvCountC.setText("剩余次数:0次");
                        tvCountD.setText("剩余次数:0次");
                        dismissBaseLoadingDialog();

            }

            // Result 200 copies the four counts into the fields and the labels, 603 hands off to
            // the login screen, and any other result shows zero on all four labels.
            @Override
            public void success(CountBean response) {
                dismissBaseLoadingDialog();
                if(response.getResult() == 200){
                    countA = response.getData().getNormal();
                    countB = response.getData().getSpecial();
                    countC = response.getData().getTumour();
                    countD = response.getData().getCOVID19();
                    tvCountA.setText("剩余次数:" + countA + "次");
                    tvCountB.setText("剩余次数:" + countB + "次");
                    tvCountC.setText("剩余次数:" + countC + "次");
                    tvCountD.setText("剩余次数:" + countD + "次");
                }else if(response.getResult() == 603){
                    ActivityMgrUtils.getInstance().gotoLoginAc(PayActivity.this);
                }else{
                    tvCountA.setText("剩余次数:0次");
                    tvCountB.setText("剩余次数:0次");
                    tvCountC.setText("剩余次数:0次");
                    tvCountD.setText("剩余次数:0次");
                }
                }
        });

    }



    /**
     * Groups clicks by role: detail labels open a WebActivity page with a title, recharge labels
     * open PayCenterActivity at tab 0 to 3, icon and row ids share a case so either toggles the
     * same project, and tv_commit validates and confirms.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // Each detail label passes its project title and page address as the "title" and "url"
            // extras.
            case R.id.tva:
                startActivity(new Intent(PayActivity.this, WebActivity.class).putExtra("title", "沃德心理筛查").putExtra("url", "https://service.example/AppH5/psychology-introduce.html"));
                break;
            case R.id.tvaa:
                startActivity(new Intent(PayActivity.this, WebActivity.class).putExtra("title", "沃民心理特质智能监测").putExtra("url", "https://service.example/AppH5/psychology-special-introduce.html"));
                break;
            case R.id.tvaaa:
                startActivity(new Intent(PayActivity.this, WebActivity.class).putExtra("title", "肿瘤风险监测").putExtra("url", "https://service.example/AppH5/tumour-introduce.html"));
                break;
            case R.id.tvaaaa:
                startActivity(new Intent(PayActivity.this, WebActivity.class).putExtra("title", "新冠病毒感染风险监测").putExtra("url", "https://service.example/AppH5/corona19-introduce.html"));
                break;
            // The "index" extra picks the PayCenterActivity tab, matching the tabIndex that
            // showDialogPay passes for the same project.
            case R.id.tvpay:
                startActivity(new Intent(PayActivity.this, PayCenterActivity.class).putExtra("index",0));
                break;
            case R.id.tvpayb:
                startActivity(new Intent(PayActivity.this, PayCenterActivity.class).putExtra("index",1));
                break;
            case R.id.tvpayc:
                startActivity(new Intent(PayActivity.this, PayCenterActivity.class).putExtra("index",2));
                break;
            case R.id.tvpayd:
                startActivity(new Intent(PayActivity.this, PayCenterActivity.class).putExtra("index",3));
                break;
            // Tapping a selected project clears its code and styling, tapping an unselected one
            // sets code "1," and styling; the flag is flipped only after the branch has read its
            // old value.
            case R.id.img_choice_A:
            case R.id.rl_choice_a:
                if (isSelectedA) {
                    rlChoiceOne.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                    imgA.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                    selectA="";
                } else {
                    rlChoiceOne.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                    imgA.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                    selectA="1,";
                }
                // Flipping after the if/else keeps isSelectedA matching selectA, e.g. true with
                // "1," becomes false with "".
                isSelectedA = !isSelectedA;
                break;
            case R.id.img_choice_B:
            case R.id.rl_choice_b:
                if (isSelectedB) {
                    rlChoiceTwo.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                    imgB.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                    selectB="";
                } else {
                    rlChoiceTwo.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                    imgB.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                    selectB="2,";
                }
                isSelectedB = !isSelectedB;
                break;
            case R.id.img_choice_C:
            case R.id.rl_choice_c:
                if (isSelectedC) {
                    rlChoiceThree.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                    imgC.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                    selectC="";
                } else {
                    rlChoiceThree.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                    imgC.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                    selectC="3,";
                }
                isSelectedC = !isSelectedC;
                break;
            case R.id.img_choice_D:
            case R.id.rl_choice_d:
                if (isSelectedD) {
                    rlChoiceFour.setBackground(getResources().getDrawable(R.drawable.shape_pay_unselect_background));
                    imgD.setBackground(getResources().getDrawable(R.mipmap.icon_payun));
                    selectD="";
                } else {
                    rlChoiceFour.setBackground(getResources().getDrawable(R.drawable.shape_pay_select_background));
                    imgD.setBackground(getResources().getDrawable(R.mipmap.icon_payse));
                    selectD="4,";
                }
                isSelectedD = !isSelectedD;
                break;
            // Commit flow: refuse when nothing is selected, then stop at the first selected
            // project, in A to D order, that has no uses left, and only then ask for confirmation.
            case R.id.tv_commit:
                // With no project selected every selectX is blank, so this guard keeps an empty
                // code list from reaching showDialoga and commit.
                if(!isSelectedA && !isSelectedB && !isSelectedC && !isSelectedD){
                    toast("请先选择监测项目");
                    return;
                }
                // Only the first failing project is reported. For example, with B and D selected,
                // countB 2 and countD 0, the B check passes and the D check calls
                // showDialogPay(3).
                if(!StringUtil.isBlank(selectA) && countA == 0){
                    showDialogPay(0);
                    return;
                }
                if(!StringUtil.isBlank(selectB) && countB == 0){
                    showDialogPay(1);
                    return;
                }
                if(!StringUtil.isBlank(selectC) && countC == 0){
                    showDialogPay(2);
                    return;
                }
                if(!StringUtil.isBlank(selectD) && countD == 0){
                    showDialogPay(3);
                    return;
                }
                // Joins the codes in fixed A to D order whatever the tap order, e.g. B and D
                // selected gives "2,4,".
                selectProject = selectA+selectB+selectC+selectD;
                showDialoga(selectProject);
                break;
            default:
                break;

        }
    }

    /**
     * Starts the upload of the file at filePath and returns at once; the result arrives later in
     * onUploadDone.
     */
    private void commit(String project) {
        // Every code carries a trailing comma, so dropping the last character gives the server
        // list, e.g. "1,3," becomes "1,3".
        Log.d("ree上传视频时的项目", project.substring(0,project.length()-1));
        showBaseLoadingDialog(R.string.commit);
        String[] file = {"file"};
        UploadUtil uploadUtil = UploadUtil.getInstance();
        // The listener must be set before uploadFile so that this activity receives onUploadDone
        // for this upload.
        uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
        Map<String, String> params = new HashMap<String, String>();
        // Sent as the "type" form field, using the same trimmed code list that is logged above.
        params.put("type",project.substring(0,project.length()-1));
        // The single file is sent under the form field name "file", with params as the extra
        // fields.
        uploadUtil.uploadFile(new File[]{
                new File(filePath)}, file, "https://service.example/health/emotionVideo/api/uploadVideo",params);
    }
    /**
     * Confirmation before upload: only the positive button calls commit, which shows its own
     * loading dialog, and then closes this dialog.
     */
    private void showDialoga(String project) {
        CommomDialog dialog = new CommomDialog(PayActivity.this, R.style.dialog, "提交后无法修改选择的项目，请确认无误后提交",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Any other button press leaves commit uncalled, so nothing is uploaded
                        // and the selection can still be changed.
                        if (confirm) {
                            commit(project);
                            dialog.dismiss();
                        }
                    }
                }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("再看看").setPositiveButton("确认提交");
        dialog.show();
    }
    /**
     * The tab index is the project index, 0 to 3. It selects which tab PayCenterActivity opens
     * when the user chooses to recharge.
     */
    private void showDialogPay(int tabIndex) {
        // Only the positive button opens PayCenterActivity at tabIndex; the negative button's
        // behaviour depends on Commom2222Dialog itself.
        Commom2222Dialog dialog = new Commom2222Dialog(PayActivity.this, R.style.dialog, "您暂未拥有此项目监测次数",
                new Commom2222Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Passing tabIndex as "index" opens the same tab as the matching
                            // recharge label in onNoDoubleClick, and onResume reloads the counts
                            // when the user comes back.
                            startActivity(new Intent(PayActivity.this, PayCenterActivity.class).putExtra("index",tabIndex));
                            dialog.dismiss();
                        }
                    }
                }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("确认").setPositiveButton("前往充值");
        dialog.show();
    }
}
