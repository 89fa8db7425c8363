package com.sylelix.innosdk.core;

public class Values2 {
    private static String primary;
    private static String secondary;
    private static String tertiary;
    private static String quaternary;
    public static String getPrimary(){
        return primary;
    }
    public static void setPrimary(String str){
        primary = str;
    }
    public static String getSecondary(){
        return secondary;
    }
    public static void setSecondary(String str){
        secondary = str;
    }
    public static void setTertiary(String str){
        tertiary = str;
    }
    public static String getTertiary(){
        return tertiary;
    }
    public static String getQuaternary(){
        return quaternary;
    }
    public static void setQuaternary(String str){
        quaternary = str;
    }
}
