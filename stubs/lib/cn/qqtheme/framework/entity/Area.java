package cn.qqtheme.framework.entity;

/**
 * Stand-in for AndroidPicker's area base: the name that city.json gives a province, city or county
 * ("areaName").
 */
public abstract class Area {
    String areaName;

    public String getAreaName() {
        return areaName;
    }
}
