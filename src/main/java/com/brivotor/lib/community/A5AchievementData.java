/*
 * Carries the id of an achievement for A5Lib.A5Community.openAchievement to open.
 */
package com.brivotor.lib.community;

public class A5AchievementData {

    private final String achievementId;

    public A5AchievementData(String achievementId) {
        this.achievementId = achievementId;
    }

    public String getAchievementId() {
        return achievementId;
    }
}
