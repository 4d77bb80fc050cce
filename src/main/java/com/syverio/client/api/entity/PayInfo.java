/*
 * Plain holder for one purchase: the game fills it through setters, and OrderService reads every
 * declared field by reflection to build the order form, so field names are the form keys.
 */
package com.syverio.client.api.entity;

/** What the game pays for; the order server is sent every field that is set. */
public class PayInfo {
	/**
	 * Each field's name is sent as its form key, so renaming or adding a field, static ones
	 * included, changes what the order server receives; String fields left null are skipped, while
	 * int fields always go out, as 0 when unset.
	 */
	private String uid;
	private String productId;
	private String productName;
	private String productDesc;
	private String productUnit;
	private int productQuantity;
	private int totalAmount;
	/** In fen. */
	private int payAmount;
	private String currencyName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String roleVipLevel;
	private String serverId;
	private String zoneId;
	private String virtualCurrencyBalance;
	/**
	 * OrderService copies this into the PayResult it builds for a refused or failed order.
	 */
	private String gameTradeNo;

	public void setUid(String uid) { this.uid = uid; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setProductUnit(String productUnit) { this.productUnit = productUnit; }
	public void setProductQuantity(int productQuantity) { this.productQuantity = productQuantity; }
	public void setTotalAmount(int totalAmount) { this.totalAmount = totalAmount; }
	/**
	 * Fen: for example, 100 gives the server payAmount=100 and, in the tests, an HMS request
	 * amount of "1.00".
	 */
	public void setPayAmount(int payAmount) { this.payAmount = payAmount; }
	public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleVipLevel(String roleVipLevel) { this.roleVipLevel = roleVipLevel; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public void setVirtualCurrencyBalance(String virtualCurrencyBalance) { this.virtualCurrencyBalance = virtualCurrencyBalance; }

	public String getProductName() { return productName; }
	public String getProductDesc() { return productDesc; }
	public int getPayAmount() { return payAmount; }
	public String getCurrencyName() { return currencyName; }
	public String getGameTradeNo() { return gameTradeNo; }
}
