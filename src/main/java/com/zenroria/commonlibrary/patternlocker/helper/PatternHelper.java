/*
 * Drives a pattern-lock flow in two modes: setting a new pattern by drawing it twice, and checking
 * a drawn pattern against the stored one within a limited number of failed attempts. Each validate
 * call rewrites shared result state (message, statusType, isOk, isFinish), which callers read
 * afterwards through the getters or take directly from isSetPatternOk and isCheckingPatternOk.
 * Subclasses supply encryptPassWord to turn a drawing into its stored form, and savePattern to
 * persist it. The stored value is held through setPattern and getPattern, and the message getters
 * can be overridden to change the text.
 */
package com.zenroria.commonlibrary.patternlocker.helper;

import android.content.Context;
import android.text.TextUtils;

public abstract class PatternHelper {

    /***
     * Status for verify Pattern
     */
    public interface StatusType {
        /**
         * completely success
         */
        int SUCCESS = 0;
        /**
         * verify pattern  success
         */
        int VERIFY_SUCCESS = 1;
        /**
         * first time to set pattern success
         */
        int ONCE_SUCCESS = 2;
        /**
         * input error
         */
        int INPUT_ERROR = 3;
        /**
         * input twice is not equal error
         */
        int COMPAR_ERROR = 4;
        /**
         * verify error
         */
        int VERIFY_ERROR = 5;
        /**
         * reach the limit error
         */
        int LIMIT_ERROR = 6;
    }

    private Context context;
    /**
     * Minimum number of connected points; the constructor always replaces this initial value.
     */
    private int MIN_SIZE = 4;
    private boolean isFinish;
    private String patternPwd;
    /**
     * Number of failed checks allowed before LIMIT_ERROR.
     */
    private int MAX_TIMES = 5;

    /**
     * Failed checks so far; it only grows, and reSetTimesToMax jumps it straight to MAX_TIMES.
     */
    private int times;
    private boolean isOk;


    /**
     * Encrypted first drawing while setting; when empty, the next drawing is treated as the first.
     */
    private String tmpPwd;
    private String message;
    private int statusType;

    public PatternHelper(Context context, int min_length, int max_times) {
        this.context = context;
        this.MIN_SIZE = min_length;
        this.MAX_TIMES = max_times;
    }

    /**
     * whether pattern has been set
     */
    public boolean isSetPassWord() {
        return !TextUtils.isEmpty(getPattern());
    }

    /**
     * Validates a pattern drawn while setting a new one.
     *
     * @param passWord input pass word
     * @param length   input pass word length
     */
    public void validateForSetting(String passWord, int length) {
        // Both flags are cleared first so a result from an earlier call cannot leak into this one.
        isFinish = false;
        isOk = false;
        if (passWord == null || length < MIN_SIZE) {
            // A too-short drawing discards any first drawing, so setting restarts from the
            // beginning.
            tmpPwd = null;
            this.message = getSizeErrorMsg();
            this.statusType = StatusType.INPUT_ERROR;
            return;
        }
        // The first drawing sets isOk without isFinish, so the caller knows to ask for a second
        // drawing.
        if (TextUtils.isEmpty(tmpPwd)) {
            tmpPwd = encryptPassWord(passWord);
            message = getReDrawMsg();
            statusType = StatusType.ONCE_SUCCESS;
            isOk = true;
        } else {
            String secondPwd = encryptPassWord(passWord);
            // On a match tmpPwd is kept, so a further call compares against the same first drawing
            // again.
            if (tmpPwd.equals(secondPwd)) {
                message = getSettingSuccessMsg();
                statusType = StatusType.SUCCESS;
                isOk = true;
                isFinish = true;
            } else {
                // On a mismatch the first drawing is dropped and the user must draw twice again.
                this.tmpPwd = null;
                this.message = getDiffPreErrorMsg();
                this.statusType = StatusType.COMPAR_ERROR;
            }
        }

    }

    /**
     * Validates a pattern drawn against the saved one.
     */
    public void validateForChecking(String passWord, int length) {
        isOk = false;
        if (passWord == null || length < MIN_SIZE) {
            // A null or too-short drawing counts as a failed attempt; with MAX_TIMES 5, the fifth
            // failure sets times to 5 and yields LIMIT_ERROR.
            times++;
            isFinish = times >= MAX_TIMES;
            statusType = isFinish ? StatusType.LIMIT_ERROR : StatusType.VERIFY_ERROR;
            message = getPwdErrorMsg();
            return;
        }
        patternPwd = getPattern();
        // An empty stored pattern never matches, so checking fails until a pattern has been set.
        if (!TextUtils.isEmpty(patternPwd) && patternPwd.equals(encryptPassWord(passWord))) {
            message = getCheckingSuccessMsg();
            statusType = StatusType.VERIFY_SUCCESS;
            isOk = true;
            isFinish = true;
        } else {
            times++;
            isFinish = times >= MAX_TIMES;
            statusType = isFinish ? StatusType.LIMIT_ERROR : StatusType.VERIFY_ERROR;
            message = getPwdErrorMsg();
        }

    }


    public String getMessage() {
        return message;
    }

    public int getStatusType() {
        return statusType;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isOk() {
        return isOk;
    }

    /**
     * Must map equal drawings to equal strings, because both the two-draw comparison and checking
     * compare encrypted values.
     */
    protected abstract String encryptPassWord(String passWord);

    protected String getReDrawMsg() {
        return "请再次绘制解锁图案";
    }

    protected String getSettingSuccessMsg() {
        return "手势解锁图案设置成功！";
    }

    protected String getCheckingSuccessMsg() {
        return "解锁成功！";
    }

    protected String getSizeErrorMsg() {
        return String.format("至少连接%d个点，请重新绘制", MIN_SIZE);
    }

    protected String getDiffPreErrorMsg() {
        return "与上次绘制不一致，请重新绘制";
    }

    /**
     * Reads times after the failure has been counted: with MAX_TIMES 5 and 2 failures the message
     * reports 3 chances.
     */
    protected String getPwdErrorMsg() {
        return isTimesOut() ?
                "超过验证次数错误"
                : String.format("密码错误，还剩%d次机会", getRemainTimes());
    }


    /**
     * Receives the already encrypted pattern and reports the outcome through onSavePatternResult.
     */
    protected abstract void savePattern(String encryptPatternPWD, final PatternCallBack callBack);


    public void setPattern(String encryptPatternPWD) {
        patternPwd = encryptPatternPWD;
    }

    public String getPattern() {
        return patternPwd;
    }


    /**
     * how many times left for trying input
     *
     * @return remain times
     */
    public int getRemainTimes() {
        // Clamped at zero, because times can exceed MAX_TIMES: with MAX_TIMES 5, times 7 gives 0.
        return times < MAX_TIMES ? MAX_TIMES - times : 0;
    }

    public boolean isTimesOut() {
        // Stays false while the last result was a success, even when no attempts remain.
        return !isOk() && getRemainTimes() <= 0;
    }

    /**
     * Leaves zero remaining attempts, so the next failed check ends with LIMIT_ERROR.
     */
    public void reSetTimesToMax() {
        times = MAX_TIMES;
    }

    public boolean isSetPatternOk(String passWord, int length) {
        validateForSetting(passWord, length);
        return isOk();
    }

    public boolean isCheckingPatternOk(String passWord, int length) {
        validateForChecking(passWord, length);
        return isOk();
    }
}
