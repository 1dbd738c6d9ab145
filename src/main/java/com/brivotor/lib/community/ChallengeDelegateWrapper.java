package com.brivotor.lib.community;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

/**
 * Hands the SDK's challenge event on to the game's delegate.
 */
class ChallengeDelegateWrapper implements GameCommunity.ChallengeDelegate {

    private final A5ChallengeDelegate delegate;

    ChallengeDelegateWrapper(CmCommunity community, A5ChallengeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void challenge() {
        delegate.challenge();
    }
}
