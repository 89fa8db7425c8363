package com.sylelix.innosdk.core;

public class Flags {
    private static boolean flag = false;
    public static void setFlag(boolean b){
        flag = b;
    }
    public static boolean getFlag(){
        return flag;
    }
}
