/*
 * Implements A5Community with no SDK behind it. Nearly every method is empty, isMusicEnabled
 * returns false and getExitCmd returns null. Only gotoMoreGames does work: it opens a fixed web
 * address through CommUtils.gotoUrl with the held activity.
 */
package com.brivotor.lib.community;

import android.app.Activity;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;

public class NullCommunity implements A5Community {
    
    /**
     * Used only by gotoMoreGames, the one method here that needs a context.
     */
    private Activity activity;

    public NullCommunity(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // 为空，啥也不做
    }

    @Override
    public void onCreate() {
        // 为空，啥也不做
    }

    @Override
    public void onStart() {
        // 为空，啥也不做
    }

    @Override
    public void clearChalengeState() {
        // 为空，啥也不做
    }

    /**
     * Callers get null rather than a command, so they must check before calling action on it.
     */
    @Override
    public A5Cmd getExitCmd() {
        // 为空，啥也不做
        return null;
    }

    @Override
    public void gotoCommunity() {
        // 为空，啥也不做
    }

    @Override
    public void gotoMoreGames() {
        CommUtils.gotoUrl(activity, "http://wapgame.189.cn");
    }

    @Override
    public void gotoRecommend() {
        // 为空，啥也不做
    }

    /**
     * Music always reports as disabled while this community is in use.
     */
    @Override
    public boolean isMusicEnabled() {
        // 为空，啥也不做
        return false;
    }

    @Override
    public void onDestroy() {
        // 为空，啥也不做
    }

    @Override
    public void onPause() {
        // 为空，啥也不做
    }

    @Override
    public void onResume() {
        // 为空，啥也不做
    }

    @Override
    public void onStop() {
        // 为空，啥也不做
    }

    @Override
    public void openAchievement(A5AchievementData achievementData) {
        // 为空，啥也不做
    }

    @Override
    public void setChallengeDelegate(A5ChallengeDelegate challengeDelegate) {
        // 为空，啥也不做
    }

    @Override
    public void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
        // 为空，啥也不做
    }

    @Override
    public void submitScore(A5GameScoreData gameScoreData) {
        // 为空，啥也不做
    }
}
