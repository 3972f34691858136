/*
 * Holds the string result codes the server puts in every ResponseMsg, and one check for a
 * successful reply.
 */
package com.belderen.djscg.net;

import com.belderen.djscg.response.ResponseMsg;

import retrofit2.Response;

/**
 * 编码规则
 */
public class ResultCode {
    public static final String OK = "1"; //成功返回的code
    public static final String UUID_NULL = "2";//未获取到当前用户或者未登录状态
    public static final String UUID_ILL = "3";//当前用户错误或者未登录状态
    public static final String NO_RESULT = "4"; //无数据返回
    public static final String FORMAT_ERROR = "5"; //格式错误
    public static final String MAX_NUMBER_ERROR = "6"; //最大数量
    public static final String AUTH_ERROR_USER_NULL = "501";   //认证失败，原因（用户登录名为空）
    public static final String AUTH_ERROR_USER_FORMAT_ERROR = "502";   //认证失败，原因（用户登录名非法）
    public static final String AUTH_ERROR_NULL = "503";   //认证失败，原因（密钥为空）
    public static final String AUTH_ERROR_FORMAT_ERROR = "504";   //认证失败，原因（密钥格式不正确）
    /**
     * 505 and 506 are the only codes NoAuthHandler treats as a forced logout.
     */
    public static final String AUTH_ERROR_RELOGIN1 = "505";   //认证失败，被顶号
    public static final String AUTH_ERROR_RELOGIN2 = "506";   //认证失败，重新登录，密钥过期

    /**
     * True only when the response and its body exist and the code equals OK ("1"). A null
     * response, an empty body or any other code, e.g. "505", gives false. The body must be a
     * ResponseMsg because of the cast.
     */
    public static boolean isResponseOk(Response response){
        return response != null
                && response.body() != null
                && OK.equals(((ResponseMsg) response.body()).getResultCode());
    }
}
