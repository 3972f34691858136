/*
 * Static helpers for views and text: swipe edge detection, clamping, grouping digits with commas
 * or spaces, URL encoding, and opening WebViewActivity with a form POST built from a bank
 * response. webViewIntent uses findGetter and encode to turn each non-empty property of the
 * request bean into a key=value pair.
 */
package com.belderen.djscg.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.model.JiangxiBankModel;
import com.belderen.djscg.ui.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class Utils {

    /**
     * This checks if the position of the view will trigger a flip when swiped.
     */
    public static int isInNonTappableRegion(int width, int height, float xPressed, float xCurrent) {
        // A side zone of width (width - height) / 2 lies on each side of the central square of
        // side height. The result is how many heights deep the finger is into that zone, rounded
        // up and negative on the left, and only when the press point and the current point share
        // the zone. For width 1000 and height 600, a drag from 50 to 100 gives ceil(100 / 600) =
        // 1, so -1.
        int amount = 0;
        int tappableArea = height;
        int nonTappableWidth = (width - tappableArea) / 2;

        // Check left edge
        if (xPressed < nonTappableWidth && xCurrent < nonTappableWidth) {
            amount = -(int) Math.ceil((nonTappableWidth - xCurrent) / tappableArea);
        } else {
            // Check right edge
            nonTappableWidth = (width + tappableArea) / 2;
            if (xPressed > nonTappableWidth && xCurrent > nonTappableWidth) {
                amount = (int) Math.ceil((xCurrent - nonTappableWidth) / tappableArea);
            }
        }

        return amount;
    }

    /**
     * Clamps val to the range from min to max; if min exceeds max, the result is max.
     */
    public static float getFloat(float val, float min, float max) {
        float left = Math.max(min, val);
        return Math.min(max, left);
    }

    /**
     * 添加数字分隔符
     *
     * @param paramString
     * @return
     */
    public static String addCommas(String paramString) {
        String str2 = "";
        int j = 0;
        char[] arrayOfChar = paramString.toCharArray();
        for (int i = arrayOfChar.length - 1; i >= 0; i--) {
            // Walks from right to left, puts a comma before every fourth character, then reverses:
            // "1234567" builds "765,432,1" and returns "1,234,567". Every character counts toward
            // a group of three.
            if ((0 == j % 3) && (0 != j))
                str2 = str2 + ",";
            str2 = str2 + arrayOfChar[i];
            j++;
        }
        StringBuffer sb = new StringBuffer(str2);
        return sb.reverse().toString();
    }

    /**
     * 协议URL拼接
     *  @param mContext
     * @param msg
     * @param title
     */
    public static void webViewIntent(Context mContext, JiangxiBankResponse msg, String title) {
        if (msg == null || msg.getData() == null || msg.getData().getParamReq() == null) {
            return;
        }
        Intent intent = new Intent(mContext, WebViewActivity.class);
        JiangxiBankModel.DataBean.ParamReqBean data = msg.getData().getParamReq();
        intent.putExtra("intent_url", msg.getData().getRedirectUrl());
        intent.putExtra("isPost", true);
        intent.putExtra("intent_name", title);
        String postData = "";
        try {
            //转换成POST字符串
            Field[] addressFields = JiangxiBankModel.DataBean.ParamReqBean.class.getDeclaredFields();
            Method[] methods = JiangxiBankModel.DataBean.ParamReqBean.class.getDeclaredMethods();
            for (int i = 0; i < addressFields.length; i++) {
                Method getter = findGetter(methods, addressFields[i].getName());
                if (getter == null) {
                    continue;
                }
                Object value = getter.invoke(data);
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    postData = postData + addressFields[i].getName() + "=" + encode(value.toString()) + "&";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("PostData", postData);
        intent.putExtra("finishsign", data.getRetUrl());
        intent.putExtra("frogetPW", data.getForgotPwdUrl());
        mContext.startActivity(intent);
    }

    private static Method findGetter(Method[] methods, String fieldName) {
        for (Method method : methods) {
            // The name match ignores case, so field retUrl pairs with getRetUrl; a field read only
            // through an is-prefixed getter is skipped.
            if (method.getParameterTypes().length == 0 && method.getName().equalsIgnoreCase("get" + fieldName)) {
                return method;
            }
        }
        return null;
    }

    /**
     * 对字符串进行URL编码,默认使用UTF-8编码.
     *
     * @param input
     * @return
     */
    public static String encode(String input) {
        // Null or empty input gives an empty string; URLEncoder turns spaces into "+".
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        try {
            return URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return input;
    }
    //格式化银行卡号(第一种)
    public static String bankCardFormat2(String cardNo) {
        String spaced = "";

        // Adds a space after every fourth character: "1234567890" gives "1234 5678 90", and a
        // length that is a multiple of four ends with a space.
        for (int i = 0; i < cardNo.length(); i++) {
            spaced += cardNo.charAt(i);
            if ((i + 1) % 4 == 0) {
                spaced += " ";
            }

        }
        return spaced;
    }

    /**
     * 银行卡号格式化
     *
     * @param e_bank_card 当前银行卡edit
     * @param s 输入事件文本
     * @param start 光标开始落点
     * @param before 光标之前文字数量
     */
    public static void bankCardFormat(EditText e_bank_card, CharSequence s, int start, int before) {
        if (s == null || s.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces are kept only at indexes 4, 9, 14 and 19, where formatted text has them;
            // every other space is dropped.
            if (i != 4 && i != 9 && i != 14 && i != 19 && s.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(s.charAt(i));
                // When the fifth, tenth, fifteenth or twentieth character is not a space, a space
                // goes in before it, so the digits fall into groups of four.
                if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 ||
                        sb.length() == 20)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (c == ' ') {
                        continue;
                    } else {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        // Equal text means there is nothing to change, so running again on text this method just
        // set stops here.
        if (!sb.toString().equals(s.toString())) {
            // Typing the fifth digit gives s "12345", start 4 and before 0. The rebuilt text is
            // "1234 5", and because a space now sits at start, index moves from 5 to 6.
            int index = start + 1;
            if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    // Deleting the space from "1234 5678" gives start 4 and before 1. The space
                    // comes back, and index drops to 4, so the cursor sits before it.
                    index--;
                    e_bank_card.setText(sb.subSequence(0, sb.length() - 1));
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            e_bank_card.setText(sb.toString());
            e_bank_card.setSelection(index);
        }
    }
}
