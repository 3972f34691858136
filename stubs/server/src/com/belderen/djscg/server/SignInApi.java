package com.belderen.djscg.server;

/** Login, registration, forgotten and changed passwords, session check. */
public class SignInApi implements Registry.Area {

    static final String SMS_REGISTER = "register";
    static final String SMS_FORGET = "forgetPwd";

    @Override
    public void register(Registry r) {
        // UserLogin(userName, passWord, verificationCode, captchaId, validate, platform); userName may
        // be the user name or the mobile. A new token each time; the older one turns stale. After
        // three wrong passwords in a row the user's next login needs a captcha validate token.
        r.api("UserLogin", req -> {
            State.User u = req.state.userByLogin(req.require("userName", "用户名"));
            String pwd = req.require("passWord", "密码");
            int failures = u == null ? 0 : req.state.loginFailures.getOrDefault(u.userName, 0);
            String validate = req.field("validate");
            if (failures >= 3 && (validate == null || validate.trim().isEmpty())) {
                throw Api.bad("请先完成图形验证");
            }
            if (u == null || !u.password.equals(pwd)) {
                if (u != null) req.state.loginFailures.put(u.userName, failures + 1);
                throw Api.bad("用户名或密码错误");
            }
            req.state.loginFailures.remove(u.userName);
            req.state.newToken(u);
            return loginBody(u, "登录成功");
        });

        // MobileExist(mobile): "1" registered, "30101" not registered
        r.api("MobileExist", req -> req.state.userByMobile(req.require("mobile", "手机号")) != null
                ? Api.ok("该手机号已注册")
                : Api.fail(Api.NOT_REGISTERED, "该手机号未注册"));

        // SmsRegisterCode(mobile)
        r.api("SmsRegisterCode", req -> {
            String mobile = mobile(req);
            if (req.state.userByMobile(mobile) != null) throw Api.bad("该手机号已注册");
            req.state.sendSms(SMS_REGISTER, mobile);
            return Api.ok("验证码已发送");
        });

        // escrow/checkCode(inviteCode): data = the code belongs to a user
        r.api("escrow/checkCode", req ->
                Api.ok().with("data", req.state.userByInviteCode(req.require("inviteCode", "钞票码")) != null));

        // UserRegister(mobile, passWord, identifyCode, inviteCode, registerFrom, captchaId, validate,
        // platform): makes the user (user name = mobile) and logs it in
        r.api("UserRegister", req -> {
            State s = req.state;
            String mobile = mobile(req);
            if (s.userByMobile(mobile) != null) throw Api.bad("该手机号已注册");
            String pwd = req.require("passWord", "密码");
            String code = req.require("identifyCode", "短信验证码");
            req.require("validate", "图形验证");
            State.User referee = null;
            String invite = req.field("inviteCode");
            if (invite != null && !invite.trim().isEmpty()) {
                referee = s.userByInviteCode(invite.trim());
                if (referee == null) throw Api.bad("钞票码输入错误");
            }
            if (!s.checkSms(SMS_REGISTER, mobile, code)) throw Api.bad("短信验证码错误");
            State.User u = new State.User();
            u.userName = mobile;
            u.mobile = mobile;
            u.password = pwd;
            u.nickname = Api.maskMobile(mobile);
            u.refereeName = referee == null ? "" : (referee.realName != null ? referee.realName : referee.userName);
            u.refereeUser = referee == null ? null : referee.userName;
            u.createTime = Api.now();
            do {
                u.myInviteCode = "DJS" + s.digits(4);
            } while (s.userByInviteCode(u.myInviteCode) != null);
            s.users.add(u);
            s.newToken(u);
            return loginBody(u, "注册成功");
        });

        // ForgetPwdSendVerCode(mobile, uuid)
        r.api("ForgetPwdSendVerCode", req -> {
            String mobile = req.require("mobile", "手机号");
            if (req.state.userByMobile(mobile) == null) throw Api.bad("该手机号未注册");
            req.state.sendSms(SMS_FORGET, mobile);
            return Api.ok("验证码已发送");
        });

        // ForgetPwdConfirmCode(mobile, verifyCode, captchaId, validate, platform): on success the
        // mobile may set a new password once
        r.api("ForgetPwdConfirmCode", req -> {
            String mobile = req.require("mobile", "手机号");
            String code = req.require("verifyCode", "短信验证码");
            req.require("validate", "图形验证");
            if (!req.state.checkSms(SMS_FORGET, mobile, code)) throw Api.bad("短信验证码错误");
            req.state.resetAllowed.add(mobile);
            return Api.ok("验证成功");
        });

        // ForgetPwdResetCode(mobile, newPassword)
        r.api("ForgetPwdResetCode", req -> {
            String mobile = req.require("mobile", "手机号");
            String pwd = req.require("newPassword", "新密码");
            State.User u = req.state.userByMobile(mobile);
            if (u == null || !req.state.resetAllowed.remove(mobile)) throw Api.bad("请先验证手机号");
            u.password = pwd;
            return Api.ok("密码已重置");
        });

        // UpdateUserPsw(userName, oldPassWord, newPassWord)
        r.api("UpdateUserPsw", req -> {
            State.User u = req.user();
            String old = req.require("oldPassWord", "原密码");
            String pwd = req.require("newPassWord", "新密码");
            if (!u.password.equals(old)) throw Api.bad("原密码错误");
            u.password = pwd;
            return Api.ok("密码修改成功");
        });

        // IsLogin(userName): isLogin 1 while the token is the user's current one, else 0
        r.api("IsLogin", req -> {
            State.User u = req.userOrNull();
            String name = req.field("userName");
            boolean in = u != null && (name == null || name.equals(u.userName));
            return Api.ok().with("isLogin", in ? 1 : 0);
        });
    }

    /** LoginResponse: the profile the app stores, and the token it sends back as `authorization`. */
    static Api.Body loginBody(State.User u, String msg) {
        return Api.ok(msg)
                .with("userName", u.userName)
                .with("realName", u.realName)
                .with("mobile", u.mobile)
                .with("existUsableCoupon", u.hasUsableCoupon())
                .with("token", u.token);
    }

    private static String mobile(Req req) {
        String m = req.require("mobile", "手机号");
        if (!m.matches("1\\d{10}")) throw Api.bad("手机号格式不正确");
        return m;
    }
}
