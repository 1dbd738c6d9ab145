package com.brivotor.lib.community;

/**
 * A score for the game's one leaderboard.
 */
public class A5GameScoreData {

    /**
     * No caller names a leaderboard, so every score goes to this placeholder id.
     */
    private static final String LEADERBOARD_ID = "000000";

    private final int score;

    public A5GameScoreData(int score) {
        this.score = score;
    }

    public String getLeaderboardId() {
        return LEADERBOARD_ID;
    }

    public int getScore() {
        return score;
    }
}
