package com.brivotor.lib.model;

/**
 * The game's configuration, parsed from the a5_game_info_for value: its pay type.
 */
public class GameInfo {

    private PayType payType;

    public static GameInfo parse(String value) {
        GameInfo info = new GameInfo();
        info.payType = PayType.fromValue(value);
        return info;
    }

    public PayType getPayType() {
        return payType;
    }
}
