/*
 * Static helpers with no instance state: blank checks, date parsing, formatting and comparison
 * over several fixed patterns, conversion between seconds and text, a two-way mapping between nine
 * constitution-type labels and ids 0–8, and a descending height list with a bounded lookup. Each
 * date helper builds its own SimpleDateFormat, except isToday and isYesterday, which share a
 * per-thread formatter through getDateFormat. getHeight is meant to be given the list produced by
 * getHeightList.
 */
package com.velmera.bodyhealth.utils;

import android.graphics.Color;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringUtil {


    /**
     * colorData and colorData2 hold the same three colors at matching indexes, one as parsed ints
     * and one as hex strings, so they must be edited together.
     */
    public static int[] colorData = {Color.parseColor("#EE6F2D"),Color.parseColor("#7ECBFA"),Color.parseColor("#81C83D")};
    public static String[] colorData2 = {"#EE6F2D","#7ECBFA","#81C83D"};

    /**
     * Returns true for null, for an empty sequence, or when every char passes
     * Character.isWhitespace; "  " gives true and " a" gives false.
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * Holds one SimpleDateFormat per thread because SimpleDateFormat keeps mutable parse state;
     * the ThreadLocal is raw, hence the cast in getDateFormat.
     */
    private static ThreadLocal DateLocal = new ThreadLocal();

    public static boolean isToday(String time) throws ParseException {//判断是否今天
        Calendar pre = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        now.setTime(date);
        // The input must start with the "yyyy年MM月dd日" pattern or a ParseException is thrown to the
        // caller; the result is midnight of that day in the default time zone.
        pre.setTime(getDateFormat().parse(time));//当前时间格式转换
        int diffDay = pre.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
        // Today means same YEAR and same DAY_OF_YEAR; the time of day is ignored.
        return pre.get(Calendar.YEAR) == now.get(Calendar.YEAR) && diffDay == 0;
    }
    /**
     * Uses a pattern that includes hours, minutes and seconds, unlike getDateFormat, and turns any
     * failure into a null return after logging.
     */
    public static Date getDate(String str) {//字符串转Date，解析失败返回null
        try {
            return new SimpleDateFormat("yyyy年MM月dd日 HH点mm分ss秒").parse(str);
        } catch (Exception e) {
            Log.e("devlog", "Stringutils字符串转date--error");
            return null;
        }
    }
    public static boolean isYesterday(String time) throws ParseException {//判断是否时昨天
        Calendar pre = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        now.setTime(date);
        pre.setTime(getDateFormat().parse(time));
        int diffDay = pre.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
        // Yesterday means the same YEAR with a DAY_OF_YEAR exactly one lower than now.
        return pre.get(Calendar.YEAR) == now.get(Calendar.YEAR) && diffDay == -1;
    }
    public static SimpleDateFormat getDateFormat() {//返回时间格式对象
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA));
        }
        return (SimpleDateFormat) DateLocal.get();
    }
    /**
     * 时间相比较哪个早,哪个晚
     * 返回1：date2早于date1，2：相同，3：date2晚于date1，解析失败返回0
     */
    public static int getTimeAfter(String date1, String date2) {
        int bePast = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date stime;
        try {
            // Both strings are parsed as "yyyy-MM-dd" midnights, so only the calendar day is
            // compared; if either parse fails, bePast stays 0.
            stime = format.parse(date1);
            Date etime = format.parse(date2);

            if (etime.getTime() < stime.getTime()) {
                bePast = 1;

            } else if (etime.getTime() == stime.getTime()) {
                bePast = 2;
            } else if (etime.getTime() > stime.getTime()) {
                bePast = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return bePast;
    }

    /**
     * @param date 要解析表达式的字符串。
     * @param expr 一个 SimpleDateFormat 表达式。
     */
    public static String formatTime(String date, String expr) {//将字符串型的修改为date格式再修改为指定格式的字符串，
        // 如果无有效接收要显示的时间格式则默认使用 yyyy-MM-dd
        String exp = "";
        // Only null selects the default pattern; an empty string is passed to SimpleDateFormat as
        // is.
        if (expr == null) {
            exp = "yyyy-MM-dd";
        } else {
            exp = expr;
        }
        // The same pattern parses and re-formats, so the result is the input normalized to that
        // pattern, for example an unpadded month "1" comes back as "01"; unparseable input is
        // returned unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat(exp);
        Date stime = null;
        try {
            stime = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return formatter.format(stime);
    }

    public static long getCompareTime(String stime, String etime) {
        long dayNum;
        long hour_left;
        long minute_left;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date date1 = sdf.parse(etime);
            Date date2 = sdf.parse(stime);
            // The difference is etime minus stime in milliseconds, so it is negative when etime is
            // earlier.
            long result = date1.getTime() - date2.getTime();
            // Whole days by truncating division: three days is 259200000 ms, and 259200000 /
            // 86400000 gives 3. Only dayNum is returned, and it is 0 when either date fails to
            // parse.
            dayNum = result / (1000 * 60 * 60 * 24);
            long day_left = result - dayNum * (1000 * 60 * 60 * 24);
            hour_left = day_left / (1000 * 60 * 60);
            long hour_last = day_left - hour_left * (1000 * 60 * 60);
            minute_left = hour_last / (1000 * 60);
        } catch (Exception e) {
            Log.e("time", e.toString());
            dayNum = 0;
            hour_left = 0;
            minute_left = 0;
        }

        return dayNum;
    }
    //字符串的时间转成秒
    public static long formatTurnSecond(String time) {
        // 所得格式为：时:分:秒
        int index1 = time.indexOf(":");
        // Expects "H:M:S" with two colons; "01:02:03" gives 1*3600 + 2*60 + 3 = 3723. A missing
        // colon or a non-numeric part throws.
        int index2 = time.indexOf(":", index1 + 1);

        // 时
        int hourS = Integer.parseInt(time.substring(0, index1));
        // 分
        int minuteS = Integer.parseInt(time.substring(index1 + 1, index2));
        // 秒
        int secondS = Integer.parseInt(time.substring(index2 + 1));

        // 返回秒
        Log.e("formatTurnSecond", "formatTurnSecond: 时间== " + (hourS * 60 * 60 + minuteS * 60 + secondS));
        return hourS * 60 * 60 + minuteS * 60 + secondS;
    }


    /**
     * 秒，转义成时分秒
     */
    public static String change(int seconds) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // time is the remainder after whole hours; for 3725 it is 125.
        int time = seconds % 3600;
        if (seconds <= 3600) {
            minute = seconds / 60;
            second = seconds % 60;
            if (second == 0) {
                second = 0;
            }
        } else if (seconds > 3600) {//大于1小时
            hour = seconds / 3600;
            if (time == 0) {//整点  以(0分)结束
                minute = 0;
                second = 0;
            } else if (time > 60) {//除去小时外，剩余时间大于60秒
                // For 3725 this gives minute 2 and second 5, so the result is "1小时2分5秒".
                minute = time / 60;
                second = time % 60;
                if (second == 0) {
                    second = 0;
                }
            } else {//除去小时外，剩余时间不超过60秒
                second = time;
            }
        }
        // Leading zero units are dropped: 45 gives "45秒" and 125 gives "2分5秒".
        if (hour == 0) {//0代表时间一小时内
            if (minute == 0) {//0代表时间一分钟内
                return (second + "秒");
            }
            return (minute + "分" + second + "秒");
        }
        return (hour + "小时" + minute + "分" + second + "秒");
    }


    /**
     * 获取当前系统时间
     */
    public static String getCurrentTime() {
        // Formats the current instant as "yyyy/MM/dd" in the default time zone.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Inverse of getStringByID. Any unknown label also maps to 0, the same id as "平和质", and a null
     * term throws from the string switch.
     */
    public static int getIDByString(String term) {
        switch (term){
            case "平和质":
                return 0;
            case "气虚质":
                return 1;
            case "阳虚质":
                return 2;
            case "阴虚质":
                return 3;
            case "痰湿质":
                return 4;
            case "湿热质":
                return 5;
            case "血瘀质":
                return 6;
            case "气郁质":
                return 7;
            case "特禀质":
                return 8;
            default: return 0;
        }
    }
    public static String getOldDateByDay(Date date, int diff,String exp) {//传入时间，和时间间隔。返回一个计算后时间
        String expr = "";
        String dateStr;
        if (exp==null || exp.isEmpty()){
            expr = "yyyy/MM/dd";
        }else{
            expr = exp;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(expr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting DATE outside the month relies on Calendar's lenient rollover: day 30 plus 5 in a
        // 30-day month lands on day 5 of the next month. A negative diff moves the date backwards.
        calendar.set(Calendar.DATE,  calendar.get(Calendar.DATE)+diff);
        Date  nowdate = null;
        try {//将时间格式化
            // The format-then-parse round trip truncates the date to the pattern's precision, so
            // with the default pattern the time of day is dropped.
            nowdate = dateFormat.parse(dateFormat.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dateStr = dateFormat.format(nowdate);
        return dateStr;
    }





    /**
     * 时间list
     */
    public static List<Date> findDates(Date dStart, Date dEnd) {
        Calendar cStart = Calendar.getInstance();
        cStart.setTime(dStart);
        // Both ends are included: a start at midnight on day 1 and an end at midnight on day 3
        // give days 1, 2 and 3. An end before the start returns only dStart.
        List<Date> allDate = new ArrayList();
        allDate.add(dStart);
        while (dEnd.after(cStart.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            cStart.add(Calendar.DAY_OF_MONTH, 1);
            allDate.add(cStart.getTime());
        }
        return allDate;
    }

    /**
     * 根据round从高度List中取高度，超出范围时返回0或350
     */
    public static int getHeight(List<Integer> heightList,int index){
        // heightList comes from getHeightList, so index i holds 350 - i: index 0 gives 350 and
        // index 350 gives 0. Values above 350 return 0, and negative values return 350.
        if(index >= 0 && index <= 350){
            return heightList.get(index);
        } else if(index >= 350){
            return 0;
        }
        return 350;
    }

    /**
     * 获取高度List，从350递减到0
     */
    public static List<Integer> getHeightList(){
        // Builds 351 entries, from 350 down to 0, so index i holds 350 - i.
        List<Integer> heightList = new ArrayList<>();
        int heightFirst = 350;
        for (int i = heightFirst;i>=0;i--){
            heightList.add(i);
        }
        return heightList;
    }

    //根据体质id获取体质
    public static String getStringByID(int constitutionID){
        // Inverse of getIDByString over the same nine labels; any id outside 0–8 gives an empty
        // string.
        switch (constitutionID) {
            case 0:
                return "平和质";
            case 1:
                return "气虚质";
            case 2:
                return "阳虚质";
            case 3:
                return "阴虚质";
            case 4:
                return "痰湿质";
            case 5:
                return "湿热质";
            case 6:
                return "血瘀质";
            case 7:
                return "气郁质";
            case 8:
                return "特禀质";
            default:
                return "";
        }
    }

}
