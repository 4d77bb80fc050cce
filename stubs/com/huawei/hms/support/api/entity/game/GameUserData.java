/*
 * Holds one signed-in player, read-only; toString leaves out gameAuthSign and isAuth.
 */
package com.huawei.hms.support.api.entity.game;

/** Stand-in for the player that HMS's game sign-in answers (the HMS services are not rebuilt here). */
public class GameUserData {
    private final String playerId;
    private final Integer playerLevel;
    private final String ts;
    private final String gameAuthSign;
    private final Integer isAuth;

    public GameUserData(String playerId, int playerLevel, String ts, String gameAuthSign, int isAuth) {
        this.playerId = playerId;
        this.playerLevel = playerLevel;
        this.ts = ts;
        this.gameAuthSign = gameAuthSign;
        this.isAuth = isAuth;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Integer getPlayerLevel() {
        return playerLevel;
    }

    public String getTs() {
        return ts;
    }

    public String getGameAuthSign() {
        return gameAuthSign;
    }

    public Integer getIsAuth() {
        return isAuth;
    }

    @Override
    public String toString() {
        return "GameUserData{playerId=" + playerId + ", playerLevel=" + playerLevel + ", ts=" + ts + "}";
    }
}
