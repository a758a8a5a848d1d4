/*
 * Loads the running plan and its daily tasks from GET endpoints under one base URL. It keeps the
 * list, a header and an encouragement line in step with the chosen day. The day lives in the time
 * field: the calendar sets it and refreshes tasks and encouragement, onResume refreshes tasks, and
 * every task request sends it as dateTime. Responses share one pattern: 200 applies the data, 603
 * sends the user to login and anything else shows the error. The task list is one shared ArrayList
 * that the adapter reads and that is refilled in place.
 */
package com.velmera.bodyhealth.activity.rxbg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.bean.BGEncourageBean;
import com.velmera.bodyhealth.bean.BGPlanBean;
import com.velmera.bodyhealth.bean.BGTaskListBean;
import com.velmera.bodyhealth.bean.BaseBean;
import com.velmera.bodyhealth.customview.Commom2222Dialog;
import com.velmera.bodyhealth.customview.TitleHelp;
import com.velmera.bodyhealth.network.GsonArrayCallback;
import com.velmera.bodyhealth.network.OkHttpUtils;
import com.velmera.bodyhealth.utils.ActivityMgrUtils;
import com.velmera.bodyhealth.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 每日任务: the tasks of the running plan for the day picked on the calendar. Drinking and weight are
 * recorded on their own screens, the other tasks are ticked off here.
 */
public class DailyTaskActivity extends BaseActivity {

    /**
     * Base of every request here; each method appends its endpoint name and query.
     */
    private static final String URL = "https://app.example/health/rouxingbiguPlan/api/";
    private TextView dayOne, dayTwo;
    private Switch slideSwitch;
    private TaskAdapter adapter;
    private List<BGTaskListBean.TaskInfo> tasks = new ArrayList<>();
    /**
     * The day shown, as yyyy/MM/dd, the form DrinkActivity and WeightManagerActivity read from "time".
     */
    private String time = StringUtil.getCurrentTime();
    /**
     * Kept as a field so getPlan can detach and reattach the same listener around setChecked.
     */
    private CompoundButton.OnCheckedChangeListener notifyListener = (button, checked) -> editNotify(checked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_task);
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        new TitleHelp(this).back().setTitle("每日任务").showRight("重置计划", v -> showReset());
        // The plan is made now, so the steps that led here are closed.
        for (Activity step : new Activity[]{PGActivity.instance, PGActivity2.instance, PGActivity3.instance, PGActivity4.instance, DSPlanActivity.instance}) {
            if (step != null) {
                step.finish();
            }
        }
        dayOne = findViewById(R.id.dayOne);
        dayTwo = findViewById(R.id.dayTwo);
        slideSwitch = findViewById(R.id.slideSwitch);
        ListView listView = findViewById(R.id.listview);
        adapter = new TaskAdapter();
        listView.setAdapter(adapter);
        // Positions match tasks because the adapter draws that list directly.
        listView.setOnItemClickListener((parent, view, position, id) -> openTask(tasks.get(position)));
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Zero-padded, so month 3 and day 7 become "03" and "07", matching the yyyy/MM/dd
                // form of the field.
                time = String.format(Locale.CHINA, "%d/%02d/%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                getTaskList();
                getEncourage();
            }
        });
    }

    @Override
    protected void initData() {
        // The task list is not loaded here; onResume loads it.
        getPlan();
        getEncourage();
    }

    /**
     * Reloaded on every resume, so a drink or weight recorded on its own screen shows as done here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTaskList();
    }

    private void getPlan() {
        OkHttpUtils.getInstance().get(URL + "getPlan", new GsonArrayCallback<BGPlanBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGPlanBean response) {
                // A 200 with no data means no plan is running, so the screen closes.
                if (response.getResult() == 200) {
                    if (response.getData() == null) {
                        toast("暂无进行中的计划");
                        finish();
                        return;
                    }
                    // Reads as current day of total days; day 3 of 21 shows "第3天/共21天".
                    dayOne.setText("第" + response.getData().getCurrentDay() + "天/共" + response.getData().getDays() + "天");
                    // Detaching first keeps the programmatic setChecked from firing editNotify and
                    // sending the server's own value back to it.
                    slideSwitch.setOnCheckedChangeListener(null);
                    slideSwitch.setChecked(response.getData().isNotify());
                    slideSwitch.setOnCheckedChangeListener(notifyListener);
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DailyTaskActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    private void getTaskList() {
        // The requested day is captured so that a late answer can be matched against it.
        String day = time;
        OkHttpUtils.getInstance().get(URL + "getTaskList?dateTime=" + day, new GsonArrayCallback<BGTaskListBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BGTaskListBean response) {
                // Dropped when the user picked another day while this request was in flight, so an
                // older answer never overwrites the newer day's list.
                if (!day.equals(time)) {
                    return;
                }
                // Cleared before the result check, so any non-200 answer leaves the list empty
                // instead of showing the previous day's tasks.
                tasks.clear();
                if (response.getResult() == 200) {
                    if (response.getData() != null) {
                        tasks.addAll(response.getData());
                    }
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DailyTaskActivity.this);
                } else {
                    toast(response.getError());
                }
                // Called on every path so the list view redraws from the shared list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void getEncourage() {
        // A failed request leaves the line unchanged; a non-200 answer blanks it.
        OkHttpUtils.getInstance().get(URL + "getEncourage?dateTime=" + time, new GsonArrayCallback<BGEncourageBean>() {
            @Override
            public void failed(Call call, IOException e) {
            }

            @Override
            public void success(BGEncourageBean response) {
                dayTwo.setText(response.getResult() == 200 ? response.getData() : "");
            }
        });
    }

    private void openTask(BGTaskListBean.TaskInfo task) {
        // Drinking and weight tasks go to their own screens with the shown day; onResume reloads
        // the list when the user comes back.
        if ("drink".equals(task.getKind())) {
            startActivity(new Intent(this, DrinkActivity.class).putExtra("time", time));
        } else if ("weight".equals(task.getKind())) {
            startActivity(new Intent(this, WeightManagerActivity.class).putExtra("time", time));
        } else {
            editDayTask(task);
        }
    }

    /**
     * Ticks a task off, or back on when it was done.
     */
    private void editDayTask(BGTaskListBean.TaskInfo task) {
        // finish is the toggled state: a done task sends 0 and an open one sends 1.
        OkHttpUtils.getInstance().get(URL + "editDayTask?dateTime=" + time + "&id=" + task.getId() + "&finish=" + (task.isFinish() ? 0 : 1), new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                if (response.getResult() == 200) {
                    // The list is reloaded from the server instead of flipping the task locally,
                    // so the row shows the state the server kept.
                    getTaskList();
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DailyTaskActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    private void editNotify(boolean notify) {
        // Sent on every user change of the switch; a failed request does not flip the switch back.
        OkHttpUtils.getInstance().get(URL + "editNotify?notify=" + (notify ? 1 : 0), new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                if (response.getResult() == 200) {
                    toast(notify ? "已开启提醒" : "已关闭提醒");
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DailyTaskActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    private void showReset() {
        new Commom2222Dialog(this, R.style.dialog, "重置后当前计划将结束，确认重置吗？", (dialog, confirm) -> {
            // Only a confirmation starts the reset and dismisses the dialog here.
            if (confirm) {
                reset();
                dialog.dismiss();
            }
        }).setTitleVisible(View.GONE).setNegativeButtonVisible(View.VISIBLE).setNegativeButton("取消").setPositiveButton("确认重置").show();
    }

    private void reset() {
        OkHttpUtils.getInstance().get(URL + "reset", new GsonArrayCallback<BaseBean>() {
            @Override
            public void failed(Call call, IOException e) {
                toast("请求失败");
            }

            @Override
            public void success(BaseBean response) {
                if (response.getResult() == 200) {
                    toast("计划已重置");
                    // With the plan ended this screen has nothing left to show, so it closes.
                    finish();
                } else if (response.getResult() == 603) {
                    ActivityMgrUtils.getInstance().gotoLoginAc(DailyTaskActivity.this);
                } else {
                    toast(response.getError());
                }
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {

    }

    /**
     * Reads the activity's tasks list directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private class TaskAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return tasks.size();
        }

        @Override
        public Object getItem(int position) {
            return tasks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // Recycled rows are reused as they are; every field below is set on each bind, so
                // no data from an earlier row remains.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_task, parent, false);
            }
            BGTaskListBean.TaskInfo task = tasks.get(position);
            ((TextView) view.findViewById(R.id.itemTitle)).setText(task.getTitle());
            ((TextView) view.findViewById(R.id.itemDesc)).setText(task.getDesc());
            ((ProgressBar) view.findViewById(R.id.hori_progress)).setProgress(task.getProgress());
            view.findViewById(R.id.img).setBackgroundResource(task.isFinish() ? R.mipmap.icon_payse : R.mipmap.icon_payun);
            return view;
        }
    }
}
