/*
 * Plain holder for the player's role, passed by the game to role reports; its toString is what
 * XGChannel's default reports log and what the tests search for, so changing its format breaks
 * those checks.
 */
package com.syverio.client.api.entity;

import java.util.Date;

public class RoleInfo {
	private String uid;
	private String serverId;
	private String serverName;
	private String zoneId;
	private String zoneName;
	private String roleId;
	private String roleName;
	/**
	 * toString prints getTime() rather than the date, for example roleCreateTime=1000 for the
	 * tests' role, and null when unset.
	 */
	private Date roleCreateTime;
	private String roleLevel;
	/**
	 * No setter in this class writes it, so a RoleInfo built through the setters reports partyName
	 * as null.
	 */
	private String partyName;

	public void setUid(String uid) { this.uid = uid; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleCreateTime(Date roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

	public String getServerName() { return serverName; }
	public String getRoleName() { return roleName; }
	public String getRoleLevel() { return roleLevel; }
	public String getPartyName() { return partyName; }

	@Override
	public String toString() {
		return "RoleInfo{uid=" + uid + ", serverId=" + serverId + ", serverName=" + serverName
				+ ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", roleCreateTime=" + (roleCreateTime == null ? null : roleCreateTime.getTime())
				+ ", roleLevel=" + roleLevel + ", partyName=" + partyName + "}";
	}
}
