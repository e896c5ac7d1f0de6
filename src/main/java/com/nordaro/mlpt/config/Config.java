/*
 * Holds fixed label lists for hazard levels, hazard categories, inspection types and meeting
 * settings, plus two helpers that turn a week-day label into a number. The lists come from
 * Arrays.asList, so they are fixed-size: an element can be replaced, but add or remove throws
 * UnsupportedOperationException. getWeekIndex and getWeekNum take the same labels as VC_CYCLE_WEEK
 * but count from different starting days.
 */
package com.nordaro.mlpt.config;

import java.util.Arrays;
import java.util.List;

public class Config {

    public static final List<String> COMMON_HAS_RISK_LIST_CHECK = Arrays.asList("一般事故隐患", "疑似重大事故隐患", "已检查无隐患", "已存在未整改隐患");
    public static final List<String> COMMON_HAS_RISK_LIST = Arrays.asList("无隐患", "一般事故隐患", "疑似重大事故隐患");
    public static final List<String> COMMON_RISK_LIST = Arrays.asList("一般事故隐患", "疑似重大事故隐患");//一般事故隐患\u3000\u3000疑似重大事故隐患
    public static final List<String> COMMON_DANGER_LIST = Arrays.asList("Ⅰ" , "Ⅱ" , "Ⅲ" , "Ⅳ" );//Ⅰ \u3000\u3000Ⅱ \u3000\u3000Ⅲ \u3000\u3000Ⅳ\u3000级隐患
    public static final List<String> RISK_BIG_TYPE_LIST = Arrays.asList("现场管理" , "基础管理");//安全管理
    public static final List<String> RISK_BIG_TYPE_LIST_GRID = Arrays.asList("公共安全");//乡村网格
    public static final List<String> RISK_SMALL_TYPE_LIST = Arrays.asList("生产设备设施", "特种设备现场管理", "用电安全" , "消防与应急安全",
            "职业卫生现场管理" , "危险化学品", "场所环境" ,"从业人员操作行为", "有限空间现场管理", "辅助动力系统" , "相关方现场管理","其他现场管理");//现场管理  小类
    public static final List<String> RISK_SMALL_TYPE_LIST_GRID = Arrays.asList("公共设施", "建筑施工", "道路交通", "水旱灾害", "地质灾害", "生态环境", "地震", "洪涝", "火灾",
            "森林草原火灾", "滑坡", "泥石流", "塌陷", "煤矿事故", "非煤矿山事故", "危化事故", "工商贸事故", "交通事故", "危房" ,"其它");//公共安全  小类

    public static final List<String> DANGER_NAME_LIST = Arrays.asList("经常性检查", "周检查", "月检查", "季节性检查", "综合性检查", "专项检查", "年度检查", "环保", "群监员","青监岗");//检查类型

    /**
     * These are plain arrays rather than lists, and each starts with 全部 ahead of the category
     * names; they are not final, so the reference can be reassigned at runtime.
     */
    public static String[] EnterRiskType = {"全部","设备","作业活动","作业场所"};//风险清单 事故类型
    public static String[] GridsRiskType = {"全部","森林火灾","地质灾害","水旱灾害","公共设施","其它"};//风险清单 事故类型

    public static final List<String> VC_CYCLE_LIST = Arrays.asList("仅一次", "每日重复", "每周重复", "每月重复");//会议周期
    public static final List<String> VC_TYPE_LIST = Arrays.asList("公司安全生产委员会会议", "公司级安全生产会议", "部门（车间）级安全会议",
            "班组安全会议", "专业性安全会议", "不定期安全生产会议", "月安全例会", "季度安全例会", "周例会");//会议类型
    public static final List<String> VC_CYCLE_DAY = Arrays.asList("工作日", "每天");//会议周期  每日重复
    public static final List<String> VC_CYCLE_WEEK = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");//会议周期  每周重复
    public static final List<String> VC_CYCLE_MONTH = Arrays.asList("第一个工作日", "最后一个工作日");//会议周期  每月重复


    //周一-周日
    public static int getWeekIndex(String week) {
        // Monday through Saturday map to 0 to 5, and every other string falls to 6, whether it is
        // Sunday or an unknown or misspelled label. A null argument throws NullPointerException,
        // because a switch on a String calls its hashCode.
        switch (week) {
            case "周一": {
                return 0;
            }
            case "周二": {
                return 1;
            }
            case "周三": {
                return 2;
            }
            case "周四": {
                return 3;
            }
            case "周五": {
                return 4;
            }
            case "周六": {
                return 5;
            }
            default:
                return 6;
        }
    }

    //周日-周六  对应 1-7（与 Calendar.DAY_OF_WEEK 一致）
    public static int getWeekNum(String week) {
        // Sunday through Friday map to 1 to 6, and everything else gives 7, including Saturday, so
        // an unrecognised label reads as Saturday. For example, 周三 gives 4 here but 2 from
        // getWeekIndex. A null argument throws NullPointerException.
        switch (week) {
            case "周日": {
                return 1;
            }
            case "周一": {
                return 2;
            }
            case "周二": {
                return 3;
            }
            case "周三": {
                return 4;
            }
            case "周四": {
                return 5;
            }
            case "周五": {
                return 6;
            }
            default:
                return 7;
        }
    }
}
