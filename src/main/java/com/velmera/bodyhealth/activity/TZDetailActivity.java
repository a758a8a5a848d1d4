/*
 * Shows the details of one body-constitution label that the launching Intent passes under the key
 * "string". onCreate sets the layout, colours the status bar with the colour resource named white
 * and builds a title bar with a back action. initView binds seven text views, puts the label in
 * the first one and, when the label is one of nine recognized ones, fills the other six with fixed
 * descriptive texts. initData and onNoDoubleClick do nothing here.
 */
package com.velmera.bodyhealth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.TitleHelp;

public class TZDetailActivity extends BaseActivity {
    /**
     * Seven display slots are bound in initView: tv1 holds the label, and tv2 to tv7 hold, in
     * order, the main traits, body build, common signs, temperament, disease tendency and
     * adaptability texts chosen below.
     */
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;

    @Override
    protected void initView() {
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        // The extra can be null if the caller omits it; each check calls equals on the string
        // literal, so a null label matches no branch and throws nothing.
        String user_tz_type = getIntent().getStringExtra("string");
        tv1.setText(user_tz_type);
        // Matching is exact and case by case, so a label with extra spaces or another wording
        // matches no branch. tv2 to tv7 then keep whatever the layout gave them.
        if ("平和质".equals(user_tz_type)){
            tv2.setText("阴阳气血调和，以体态适中、面色红润、精力充沛等为主要特征。");
            tv3.setText("体型匀称，健壮。");
            tv4.setText("面色、肤色润泽、头发稠密有光泽、目光有神、鼻色明润、嗅觉通利、唇色红润、不易疲劳、精力充沛，耐受寒热、睡眠良好，胃纳佳，二便正常，舌色淡红，苔薄白，脉和缓有力。");
            tv5.setText("性格随和，开朗。");
            tv6.setText("平素患病较少。");
            tv7.setText("对自然环境和社会环境适应能力较强。");
        }else if ("气虚质".equals(user_tz_type)){
            tv2.setText("元气不足，以疲惫、气短、自汗等气虚表现为主要特征。");
            tv3.setText("肌肉松软、不实。");
            tv4.setText("平素语音低弱、气短懒言，容易疲乏，精神不振，易出汗，舌淡红，舌边有齿痕，脉弱。");
            tv5.setText("性格内向，不喜冒险。");
            tv6.setText("易患感冒，内脏下垂等病，病后康复缓慢。");
            tv7.setText("不耐受风、寒、暑、湿邪。");
        }else if ("阳虚质".equals(user_tz_type)){
            tv2.setText("阳气不足，以畏寒怕冷，手足不温等虚寒表现为主要特征。");
            tv3.setText("肌肉松软、不实。");
            tv4.setText("平素畏冷，手足不温，喜欢热饮食，精神不振，舌淡胖嫩，脉沉迟。");
            tv5.setText("性格多沉静、内向。");
            tv6.setText("易患痰饮、肿胀、泄泻等病，感邪易从寒化。");
            tv7.setText("耐夏不耐冬，易感风、寒、湿邪。");
        }else if ("阴虚质".equals(user_tz_type)){
            tv2.setText("阴液亏少，易口燥咽干，手足心热等虚热表现为主要特征。");
            tv3.setText("型体型偏瘦。");
            tv4.setText("手足心热、口燥咽干，鼻微干，喜欢冷饮，大便干燥，舌红少津，脉细数。");
            tv5.setText("性情急躁，外向好动、活泼。");
            tv6.setText("易患虚劳、失精、不寐等病，感邪易从热化。");
            tv7.setText("耐冬不耐夏，不耐受暑、热、燥邪。");
        }else if ("痰湿质".equals(user_tz_type)){
            tv2.setText("痰湿凝聚，以形体肥胖、腹部肥满，口黏苔腻等痰湿表现为主要特征。");
            tv3.setText("体型肥胖、腹部胖满、松软。");
            tv4.setText("面部皮肤油腻较多，多汗且黏，胸闷痰多、口黏腻或甜，喜食肥甘甜腻，苔腻、脉滑。");
            tv5.setText("性格偏温和稳重，多善于忍耐。");
            tv6.setText("易患消渴、中风，胸痹等病。");
            tv7.setText("对梅雨季节及湿重环境适应能力差。");
        }else if ("湿热质".equals(user_tz_type)){
            tv2.setText("湿热内蕴，以面垢油光，口苦、苔黄腻等湿热表现为主要特征。");
            tv3.setText("形体中等或偏瘦。");
            tv4.setText("面垢油光，易生痤疮，口苦口干，身重困倦，大便黏滞不畅或燥结，小便短黄短黄，男性阴囊潮湿，女性易带下增多，舌质偏红，胎黄腻，脉滑数。");
            tv5.setText("容易心烦急躁。");
            tv6.setText("易患疮疖，黄疸、热淋等病。");
            tv7.setText("对夏末秋初湿热气候，天气偏高环境较难适应。");
        }else if ("血瘀质".equals(user_tz_type)){
            tv2.setText("血行不畅，以肤色晦暗，舌质紫黯等血瘀表现为主要特征。");
            tv3.setText("胖瘦均见。");
            tv4.setText("肤色晦暗，色素沉着，容易出现淤斑，口唇黯淡，舌暗或有瘀点，舌下络脉紫黯或增粗，脉涩。");
            tv5.setText("易烦、健忘。");
            tv6.setText("易患症瘕及痛证、血证等。");
            tv7.setText("不耐受寒邪。");
        }else if ("气郁质".equals(user_tz_type)){
            tv2.setText("气机郁滞，神情抑郁，忧虑脆弱等气郁表现为主要特征。");
            tv3.setText("形体瘦者为多。");
            tv4.setText("神情抑郁，情感脆弱，烦闷不乐，舌淡红，苔薄白，脉玄。");
            tv5.setText("性格内向不稳定、敏感多虑。");
            tv6.setText("易患脏躁、梅核气、百合病及郁证等。");
            tv7.setText("对精神刺激适应能力较差，不适应阴雨天气。");
        }else if ("特禀质".equals(user_tz_type)){
            tv2.setText("先天失常，生理缺陷，过敏反应等为主要特征。");
            tv3.setText("过敏体质者，一般无特殊，先天禀赋异常者或有畸形，或生理缺陷。");
            tv4.setText("过敏体质者常见哮喘、风团、咽痒，鼻塞喷嚏等；患遗传性疾病者，有垂直遗传、先天性、家族性特征，患胎传性疾病者，具有母体影响胎儿个体生长发育的相关疾病特征。");
            tv5.setText("随禀质不同情况各异。");
            tv6.setText("过敏体质者易患哮喘、荨麻疹、花粉症及药物过敏等；遗传性疾病，如：血友病、先天愚型等；患胎传性疾病，如五迟（力迟、行迟、发迟、齿迟和语迟）、五软（头软、项软、手足软、肌肉软、口软），解颅、胎惊等。");
            tv7.setText("适应能力差，如过敏体质者，对易致过敏季节适应能力差，易引发宿疾。");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    /**
     * Only sets the layout, status bar colour and title with its back action; the view lookups and
     * text filling happen in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzdetail);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        TitleHelp titleHelp = new TitleHelp(this);
        titleHelp.setTitle("体质详情").back();
    }
}
