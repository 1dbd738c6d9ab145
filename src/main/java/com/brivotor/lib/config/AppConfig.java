/*
 * A process-wide singleton that holds configuration read from Android resources: the game info
 * with its pay type, the list of pay types, and six parallel string arrays describing each SMS fee
 * point. init must be called with an activity before any getter, because the arrays and game info
 * stay null until then. The index-based getters all read the same position, so entry i of every
 * array belongs to fee point i. The fee arrays are static and are reloaded on every init, while
 * game info and pay types load only once.
 */
package com.brivotor.lib.config;

import android.app.Activity;
import android.util.Log;

import com.brivotor.lib.model.GameInfo;
import com.brivotor.lib.model.PayType;
import com.brivotor.lib.util.CommUtils;
import com.brivotor.lib.util.GameStringUtils;
import com.brivotor.lib.util.ConfigTextUtils;

public class AppConfig {
    
    private Activity activity;
    private GameInfo gameInfo;

    private PayType[] payTypes;

    private AppConfig() {
    }

    /**
     * The getters index these arrays without a bounds check, so an index past an array's length
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String[] smsFeeRepeats = null;
    private static String[] smsFeeNames = null;
    private static String[] smsFeeMoneys = null;
    private static String[] smsFeeTips = null;
    private static String[] smsFeeSuccessTips = null;
    private static String[] smsFeeActivates = null;
    private static AppConfig instance;
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }


    private void loadGameInfo() {
        // This guard makes the block run once, so a later init with another activity keeps the
        // first game info and pay types.
        if (gameInfo == null) {
            String infoFor = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_for"));
            gameInfo = GameInfo.parse(GameStringUtils.parseValue(infoFor));
            
            // Only a MIX pay type reads the per-channel list. Each entry is normalized and then
            // mapped through PayType.fromValue in order, so a three-entry resource array gives a
            // three-element payTypes.
            if (gameInfo.getPayType() == PayType.MIX) {
                String[] payTypeStrings = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_app_info_pay_types"));
                if (payTypeStrings != null) {
                    int payCount = payTypeStrings.length;
                    payTypes = new PayType[payCount];
                    for (int index = 0; index < payCount; index++) {
                        payTypes[index] = PayType.fromValue(ConfigTextUtils.normalize(payTypeStrings[index]));
                    }
                }
            }
            
            // Fallback when no list was read: payTypes holds just the game's own pay type, so
            // getPayTypes returns a non-null array after init. For MIX this gives a one-element
            // array containing MIX, and an error is logged first.
            if (payTypes == null) {
                if (gameInfo.getPayType() == PayType.MIX) {
                    Log.e("A5Lib", "a5_app_pay_type configuration error.");
                }
                payTypes = new PayType[1];
                payTypes[0] = gameInfo.getPayType();
            }
        }
    }
    
    private void loadSmsFees() {
        smsFeeRepeats = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_repeats"));
        smsFeeNames = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_names"));
        smsFeeMoneys = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_moneys"));
        smsFeeTips = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_tips"));
        smsFeeSuccessTips = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_success_tips"));
        smsFeeActivates = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_fee_activates"));
    }
    
    
    /***********************************************************
     * 公开的方法
     ***********************************************************/
    public void init(Activity activity) {
        this.activity = activity;
        // Fee arrays load before game info. Both read resources through the given activity, which
        // is stored first because the loaders use the field.
        loadSmsFees();
        loadGameInfo();
    }
    
    public boolean isActivateEnabled(int index) {
        return GameStringUtils.parseBoolean(smsFeeActivates[index]);
    }
    
    public GameInfo getGameInfo() {
        return gameInfo;
    }
    
    public String getMoney(int index) {
        return smsFeeMoneys[index];
    }
    
    public String getSuccessTip(int index) {
        return smsFeeSuccessTips[index];
    }
    
    public PayType[] getPayTypes() {
        return payTypes;
    }
    
    public String getTip(int index) {
        return smsFeeTips[index];
    }
    
    public boolean isRepeatable(int index) {
        return GameStringUtils.parseBoolean(smsFeeRepeats[index]);
    }
    
    public String getName(int index) {
        return smsFeeNames[index];
    }
}
