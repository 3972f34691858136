package com.belderen.djscg.response;

/**
 * Every field is a String, including clickCount and subType, which hold numbers in the sample. The
 * sample's msgId and code have no field declared in this class.
 */
public class AboutDetailResponse extends ResponseMsg {


    /**
     * clickCount : 10512
     * createTime : 2017-03-16
     * keyWords : 安全,公司,程序
     * content : <div class="con_div_newst" style="padding: 15px; margin-bottom: 15px;">​<div style="font-family: 微软雅黑; font-size: 12px; color: #838383; text-align: left; margin-bottom: 10px;">　公司新闻：</div>
         * <div style="font-family: 微软雅黑; font-size: 12px; color: #838383; text-align: left; margin-bottom: 10px;"><span style="font-family: 微软雅黑; font-size: 12px; text-align: left;">　　</span>是的房贷首付<img src="/upload/201703/16095521ed09382c69.jpg" width="550" style="margin-bottom: 15px;"  /></div><div style="font-family: 微软雅黑; font-size: 12px; text-align: left; padding-top: 10px; margin-top: 10px; border-top: solid 1px #E6E6E6;"><a target="_blank" title="安全第一" href="#">安全第一</a></div></div>
     * nextTitle : 这么热门的词，预计搜索一切的门票你都没有买？
     * title : 安全第一
     * msgId : 88
     * code : 1
     * fileSynopsis : 资金监管协议采用与第三方支付机构共建资金账户管理体系、与第三方存管银行共建资金托管账户，第三方支付机构托管出借人资金，银行托管借款人资金，第三方专门团队负责审核企业和项目，第三方专户独立清收与垫付，第三方实时抽取响应资金账户余额比例资金，并向监督机构/专户提供资金托管报告。并与
     * overMsg : 安全标准：
     资金监管协议采用与第三方支付机构共建资金账户管理体系、与第三方存管银行共建资金托管账户，第三方支付机构托管出借人资金，银行托管借款人资金，第三方专门团队负责审核企业和项目，第三方专户独立清收与垫付，第三方实时抽取响应资金账户余额比例资金，并向监督机构/专户提供资金托管报告。并与
     * subType : 1
     * nextMsg : 常见问题（FAQ）
     * overTitle : 这么热门的词，预计搜索一切的门票你都没有买？
     * tagName : 知识普及
     */

    private String clickCount;
    private String createTime;
    private String keyWords;
    /**
     * In the sample, content is an HTML fragment whose image src is a path with no host.
     */
    private String content;
    private String nextTitle;
    private String title;
    private String subType;
    private String fileSynopsis;
    /**
     * paramType and subTitle do not appear in the sample above.
     */
    private String paramType,subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * clickCount holds a count such as 10512 as text, so parse it before any arithmetic.
     */
    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    /**
     * In the sample, overMsg starts with a heading line and then body text, so it spans lines.
     */
    private String overMsg;
    private String nextMsg;
    private String overTitle;
    private String tagName;


    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * In the sample, fileSynopsis repeats the body of overMsg without its heading line.
     */
    public String getFileSynopsis() {
        return fileSynopsis;
    }

    public void setFileSynopsis(String fileSynopsis) {
        this.fileSynopsis = fileSynopsis;
    }

    public String getOverMsg() {
        return overMsg;
    }

    public void setOverMsg(String overMsg) {
        this.overMsg = overMsg;
    }

    public String getNextMsg() {
        return nextMsg;
    }

    public void setNextMsg(String nextMsg) {
        this.nextMsg = nextMsg;
    }

    public String getOverTitle() {
        return overTitle;
    }

    public void setOverTitle(String overTitle) {
        this.overTitle = overTitle;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
