/*
 * Describes one coupon record: identifiers, name, rate, type, validity days and dates, amount
 * bounds, a list of product-type maps and display flags. Its fields are public and most also have
 * a getter and setter, so a value can be read or changed either way with the same result. The
 * class is final and nests ProductTypeNameModel, a non-static inner class holding one name string.
 * No method computes or validates anything; ints default to 0 and booleans to false until set.
 */
package com.belderen.djscg.response.model;

import java.util.List;
import java.util.Map;

public final class JiaxiquanModel {
    public int id;
    public int couponInfoId;
    public String couponName;
    public String couponRate;
    public String couponType;
    public int validDays;
    /**
     * Each element maps string keys to string values, with the key names chosen by whoever fills
     * the list. The setter stores the list reference as given, not a copy.
     */
    public List<Map<String,String>> productTypes;

    public List<Map<String, String>> getProductTypes() {
        return productTypes;
    }

    public void setProductTypes(List<Map<String, String>> productTypes) {
        this.productTypes = productTypes;
    }

    public int getIsVailable() {
        return isVailable;
    }

    public void setIsVailable(int isVailable) {
        this.isVailable = isVailable;
    }

    /**
     * An int code rather than a boolean, read through getIsVailable and written through
     * setIsVailable.
     */
    public int isVailable;
    public String amountMin;
    public String amountMax;
    public String validUseEndTime;
    public String validUseStartTime;
    public String usableExpireDate;
    public String couponExpireDate;
    /**
     * An int that reads 0 until set; the setter accepts any value.
     */
    public int commonUse;

    /**
     * Has no accessors, so code reads and toggles it only through the public field.
     */
    public boolean expanded;

    /**
     * Exposed through isSelected() and setSelected(boolean), which JavaBeans introspection maps to
     * a property named selected.
     */
    public boolean isSelected;
    /**
     * Being non-static, it can only be created through an enclosing instance, for example
     * outer.new ProductTypeNameModel().
     */
    public class ProductTypeNameModel{
        /**
         * A public field whose name starts with a capital letter; its getter and setter read and
         * write it directly.
         */
        public String ProductTypeName;

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            ProductTypeName = productTypeName;
        }
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponInfoId() {
        return couponInfoId;
    }

    public void setCouponInfoId(int couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public String getAmountMin() {
        return amountMin;
    }

    public void setAmountMin(String amountMin) {
        this.amountMin = amountMin;
    }

    public String getAmountMax() {
        return amountMax;
    }

    public void setAmountMax(String amountMax) {
        this.amountMax = amountMax;
    }

    public String getValidUseStartTime() {
        return validUseStartTime;
    }

    public void setValidUseStartTime(String validUseStartTime) {
        this.validUseStartTime = validUseStartTime;
    }

    public String getValidUseEndTime() {
        return validUseEndTime;
    }

    public void setValidUseEndTime(String validUseEndTime) {
        this.validUseEndTime = validUseEndTime;
    }

    public String getUsableExpireDate() {
        return usableExpireDate;
    }

    public void setUsableExpireDate(String usableExpireDate) {
        this.usableExpireDate = usableExpireDate;
    }

    public String getCouponExpireDate() {
        return couponExpireDate;
    }

    public void setCouponExpireDate(String couponExpireDate) {
        this.couponExpireDate = couponExpireDate;
    }

    public int getCommonUse() {
        return commonUse;
    }

    public void setCommonUse(int commonUse) {
        this.commonUse = commonUse;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
