/*
 * Carries a challenge score for A5Lib.A5Community.submitChallengeScore to hand on to the
 * community.
 */
package com.brivotor.lib.community;

public class A5ChallengeScoreData {

    private final int score;

    public A5ChallengeScoreData(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
