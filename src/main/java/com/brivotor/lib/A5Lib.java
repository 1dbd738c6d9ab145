package com.brivotor.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.community.A5AchievementData;
import com.brivotor.lib.community.A5ChallengeDelegate;
import com.brivotor.lib.community.A5ChallengeScoreData;
import com.brivotor.lib.community.A5GameScoreData;
import com.brivotor.lib.community.CmCommunity;
import com.brivotor.lib.community.NullCommunity;
import com.brivotor.lib.config.AppConfig;
import com.brivotor.lib.model.PayType;
import com.brivotor.lib.pay.A5PayCallback;
import com.brivotor.lib.pay.A5PayInfo;
import com.brivotor.lib.pay.ChinaMobilePay;
import com.brivotor.lib.pay.ChinaTelecomPay;
import com.brivotor.lib.pay.ChinaUnicomPay;
import com.brivotor.lib.pay.MmPay;
import com.brivotor.lib.pay.TencentPay;
import com.brivotor.lib.userrecord.A5UserRecordCB;
import com.brivotor.lib.userrecord.A5UserRecordData;
import com.brivotor.lib.util.CommUtils;

/**
 * Static entry point: the activity hands its lifecycle on here, and the game reaches pay,
 * community, menus and about texts through the nested facades. onCreate must run first, on the
 * main thread, because the pay classes create their Handlers there.
 */
public class A5Lib {

    private static Activity activity;
    /** Null for PayType.NONE. */
    static com.brivotor.lib.pay.A5Pay pay;
    static com.brivotor.lib.community.A5Community community;
    private static com.brivotor.lib.menu.A5Menu moreGamesMenu;
    private static com.brivotor.lib.menu.A5Menu communityMenu;
    private static com.brivotor.lib.menu.A5Menu recommendMenu;

    public static void onCreate(Activity activity) {
        A5Lib.activity = activity;
        CommUtils.init(activity);
        AppConfig.getInstance().init(activity);
        PayType payType = choosePayType(AppConfig.getInstance().getPayTypes(),
                ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator());
        pay = createPay(payType, activity);
        if (payType == PayType.CM) {
            community = new CmCommunity(activity);
            communityMenu = menu("a5_menu_community", community::gotoCommunity);
            recommendMenu = menu("a5_menu_recommend", community::gotoRecommend);
        } else {
            community = new NullCommunity(activity);
        }
        moreGamesMenu = menu("a5_menu_more_games", community::gotoMoreGames);
        if (pay != null) {
            pay.onCreate();
        }
        community.onCreate();
    }

    public static void onStart() {
        if (pay != null) {
            pay.onStart();
        }
        community.onStart();
    }

    public static void onResume() {
        if (pay != null) {
            pay.onResume();
        }
        community.onResume();
    }

    public static void onPause() {
        if (pay != null) {
            pay.onPause();
        }
        community.onPause();
    }

    public static void onDestroy() {
        if (pay != null) {
            pay.onDestroy();
        }
        community.onDestroy();
    }

    /**
     * The first type that serves the SIM's operator, else the first type (with MIX there are
     * several).
     */
    static PayType choosePayType(PayType[] payTypes, String simOperator) {
        for (PayType payType : payTypes) {
            if (payType.servesSim(simOperator)) {
                return payType;
            }
        }
        return payTypes[0];
    }

    static com.brivotor.lib.pay.A5Pay createPay(PayType payType, Activity activity) {
        switch (payType) {
            case CM:
                return new ChinaMobilePay(activity);
            case CT:
                return new ChinaTelecomPay(activity);
            case CU:
                return new ChinaUnicomPay(activity);
            case MM:
                return new MmPay(activity);
            case QQ:
                return new TencentPay(activity);
            default:
                return null;
        }
    }

    /**
     * The icon is a drawable of the app's package; the action runs on the UI thread, as taps are
     * handled on the render thread.
     */
    private static com.brivotor.lib.menu.A5Menu menu(String icon, Runnable action) {
        return new com.brivotor.lib.menu.A5Menu(BitmapFactory.decodeResource(activity.getResources(),
                activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName())),
                () -> activity.runOnUiThread(action));
    }

    private static String getString(String name) {
        return activity.getString(CommUtils.getResString(activity.getPackageName(), name));
    }

    public static class A5Pay {

        /**
         * True where the game draws the pay dialog itself from getA5PayInfo: only TencentPay
         * gives that info and shows no UI of its own.
         */
        public static boolean isNeedsDrawPayUi() {
            return pay instanceof TencentPay;
        }

        public static boolean isPayUiNeedsConfirm() {
            return isNeedsDrawPayUi();
        }

        public static A5PayInfo getA5PayInfo(int index) {
            return pay.getA5PayInfo(index);
        }

        /**
         * Without a pay class the answer is "failed" at once, so the caller never waits.
         */
        public static void pay(int index, A5PayCallback payCallback) {
            if (pay == null) {
                payCallback.onPayResult(0, index);
            } else {
                pay.pay(index, payCallback);
            }
        }

        /**
         * No extra prompt: the empty text tells the game to show none.
         */
        public static String getSmsPrompt() {
            return "";
        }
    }

    public static class A5Community {

        public static boolean needsChallengeSystem() {
            return community instanceof CmCommunity;
        }

        public static boolean needsSubmitScoreOnExit() {
            return community instanceof CmCommunity;
        }

        public static boolean needsAchievementSystem() {
            return community instanceof CmCommunity;
        }

        public static void setChallengeDelegate(A5ChallengeDelegate challengeDelegate) {
            community.setChallengeDelegate(challengeDelegate);
        }

        public static void submitScore(A5GameScoreData gameScoreData) {
            community.submitScore(gameScoreData);
        }

        public static void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
            community.submitChallengeScore(challengeScoreData);
        }

        public static void clearChallengeState() {
            community.clearChalengeState();
        }

        public static void openAchievement(A5AchievementData achievementData) {
            community.openAchievement(achievementData);
        }

        /**
         * There is no user record service, so nothing is kept.
         */
        public static void uploadData(A5UserRecordData data) {
        }

        /**
         * There is no user record service, so every download ends in onError.
         */
        public static void downloadData(A5UserRecordCB callback, String key) {
            callback.onError("no user record service");
        }
    }

    public static class A5Menu {

        /**
         * Null where the community has no such screen.
         */
        public static com.brivotor.lib.menu.A5Menu getMoreGamesMenu() {
            return moreGamesMenu;
        }

        public static com.brivotor.lib.menu.A5Menu getCommunityMenu() {
            return communityMenu;
        }

        public static com.brivotor.lib.menu.A5Menu getRecommendMenu() {
            return recommendMenu;
        }

        /**
         * Runs the community's exit command, or finishes the activity where there is none.
         */
        public static void exitGame() {
            activity.runOnUiThread(() -> {
                A5Cmd exitCmd = community.getExitCmd();
                if (exitCmd != null) {
                    exitCmd.action();
                } else {
                    activity.finish();
                }
            });
        }

        public static boolean isStartGameNeedsMusic() {
            return community.isMusicEnabled();
        }

        public static boolean isBackToMainMenuNeedsConfirm() {
            return false;
        }
    }

    public static class A5About {

        public static String getGameName() {
            return getString("a5_game_info_name");
        }

        public static String getGameType() {
            return getString("a5_game_info_type");
        }

        public static String getGameVersionName() {
            return getString("a5_game_info_version_name");
        }

        public static String getCompanyName() {
            return getString("a5_game_info_company_name");
        }

        public static String getServiceCallNumber() {
            return getString("a5_game_info_service_call_number");
        }

        public static String getServiceMail() {
            return getString("a5_game_info_service_mail");
        }

        /**
         * No disclaimer is shown.
         */
        public static String getDisClainmer() {
            return null;
        }
    }

    public static class A5Help {

        /**
         * No network flow text is shown.
         */
        public static String getNetworkFlowDesc() {
            return null;
        }
    }
}
