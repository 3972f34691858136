package com.belderen.djscg.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre's lists (repeat, coupon, red packet, experience gold) and their read marks,
 * the settings' phone changes (the platform's bound mobile and the escrow bank's mobile).
 * MessageCenter and refund/query live in AccountApi, UpdateUserPsw and Versions elsewhere.
 */
public class MessageApi implements Registry.Area {

    /** srvTxCode of smsCodeApply/sendSms before jxMobileModify/modify */
    static final String SMS_BANK_MOBILE = "mobileModifyPlus";
    static final String SMS_BIND_MOBILE = "modifyBindMobile";

    @Override
    public void register(Registry r) {
        // RepeatMsg(userName, messageType): RepeatMsgDetailModel, readStatus as the String "0"/"1"
        r.api("RepeatMsg", req -> {
            List<Api.Body> list = new ArrayList<>();
            for (State.Message m : messages(req, "repeat")) {
                list.add(Api.obj()
                        .with("id", m.id)
                        .with("readStatus", String.valueOf(m.readStatus))
                        .with("msg", m.msg)
                        .with("createTime", m.createTime)
                        .with("invOverDate", m.invOverDate));
            }
            return Api.ok().with("message", list);
        });

        // CouponMsg(userName, readStatus): CouponMsgDetailModel
        r.api("CouponMsg", req -> {
            List<Api.Body> list = new ArrayList<>();
            for (State.Message m : messages(req, "coupon")) {
                list.add(Api.obj()
                        .with("id", m.id)
                        .with("readStatus", m.readStatus)
                        .with("couponRate", m.couponRate)
                        .with("createTime", m.createTime)
                        .with("validDays", m.days));
            }
            return Api.ok().with("message", list);
        });

        // RedPacketMessage(userName, readStatus): RedpacketMsgDetailModel
        r.api("RedPacketMessage", req -> {
            List<Api.Body> list = new ArrayList<>();
            for (State.Message m : messages(req, "redpacket")) {
                list.add(Api.obj()
                        .with("id", m.id)
                        .with("readStatus", m.readStatus)
                        .with("msg", m.msg)
                        .with("createTime", m.createTime)
                        .with("amount", m.amount)
                        .with("type", m.redType));
            }
            return Api.ok().with("message", list);
        });

        // tasteGoldMessage(userName, readStatus, curPage, maxLine): ExperienceMsgDetailModel; an
        // empty curPage (as the app sends) means all
        r.api("tasteGoldMessage", req -> {
            List<State.Message> all = messages(req, "experience");
            if (req.intField("curPage", 0) > 0) {
                all = Api.page(all, req.intField("curPage", 1), req.intField("maxLine", 10));
            }
            List<Api.Body> list = new ArrayList<>();
            for (State.Message m : all) {
                list.add(Api.obj()
                        .with("id", m.id)
                        .with("readStatus", m.readStatus)
                        .with("msg", m.msg)
                        .with("createTime", m.createTime)
                        .with("amount", m.amount)
                        .with("days", m.days));
            }
            return Api.ok().with("message", list);
        });

        // UpdateMessage(id, userName, messageType): marks one message read; messageType is the
        // list's code (FTXI repeat, JXQXI coupon, HBXI red packet, TYXI experience)
        r.api("UpdateMessage", req -> {
            State.User u = req.user();
            String type = typeOfCode(req.require("messageType", "消息类型"));
            int id = req.intField("id", -1);
            for (State.Message m : u.messages) {
                if (m.id == id && m.type.equals(type)) {
                    m.readStatus = 1;
                    return Api.ok();
                }
            }
            throw Api.bad("消息不存在");
        });

        // ModifyBindMobileSendCode(userName, mobile, uuid): code to the new mobile
        r.api("ModifyBindMobileSendCode", req -> {
            State.User u = req.user();
            String mobile = newMobile(req, "mobile");
            if (mobile.equals(u.mobile)) throw Api.bad("新手机号与原手机号相同");
            if (req.state.userByMobile(mobile) != null) throw Api.bad("该手机号已注册");
            req.state.sendSms(SMS_BIND_MOBILE, mobile);
            return Api.ok("验证码已发送");
        });

        // ModifyBindMobile(userName, mobile, verifyCode, uuid): the new mobile logs in from now on
        r.api("ModifyBindMobile", req -> {
            State.User u = req.user();
            String mobile = newMobile(req, "mobile");
            String code = req.require("verifyCode", "短信验证码");
            if (req.state.userByMobile(mobile) != null) throw Api.bad("该手机号已注册");
            if (!req.state.checkSms(SMS_BIND_MOBILE, mobile, code)) throw Api.bad("短信验证码错误");
            u.mobile = mobile;
            return Api.ok("手机号修改成功");
        });

        // jxMobileModify/modify(oldMobile, newMobile, smsCode): the bank's reserved mobile of the
        // escrow account (the bound card's mobile); the code came by smsCodeApply/sendSms
        r.api("jxMobileModify/modify", req -> {
            State.User u = req.user();
            if (!u.openAccount || u.card == null) throw Api.bad("请先开通存管账户");
            String old = req.require("oldMobile", "原手机号");
            String mobile = newMobile(req, "newMobile");
            String code = req.require("smsCode", "短信验证码");
            if (!old.equals(u.card.mobile)) throw Api.bad("原手机号与银行预留手机号不一致");
            if (!req.state.checkSms(SMS_BANK_MOBILE, mobile, code)) throw Api.bad("短信验证码错误");
            u.card.mobile = mobile;
            return Api.ok("银行预留手机号修改成功");
        });
    }

    /** The logged-in user's messages of a type, newest first; a readStatus field filters. */
    private static List<State.Message> messages(Req req, String type) {
        State.User u = req.user();
        String read = req.field("readStatus");
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : Api.reversed(u.messages)) {
            if (!m.type.equals(type)) continue;
            if (read != null && !read.isEmpty() && !read.equals(String.valueOf(m.readStatus))) continue;
            list.add(m);
        }
        return list;
    }

    private static String typeOfCode(String code) {
        switch (code) {
            case "FTXI":
                return "repeat";
            case "JXQXI":
                return "coupon";
            case "HBXI":
                return "redpacket";
            case "TYXI":
                return "experience";
            default:
                throw Api.bad("消息类型不正确");
        }
    }

    private static String newMobile(Req req, String field) {
        String m = req.require(field, "新手机号");
        if (!m.matches("1\\d{10}")) throw Api.bad("手机号格式不正确");
        return m;
    }
}
