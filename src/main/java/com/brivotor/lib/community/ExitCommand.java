/*
 * Exits through GameInterface using the community's activity, with an ExitCallback bound to this
 * command.
 */
package com.brivotor.lib.community;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.cmd.A5Cmd;

class ExitCommand implements A5Cmd {

    final CmCommunity community;

    ExitCommand(CmCommunity aThis) {
        community = aThis;
    }

    @Override
    public void action() {
        GameInterface.exit(community.activity, new ExitCallback(this));
    }



}
