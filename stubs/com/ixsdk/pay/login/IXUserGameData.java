/*
 * Stand-in for the channel SDK's player data record: the role values it reports to the channel.
 */
package com.ixsdk.pay.login;

public class IXUserGameData {

	private String roleId;
	private String roleName;
	private String roleLevel;
	private String balance;
	private String vipLevel;
	private String partyName;
	private String zoneId;
	private String zoneName;

	public String getUserRoleId() {
		return roleId;
	}

	public String getUserRoleName() {
		return roleName;
	}

	public String getUserRoleLevel() {
		return roleLevel;
	}

	public String getUserBalance() {
		return balance;
	}

	public String getUserVipLevel() {
		return vipLevel;
	}

	public String getUserPartyName() {
		return partyName;
	}

	public String getUserZoneId() {
		return zoneId;
	}

	public String getUserZoneName() {
		return zoneName;
	}
}
