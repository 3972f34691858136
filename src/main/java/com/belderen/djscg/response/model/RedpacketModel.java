/*
 * Holds one red-packet record whose fields are public and also have getters and setters. A field
 * can be changed directly or through its accessor, and both paths reach the same storage. Int
 * codes and booleans read 0 or false until set, and the strings and productTypes read null.
 */
package com.belderen.djscg.response.model;

import java.util.List;
import java.util.Map;

/**
 * Declared final, so no subclass can add or override accessors.
 */
public final class RedpacketModel {

    /**
     * The getter isSelected() shares this field's name, which Java allows because methods and
     * fields are looked up separately. setSelected writes to this field.
     */
    public boolean isSelected;
    public int id;
    public String userName;
    /**
     * Int codes such as usable, intoAccount, commonUse and isVailable have no named values here.
     * An unset one reads 0.
     */
    public int usable;
    public String usableExpireDate;
    public String createTime;
    public int redPackeId;
    public String redPacketName;
    public String redPacketType;
    public String redPacketAmount;
    public String investMinAmount;
    public int intoAccount;
    public int commonUse;
    public int isVailable;
    public String secondType;

    /**
     * Each entry is a string-to-string map. The setter keeps the list reference it is given, so
     * later edits to that list are seen through getProductTypes().
     */
    public List<Map<String, String>> productTypes;

    public String getSecondType() {
        return secondType;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }

    public int getIsVailable() {
        return isVailable;
    }

    public void setIsVailable(int isVailable) {
        this.isVailable = isVailable;
    }

    /**
     * Declared among the methods, but it is an ordinary public field like the rest. It stays false
     * until setExpanded or a direct assignment changes it.
     */
    public boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUsable() {
        return usable;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public String getUsableExpireDate() {
        return usableExpireDate;
    }

    public void setUsableExpireDate(String usableExpireDate) {
        this.usableExpireDate = usableExpireDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRedPackeId() {
        return redPackeId;
    }

    public void setRedPackeId(int redPackeId) {
        this.redPackeId = redPackeId;
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    public void setRedPacketName(String redPacketName) {
        this.redPacketName = redPacketName;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public String getInvestMinAmount() {
        return investMinAmount;
    }

    public void setInvestMinAmount(String investMinAmount) {
        this.investMinAmount = investMinAmount;
    }

    public int getIntoAccount() {
        return intoAccount;
    }

    public void setIntoAccount(int intoAccount) {
        this.intoAccount = intoAccount;
    }

    public int getCommonUse() {
        return commonUse;
    }

    public void setCommonUse(int commonUse) {
        this.commonUse = commonUse;
    }

    public List<Map<String, String>> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<Map<String, String>> productTypes) {
        this.productTypes = productTypes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
