/*
 * One resource type with its total; toString prints, for example, scenery=3.
 */
package com.dravevel.android.emergency.index.entity;

/**
 * 资源统计
 */
public class ResourceCountEntity {

    // 资源类型
    private String type;
    // 总数
    private int total;

    public String getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return type + "=" + total;
    }
}
