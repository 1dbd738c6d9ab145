package com.brivotor.lib.community;

import cn.cmgame.billing.api.GameInterface;

/**
 * Quits the game when the SDK's exit dialog is confirmed.
 */
class ExitCallback implements GameInterface.GameExitCallback {

    private final ExitCommand command;

    ExitCallback(ExitCommand command) {
        this.command = command;
    }

    @Override
    public void onConfirmExit() {
        command.community.activity.finish();
    }
}
