/*
 * Maps each white-noise sound's display name to its file name on the sound server. That file name
 * is the key sent to HttpVoide.loadOne to get a playback address. The table is static, filled once
 * when the class loads and only read afterwards, so every instance shares it.
 */
package com.sc.whitenoise.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 白噪音声音名对应服务器上的文件名
 */
public class VideoUtils {
    private static final Map<String, String> URLS = new HashMap<>();

    static {
        // The 54 names are all distinct, so no entry overwrites another. A display name has to
        // match its key exactly, character for character.
        URLS.put("小雨", "xiaoyu.mp3");
        URLS.put("大雨", "dayu.mp3");
        URLS.put("雷声", "lei.mp3");
        URLS.put("雨淋树梢", "ylss.mp3");
        URLS.put("雨打窗户", "ydch.mp3");
        URLS.put("雪", "xue.mp3");
        URLS.put("雨落房顶", "ylfd.mp3");
        URLS.put("雨淋帐篷", "ylzp.mp3");
        URLS.put("雨落水坑", "ylsk.mp3");
        URLS.put("海洋", "haiyang.mp3");
        URLS.put("湖", "hu.mp3");
        URLS.put("小溪", "xiaoxi.mp3");
        URLS.put("森林", "senlin.mp3");
        URLS.put("风吹树叶", "fcsy.mp3");
        URLS.put("风", "feng.mp3");
        URLS.put("瀑布", "pubu.mp3");
        URLS.put("水滴", "shuidi.mp3");
        URLS.put("水下", "shuixia.mp3");
        URLS.put("农村", "nongcun.mp3");
        URLS.put("草原", "caoyuan.mp3");
        URLS.put("篝火", "huo.mp3");
        URLS.put("鸟鸣", "niao.mp3");
        URLS.put("林间鸟", "niao2.mp3");
        URLS.put("清晨鸟", "niao3.mp3");
        URLS.put("海鸥", "haiou.mp3");
        URLS.put("青蛙", "qingwa.mp3");
        URLS.put("蟋蟀", "xishuai.mp3");
        URLS.put("猫呼噜", "maohulu.mp3");
        URLS.put("鲸鱼", "jingyu.mp3");
        URLS.put("猫头鹰", "mty.mp3");
        URLS.put("火车", "huoche.mp3");
        URLS.put("汽车", "qiche.mp3");
        URLS.put("飞机", "feiji.mp3");
        URLS.put("咖啡厅", "kafeiting.mp3");
        URLS.put("人群", "renqun.mp3");
        URLS.put("心跳", "xinzang.mp3");
        URLS.put("工地", "gongdi.mp3");
        URLS.put("催眠曲", "cuimianqu.mp3");
        URLS.put("烘干机", "hongganji.mp3");
        URLS.put("吹风机", "chuifengji.mp3");
        URLS.put("吸尘器", "xichenqi.mp3");
        URLS.put("电扇", "dianshan.mp3");
        URLS.put("钟表", "zhongbiao.mp3");
        URLS.put("键盘", "jianpan.mp3");
        URLS.put("冥想波", "mingxiangbo.mp3");
        URLS.put("小提琴", "xiaotiqin.mp3");
        URLS.put("竖琴", "shuqin.mp3");
        URLS.put("风铃", "fengling.mp3");
        URLS.put("吉他", "jita.mp3");
        URLS.put("钢琴", "gangqin.mp3");
        URLS.put("长笛", "changdi.mp3");
        URLS.put("白噪声", "baizaosheng.mp3");
        URLS.put("褐噪声", "hezaosheng.mp3");
        URLS.put("粉噪声", "fenzaosheng.mp3");
    }

    /**
     * 声音名在服务器上的文件名，作为获取播放地址的key
     */
    public String getUrl(String name) {
        // For example, getUrl("小雨") gives "xiaoyu.mp3". A name that is not in the table, or null,
        // gives null.
        return URLS.get(name);
    }
}
