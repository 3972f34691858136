/*
 * Three public string fields, read and written directly with no accessors, defaults or checks.
 */
package com.belderen.djscg.response.model;

public class RecommenderModel {
    public String name;
    public String status;
    public String createTime;
}
