/*
 * Game callback for challenges; ChallengeDelegateWrapper forwards each SDK challenge event here.
 */
package com.brivotor.lib.community;

public interface A5ChallengeDelegate {

    void challenge();
}
