package com.brivotor.lib.community;

import com.brivotor.lib.cmd.A5Cmd;

/**
 * A game community (scores, achievements, more games), with the activity lifecycle handed on
 * to it.
 */
public interface A5Community {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void clearChalengeState();

    /**
     * May be null; callers check before running it.
     */
    A5Cmd getExitCmd();

    void gotoCommunity();

    void gotoMoreGames();

    void gotoRecommend();

    boolean isMusicEnabled();

    void openAchievement(A5AchievementData achievementData);

    void setChallengeDelegate(A5ChallengeDelegate challengeDelegate);

    void submitChallengeScore(A5ChallengeScoreData challengeScoreData);

    void submitScore(A5GameScoreData gameScoreData);
}
