/*
 * Gathers device, SIM, network, screen and app-install details into public fields that the request
 * classes in the net package read when building their JSON parameters. The constructor only stores
 * the context and telephony service. initPhoneInfo must be called afterwards to fill the fields,
 * and it calls initCellIdAndLca only after net_type is set, because that method branches on it. A
 * missing IMSI, IMEI, MAC or model falls back to a fixed placeholder string. getNetType turns the
 * stored numeric network type into a text label.
 */
package com.garralin.pay.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Locale;

public class PhoneInfo {
    /**
     * 手机类的工作SIM卡
     */
    public String imsi = "";
    /**
     * 手机IMEI
     */
    public String imei = "";
    /**
     * 手机硬件地址
     */
    public String mac = "";
    /**
     * 设备唯一id
     */
    public String android_id;
    /**
     * 位置信息
     */
    public String local_position = "";
    /**
     * 小区ID
     */
    public int cell_id = 0;
    /**
     * 位置区码
     */
    public int lca = 0;
    /**
     * SDK版本
     */
    public String ver = "";
    /**
     * 屏幕信息
     */
    public String screan_info = "";
    /**
     * 开机时间
     */
    public long start_time = 0L;
    /**
     * 当前时间
     */
    public long now_time = 0L;
    /**
     * 操作系统版本
     */
    public String os_version = "";
    /**
     * 国家码
     */
    public String nation = "";
    /**
     * 网络码
     */
    public String plmn = "";
    /**
     * 网络类型
     */
    public int net_type = 0;
    /**
     * 语言
     */
    public String language = "";
    /**
     * 包名
     */
    public String package_name;
    /**
     * 安装时间
     */
    public long install_time = 0L;
    /**
     * 手机型号
     */
    public String ua = "";
    /**
     * channel and cppid are filled from manifest meta-data in initPhoneInfo, and channel stays
     * null until then. cid, remd5, clientID and gameID keep these fixed defaults unless a caller
     * overwrites them.
     */
    public String channel;
    public String cppid="";
    private Context context;
    private TelephonyManager mTelephonyMgr;
    public String cid = "1009";
    public String remd5="ffffff";
    public String clientID  = "2001";
    public String gameID = "1001";

    /**
     * Reads nothing from the device yet. Until initPhoneInfo runs, the fields hold their declared
     * defaults, and android_id, package_name and channel are null.
     */
    public PhoneInfo(Context context) {
        this.cppid = "";
        this.context = context;
        mTelephonyMgr = (TelephonyManager) this.context
                .getSystemService(Context.TELEPHONY_SERVICE);

    }

    /**
     * 参数初始化
     */
    public void initPhoneInfo() {
        // A null IMSI or IMEI becomes "ffffffff". Each getter is queried twice, so the value
        // tested and the value stored come from separate calls.
        this.imsi = mTelephonyMgr.getSubscriberId()!=null?mTelephonyMgr.getSubscriberId():"ffffffff";
        this.imei = mTelephonyMgr.getDeviceId()!=null?mTelephonyMgr.getDeviceId():"ffffffff";
        // getMac returns null when the command prints nothing. isEmpty then throws, and the catch
        // assigns the same fallback as an empty result.
        try {
            this.mac = getMac().isEmpty() ? "01:01:0e:0f" : getMac();
        } catch (Exception e) {
            this.mac = "01:01:0e:0f";
        }
        this.android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // start_time is milliseconds since boot, not a wall-clock time; now_time is epoch
        // milliseconds.
        this.start_time = SystemClock.elapsedRealtime();
        this.now_time = System.currentTimeMillis();
        this.os_version = android.os.Build.VERSION.RELEASE;
        this.net_type = mTelephonyMgr.getNetworkType();
        // Must follow the net_type assignment, because initCellIdAndLca chooses GSM or CDMA
        // parsing from it.
        initCellIdAndLca();
        this.ver = "4006";
        WindowManager wm = (WindowManager) (context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE));
        // Joins width and height with "*"; for example, 720 and 1280 give "720*1280".
        this.screan_info = new StringBuilder().append(String.valueOf(wm.getDefaultDisplay().getWidth()))
                .append("*").append(String.valueOf(wm.getDefaultDisplay().getHeight())).toString();
        this.nation = mTelephonyMgr.getNetworkCountryIso();
        this.plmn = mTelephonyMgr.getSimOperator();
        this.language = Locale.getDefault().getLanguage();
        this.package_name = context.getApplicationContext()
                .getPackageName();
        this.ua = android.os.Build.MODEL !=null? android.os.Build.MODEL:"ffffffff";
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // metaData is null when the manifest declares no meta-data. getString then throws, the
            // outer catch sets only the default channel, and cppid stays "" from the constructor.
            Bundle metaData = appInfo.metaData;

            this.channel = metaData.getString("com.garralin.pay.channel");

            // A missing key yields null, which is replaced here by the fixed default channel.
            if(this.channel==null){
                this.channel="1410011029";
            }
            try {
                this.cppid = metaData.getString("com.garralin.pay.cppid");
                if(this.cppid==null){
                    this.cppid="000001";
                }
            } catch (Exception e) {
                this.cppid="000001";
            }

        } catch (Exception e) {
            this.channel="1410011029";
        }


        // firstInstallTime is epoch milliseconds. If the package lookup fails, install_time is
        // reported as 0.
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            this.install_time = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            this.install_time=0;
            e.printStackTrace();
        }

    }

    /**
     * Runs cat on the wlan0 address file and returns the first line read, trimmed. It returns null
     * when the process prints nothing or reading fails with an IOException.
     */
    protected String getMac() {
        String macSerial = null;
        String str = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // The loop ends after the first non-null line or at the end of the stream, so at most
            // one line is kept.
            for (; null != str; ) {
                str = input.readLine();

                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        return macSerial;
    }

    /**
     * cell_id与lca的抓取方法
     */
    public void initCellIdAndLca() {

        // GSM-family types use the LAC and cell id of a GsmCellLocation; CDMA-family types use the
        // network id and base station id instead. Any other type, such as UMTS or LTE, or a null
        // location, reports 0 for both.
        if ((net_type == TelephonyManager.NETWORK_TYPE_GPRS) ||
                (net_type == TelephonyManager.NETWORK_TYPE_EDGE) ||
                (net_type == TelephonyManager.NETWORK_TYPE_HSDPA)) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) mTelephonyMgr.getCellLocation();
            if (gsmCellLocation == null) {
                cell_id = 0;
                lca = 0;
            } else {
                lca = gsmCellLocation.getLac();
                cell_id = gsmCellLocation.getCid();
            }
        } else if ((net_type == TelephonyManager.NETWORK_TYPE_CDMA) || (net_type == TelephonyManager.NETWORK_TYPE_1xRTT) || (net_type == TelephonyManager.NETWORK_TYPE_EVDO_0) ||
                (net_type == 5) || (net_type == 6)) {
            // Reached for the named CDMA, 1xRTT and EVDO_0 constants and for the raw values 5 and
            // 6. The cast assumes getCellLocation returns a CDMA location for these.
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) mTelephonyMgr.getCellLocation();
            if (cdmaCellLocation == null) {
                cell_id = 0;
                lca = 0;
            } else {
                lca = cdmaCellLocation.getNetworkId();
                cell_id = cdmaCellLocation.getBaseStationId();
            }
        } else {
            cell_id = 0;
            lca = 0;
        }
    }

    /**
     * Values not listed, such as 16 and above, fall through and keep "NETWORK_TYPE_UNKNOWN". For
     * example, net_type 13 returns "NETWORK_TYPE_LTE".
     */
    public String getNetType() {
        String type = "NETWORK_TYPE_UNKNOWN";
        switch (net_type) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                type = "NETWORK_TYPE_1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                type = "NETWORK_TYPE_CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                type = "NETWORK_TYPE_EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                type = "NETWORK_TYPE_EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                type = "NETWORK_TYPE_EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                type = "NETWORK_TYPE_GPRS";
                break;

            case TelephonyManager.NETWORK_TYPE_UMTS:
                type = "NETWORK_TYPE_UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                type = "NETWORK_TYPE_UNKNOWN";
                break;
            case 9:// TelephonyManager.NETWORK_TYPE_HSUPA:
                type = "NETWORK_TYPE_HSUPA";
                break;
            case 10:// TelephonyManager.NETWORK_TYPE_HSPA:
                type = "NETWORK_TYPE_HSPA";
                break;
            case 11:// IDEN
                type = "NETWORK_TYPE_IDEN";
                break;
            case 12://EVDO_B
                type = "NETWORK_TYPE_EVDO_B";
                break;
            case 13:// LTE
                type = "NETWORK_TYPE_LTE";
                break;
            case 14://EHRPD
                type = "NETWORK_TYPE_EHRPD";
                break;
            case 15://HSPAP
                type = "NETWORK_TYPE_HSPAP";
                break;

        }
        return type;
    }

}
