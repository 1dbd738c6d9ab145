/*
 * Adapts the A5Community interface to the GameCommunity and GameInterface SDKs. The constructor
 * reads credentials from string resources, and each community call is then forwarded to a static
 * SDK method along with the held activity. The constructor must run before onCreate, because
 * onCreate passes the loaded fields to initializeSDK; onDestroy calls GameCommunity.exit. The
 * start, pause, resume and stop hooks do nothing. The exit command is built lazily and reaches
 * this instance's activity through ExitCommand.
 */
package com.brivotor.lib.community;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;

public class CmCommunity implements A5Community{
    
    /**
     * Built on the first getExitCmd call and reused afterwards, so every caller gets the same
     * command object.
     */
    private A5Cmd exitCmd;
    
    private String cmKey;
    private String cmSecret;
    private String cmAppId;
    private String appName;
    private String packageName;
    
    /**
     * Package-private so ExitCommand can read the activity that it hands to GameInterface.exit.
     */
    Activity activity;

    public CmCommunity(Activity activity) {
        this.activity = activity;
        loadConfig();
    }

    @Override
    public void onCreate() {
        GameCommunity.initializeSDK(activity, appName, cmKey, cmSecret, cmAppId, packageName);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void clearChalengeState() {
        GameCommunity.clearChallengeState();
    }

    @Override
    public A5Cmd getExitCmd() {
        if (exitCmd == null) {
            exitCmd = new ExitCommand(this);
        }
        return exitCmd;
    }

    @Override
    public void gotoCommunity() {
        GameCommunity.launchGameCommunity(activity);
    }

    @Override
    public void gotoMoreGames() {
        GameInterface.viewMoreGames(activity);
    }

    @Override
    public void gotoRecommend() {
        GameCommunity.launchGameRecommend(activity);
    }

    @Override
    public boolean isMusicEnabled() {
        return GameInterface.isMusicEnabled();
    }

    @Override
    public void onDestroy() {
        GameCommunity.exit();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void openAchievement(A5AchievementData achievementData) {
        GameCommunity.openAchievement(achievementData.getAchievementId());
    }

    @Override
    public void setChallengeDelegate(A5ChallengeDelegate challengeDelegate) {
        // The caller's delegate is wrapped together with a reference back to this community before
        // the SDK receives it.
        GameCommunity.setChallengeDelegate(new ChallengeDelegateWrapper(this, challengeDelegate));
    }

    @Override
    public void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
        // Only the score from the data object is passed; the activity goes along as the SDK's
        // context.
        GameCommunity.commitChallengeScore(activity, challengeScoreData.getScore());
    }

    @Override
    public void submitScore(A5GameScoreData gameScoreData) {
        GameCommunity.commitScore(gameScoreData.getLeaderboardId(), gameScoreData.getScore());
    }
    

    /**
     * Runs from the constructor so all five fields are set before onCreate uses them. Each value
     * is looked up by resource name within the app's own package, and the resulting id is passed
     * to getString.
     */
    private void loadConfig() {
        appName = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_name"));
        cmKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_community_cm_key"));
        cmSecret = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_community_cm_secret"));
        cmAppId = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_community_cm_app_id"));
        packageName = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_package_name"));
    }
}
