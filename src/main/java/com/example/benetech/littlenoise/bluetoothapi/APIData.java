/*
 * Builds the command frames the app sends to the meter, one static method per command. Each
 * builder allocates a new array and stores it in the shared value field. It writes an opcode byte,
 * then any 16-bit fields high byte first, then a closing byte, and returns the array. Most
 * builders also set MainActivity.mBackDataType to a label naming the request; getread_record2 to
 * getread_record4 leave the label as the last call set it.
 */
package com.example.benetech.littlenoise.bluetoothapi;

import com.example.benetech.littlenoise.MainActivity;

public class APIData {
    /**
     * Holds the last frame built; because every call allocates a new array, frames returned
     * earlier are not overwritten.
     */
    public static byte[] value;

    //实时读数
    public static byte[] getReal_time() {
        MainActivity.mBackDataType = "realtime";
        int index = 0;
        value = new byte[2];
        value[index++] = 0x30;
        value[index] = 0x3b;
        return value;
    }

    /**
     * @param timeinterval 单位毫秒
     * @param recordnum    最大的记录条数
     */
    public static byte[] getStart_record(int timeinterval, int recordnum) {
        MainActivity.mBackDataType = "startrecord";
        int index = 0;
        value = new byte[6];
        value[index++] = 0x33;
        // Each 16-bit field is split high byte first, and only its low 16 bits are kept: 1000
        // (0x03E8) gives 0x03, 0xE8, while 70000 (0x11170) gives 0x11, 0x70.
        value[index++] = (byte) ((timeinterval >> 8) & 0xff);
        value[index++] = (byte) (timeinterval & 0xff);

        value[index++] = (byte) ((recordnum >> 8) & 0xff);
        value[index++] = (byte) (recordnum & 0xff);

        // Only this final byte separates this frame from the one getend_to_record builds from the
        // same arguments.
        value[index] = 0x31;
        return value;
    }

    /**
     * @param timeinterval 单位毫秒
     * @param recordnum    最大的记录条数
     */
    public static byte[] getend_to_record(int timeinterval, int recordnum) {
        MainActivity.mBackDataType = "endrecord";
        int index = 0;
        value = new byte[6];
        value[index++] = 0x33;
        value[index++] = (byte) ((timeinterval >> 8) & 0xff);
        value[index++] = (byte) (timeinterval & 0xff);

        value[index++] = (byte) ((recordnum >> 8) & 0xff);
        value[index++] = (byte) (recordnum & 0xff);


        // Same layout as getStart_record, except the last byte is 0x30 instead of 0x31.
        value[index] = 0x30;
        return value;
    }

    public static byte[] getread_record(byte number) {
        MainActivity.mBackDataType = "readrecord";
        int index = 0;
        value = new byte[3];
        value[index++] = 0x31;
        // The caller's byte goes in unchanged between the opcode and the closing byte.
        value[index++] = number;

        value[index] = 0x3b;
        return value;
    }

    public static byte[] getread_record2() {
        int index = 0;
        value = new byte[3];
        value[index++] = 0x31;//读取记录
        // Produces the same bytes as getread_record((byte) 0x31) but leaves
        // MainActivity.mBackDataType unchanged.
        value[index++] = 0x31;
        value[index++] = 0x3b;
        return value;
    }

    public static byte[] getread_record3() {
        int index = 0;
        value = new byte[3];
        value[index++] = 0x31;//读取记录
        value[index++] = 0x32;
        value[index++] = 0x3b;
        return value;
    }

    public static byte[] getread_record4() {
        int index = 0;
        value = new byte[3];
        value[index++] = 0x31;//读取记录
        value[index++] = 0x33;
        value[index++] = 0x3b;
        return value;
    }

    public static byte[] getClear_record() {
        MainActivity.mBackDataType = "clearrecord";
        int index = 0;
        value = new byte[3];
        value[index++] = 0x34;//4
        value[index++] = 0x43;//C
        value[index] = 0x3b;
        return value;
    }

    public static byte[] getSetting(int high, int low, int state, int hold, int fastorslow, int ac, int backlight) {
        MainActivity.mBackDataType = "setting";
        int index = 0;
        value = new byte[10];
        value[index++] = 0x32;//2
        value[index++] = (byte) ((high >> 8) & 0xff);  //调节声音上线
        value[index++] = (byte) (high & 0xff);
        value[index++] = (byte) ((low >> 8) & 0xff); //调节声音下限
        value[index++] = (byte) (low & 0xff);
        // The five flag arguments are cast to byte, so each keeps only its low 8 bits; for
        // example, 257 is sent as 0x01.
        value[index++] = (byte) state; // 是否使用声级计语言
        value[index++] = (byte) hold; // 是否数据保持
        value[index++] = (byte) fastorslow; //快 or 慢测量
        value[index++] = (byte) ac; // DC or ac
        value[index] = (byte) backlight; // 开或者关背光灯

        return value;
    }
}
