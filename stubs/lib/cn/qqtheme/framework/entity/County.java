package cn.qqtheme.framework.entity;

/**
 * Stand-in for AndroidPicker's county: its name.
 */
public class County extends Area {
}
