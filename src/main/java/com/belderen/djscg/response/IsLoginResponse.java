/*
 * Reply that carries a login state as an int, which reads 0 when not set.
 */
package com.belderen.djscg.response;

public class IsLoginResponse extends ResponseMsg {
    private  int isLogin;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }
}
