/*
 * Data record for one grid row. Its constructors default the fields a row kind does not use: the
 * ASMR name and playback URL to empty, isVip to false and volume to 0.5. PlayDialog writes yl back
 * into the same instance, so every holder of the instance sees the change.
 */
package com.sc.whitenoise.entity;

/**
 * 一行声音、分类标题或底部留白
 */
public class TypeEntity {
    /**
     * 名称
     */
    public String name;
    /**
     * ASMR声音的文件名
     */
    public String asmrName;
    /**
     * 播放地址，为空时去服务器获取
     */
    public String ypUrl;
    /**
     * 图标
     */
    public int icon;
    /**
     * 1分类标题、2声音、3底部留白
     */
    public int typeItem;
    /**
     * 是否在播放、是否会员专享
     */
    public boolean isSelect, isVip;
    /**
     * 音量 0-1，开始时与音量条显示的一致
     */
    public float yl = 0.5f;

    public TypeEntity(String name, String asmrName, String ypUrl, int icon, int typeItem) {
        this.name = name;
        this.asmrName = asmrName;
        this.ypUrl = ypUrl;
        this.icon = icon;
        this.typeItem = typeItem;
    }

    public TypeEntity(String name, String asmrName, int icon, int typeItem) {
        this(name, asmrName, "", icon, typeItem);
    }

    /**
     * @param vip 1为会员专享
     */
    public TypeEntity(String name, int icon, int vip, int typeItem) {
        this(name, "", "", icon, typeItem);
        // Only the value 1 marks the row as VIP; 0, 2 or any other number leaves isVip false.
        isVip = vip == 1;
    }
}
