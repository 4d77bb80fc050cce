package com.huawei.hms.support.api.entity.game;

/** Stand-in for HMS's player-info report entity (the HMS services are not rebuilt here). */
public class GamePlayerInfo {
    public String area;
    public String rank;
    public String role;
    public String sociaty;
}
