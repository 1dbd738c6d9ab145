/*
 * Stand-in for the game community SDK (cn.emagsoftware.gamecommunity.api.GameCommunity), which
 * cannot be had: only the members this project calls. Every call lets the code run and does
 * nothing else.
 */
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;

public class GameCommunity {

    public static void initializeSDK(Activity activity, String appName, String key, String secret, String appId, String packageName) {
    }

    public static void clearChallengeState() {
    }

    public static void launchGameCommunity(Activity activity) {
    }

    public static void launchGameRecommend(Activity activity) {
    }

    public static void exit() {
    }

    public static void openAchievement(String achievementId) {
    }

    public static void setChallengeDelegate(ChallengeDelegate delegate) {
    }

    public static void commitChallengeScore(Activity activity, int score) {
    }

    public static void commitScore(String leaderboardId, int score) {
    }

    public interface ChallengeDelegate {

        void challenge();
    }
}
