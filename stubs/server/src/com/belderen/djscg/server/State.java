package com.belderen.djscg.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * In-memory state of the stand-in platform. The seed part is read from djs-seed.json (class path,
 * stubs/server/data); the transient part lives only while the server runs. Areas read and change
 * the public fields directly; every request and every DjsServer accessor runs under DjsServer.LOCK.
 */
public class State {

    public static final String SEED = "/djs-seed.json";

    // ---- seeded ----
    public Platform platform;
    public List<User> users = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** underlying loans: each project's own (same projectNo) and the collections' (Product.loans) */
    public List<Loan> loans = new ArrayList<>();
    /** bonds of a project (BondProject), the bond transfer protocol's data (BondProtocol) */
    public List<Bond> bonds = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<FindPic> findPics = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<Province> provinces = new ArrayList<>();
    public List<H5Page> h5Pages = new ArrayList<>();
    public List<H5Page> agreements = new ArrayList<>();
    public Map<String, Boolean> buttonStatus = new LinkedHashMap<>();
    public List<Voucher> vouchers = new ArrayList<>();

    // ---- run time only ----
    /** purpose + ":" + mobile -> code still valid */
    public transient Map<String, String> smsCodes = new HashMap<>();
    /** mobile -> last code sent to it, whatever the purpose */
    public transient Map<String, String> lastSms = new HashMap<>();
    /** mobiles whose SMS code passed ForgetPwdConfirmCode and may now set a new password */
    public transient Set<String> resetAllowed = new HashSet<>();
    /** tokens replaced by a newer login */
    public transient Set<String> retiredTokens = new HashSet<>();
    /** JSESSIONID values handed out (CoreApi.session) */
    public transient Set<String> sessions = new HashSet<>();
    /** user name -> failed logins in a row (from the third on, UserLogin wants a captcha) */
    public transient Map<String, Integer> loginFailures = new HashMap<>();
    public transient Map<String, BankPage.Order> bankOrders = new LinkedHashMap<>();
    /** set from tests: collection/systemMaintenance answers 60056 with this message (null = none) */
    public transient String maintenance;
    /** set from tests: the version the Versions endpoint offers (null = none) */
    public transient String newVersion;
    public transient boolean newVersionForce;
    public transient long loadedAt;
    private transient int seq = 1000;
    private transient Random random = new Random();

    /** A fresh state from the seed file. */
    public static State load() {
        InputStream in = State.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException(SEED + " is not on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(r, State.class);
            s.init();
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void init() {
        smsCodes = new HashMap<>();
        lastSms = new HashMap<>();
        resetAllowed = new HashSet<>();
        retiredTokens = new HashSet<>();
        sessions = new HashSet<>();
        loginFailures = new HashMap<>();
        bankOrders = new LinkedHashMap<>();
        random = new Random();
        seq = 1000;
        loadedAt = System.currentTimeMillis();
        for (Product p : products) {
            p.opensAt = loadedAt + p.presaleSeconds * 1000L;
        }
    }

    // ---- look-ups ----

    public User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) return u;
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** Login name: user name or mobile. */
    public User userByLogin(String login) {
        User u = login == null ? null : userByName(login);
        return u != null ? u : (login == null ? null : userByMobile(login));
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) {
            if (token.equals(u.token)) return u;
        }
        return null;
    }

    public User userByInviteCode(String code) {
        for (User u : users) {
            if (u.myInviteCode != null && u.myInviteCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    /** By projectNo (what the app sends as "product_no") or productId. */
    public Product product(String key) {
        for (Product p : products) {
            if (p.projectNo.equals(key) || p.productId.equals(key)) return p;
        }
        return null;
    }

    public Voucher voucher(int id) {
        for (Voucher v : vouchers) {
            if (v.id == id) return v;
        }
        return null;
    }

    public Loan loan(String projectNo) {
        for (Loan l : loans) {
            if (l.projectNo.equals(projectNo)) return l;
        }
        return null;
    }

    public Bank bank(String bankCode) {
        for (Bank b : banks) {
            if (b.bankCode.equals(bankCode)) return b;
        }
        return null;
    }

    /** The bank a card number belongs to, by its BIN prefix; null if unknown. */
    public Bank bankOfCard(String cardNo) {
        if (cardNo == null) return null;
        for (Bank b : banks) {
            for (String bin : b.bins) {
                if (cardNo.startsWith(bin)) return b;
            }
        }
        return null;
    }

    // ---- makers ----

    public synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Issues a login token; the user's previous one becomes stale. */
    public String newToken(User u) {
        if (u.token != null) retiredTokens.add(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        u.lastLoginTime = Api.now();
        return u.token;
    }

    /** Makes, remembers and prints a 6-digit SMS code. */
    public String sendSms(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + mobile, code);
        lastSms.put(mobile, code);
        System.out.println("[djs-server] SMS to " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** True when code is the one sent to mobile for purpose; a matching code is used up. */
    public boolean checkSms(String purpose, String mobile, String code) {
        String key = purpose + ":" + mobile;
        if (code != null && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    // ---- model (field names = keys of djs-seed.json) ----

    /** Platform totals for InvestCount; an invest adds to investedTotal and investTimes. */
    public static class Platform {
        public BigDecimal investedTotal;
        public BigDecimal profitTotal;
        public int investPeople;
        public int investTimes;
        public BigDecimal yesterdayInvested;
    }

    public static class User {
        public String userName;
        public String mobile;
        public String password;
        public String realName;
        public String nickname;
        public String idNo;
        public String myInviteCode;
        /** 0/1 show the referee, 2/3 show the own invite code (AccountFragment) */
        public int inviteRole;
        public String refereeName;
        /** user name of the referrer (set with refereeName); a user's invitees are those naming him */
        public String refereeUser;
        /** registration time "yyyy-MM-dd HH:mm:ss" */
        public String createTime;
        /** "1" a new account; else an old platform's: the account tab shows its old-account entry */
        public String newAccount = "1";
        // escrow account
        public String accountId;
        public boolean openAccount;
        public boolean tranPwdSet;
        public String tranPassword;
        public boolean evaluating;
        public String evaluatingCode;
        public String evaluatingName;
        public boolean autoTender;
        public boolean bondTransfer;
        public boolean entrust;
        public boolean authModify;
        public Card card;
        // money
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal freeze = BigDecimal.ZERO;
        public BigDecimal income = BigDecimal.ZERO;
        public List<Holding> holdings = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Refund> refunds = new ArrayList<>();
        public List<UserCoupon> coupons = new ArrayList<>();
        // session
        public transient String token;
        public transient String lastLoginTime;

        public boolean hasUsableCoupon() {
            for (UserCoupon c : coupons) {
                if ("unused".equals(c.status)) return true;
            }
            return false;
        }
    }

    public static class Card {
        public String cardNo;
        public String bankCode;
        public String mobile;
        /** opening branch and its place (SaveUserBankCard; codes as in provinces) */
        public String openBankName;
        public String openBankCode;
        public String province;
        public String city;
        public String area;
    }

    public static class Holding {
        public String id;
        public String productNo;
        public BigDecimal amount;
        public BigDecimal interest;
        public String createTime;
        /** "holding" until repaid */
        public String status = "holding";
        /** auto re-invest at expiry (ExpireRepeat): 0 none, 1 principal, 2 principal and interest */
        public int repeatStatus;
        // holdings area (HoldingsApi); an invest may leave them unset
        /** the interest coupon used (UserCoupon id, 0 = none) and its extra yearly rate in percent */
        public int couponId;
        public BigDecimal couponRate;
        /** repayment periods paid so far (userInvest/repayInfo) */
        public int repaidPeriods;
        /** fixed MyInvest status code (INVI ...); null = from the product: open INMJ, full INMBCL, else INVI */
        public String invStatus;
    }

    public static class Record {
        /** TXCZ recharge, TXTX withdrawal, TXQT other (invest, cancel ...): TransactionActivity tabs */
        public String txType;
        public String txDesc;
        public String txAmount;
        public String createTime;
        public String balance;
    }

    public static class Message {
        public int id;
        /** repeat, redpacket, coupon, experience (MessageApi) */
        public String type;
        public String msg;
        public String createTime;
        public int readStatus;
        public String amount;
        /** coupon: validity in days; experience: interest days */
        public int days;
        public String invOverDate;
        /** coupon messages: the coupon's extra yearly rate in percent, e.g. "1.0" */
        public String couponRate;
        /** red-packet messages: Constants.REDPACKET_NOTMAL "1" or REDPACKET_ACCOUNT "2" */
        public String redType;
    }

    public static class Refund {
        public String refundId;
        /** "0" unread, "1" read */
        public String status;
        public String refundAmount;
        public String refundDate;
        public String totalAmount;
        public String matchAmount;
    }

    public static class UserCoupon {
        public int id;
        public int voucherId;
        /** unused, used, expired */
        public String status;
        public String validUseEndTime;
        public String createTime;
        /** experience gold (VT03) once invested: product and interest period (yyyy-MM-dd) */
        public String projectNo;
        public String interestStart;
        public String interestEnd;
    }

    public static class Product {
        /** "project" (散标) or "collection" (优质) */
        public String kind;
        public String projectNo;
        public String productId;
        public String projectName;
        /** 0 for projects (the home list opens them as 散标), 1.. for collections */
        public int projectType;
        /** yearly rate in percent, e.g. 9.60 */
        public BigDecimal rate;
        public BigDecimal minAmount;
        public BigDecimal totalAmount;
        public BigDecimal remaining;
        public String loanMent;
        /** presale, open, closed (not yet opened), done */
        public String state;
        public long presaleSeconds;
        public boolean home;
        public String iconUrl;
        /** the description tab's texts (ProductApi's investDetail) */
        public String safeguardLevel;
        public String profitShare;
        public String existSystem;
        public String costdes;
        /** collections: projectNos of the underlying loans */
        public List<String> loans = new ArrayList<>();
        public transient long opensAt;

        public boolean isProject() {
            return "project".equals(kind);
        }

        /** presale, open, full, closed or done, at the time now. */
        public String phase(long now) {
            if ("presale".equals(state) && now < opensAt) return "presale";
            if ("presale".equals(state) || "open".equals(state)) {
                return remaining.signum() > 0 ? "open" : "full";
            }
            return state;
        }

        /** whole seconds rounded up: 0 only once the presale is over */
        public long remainingSeconds(long now) {
            return Math.max(0, (opensAt - now + 999) / 1000);
        }

        public BigDecimal invested() {
            return totalAmount.subtract(remaining);
        }
    }

    /** An underlying loan (借款) with its borrower (ProductApi). */
    public static class Loan {
        public String projectNo;
        public String productName;
        public BigDecimal loanAmt;
        public BigDecimal rate;
        public String loanMent;
        public String loanDate;
        public String contractNum;
        public String repaymentWay;
        /** shown as is in the creditor list, e.g. 还款中 */
        public String status;
        public String overdueGuarantee;
        public String relatedExpenses;
        public String riskWarn;
        /** audit item -> passed */
        public Map<String, Boolean> audit = new LinkedHashMap<>();
        public Borrower borrower;
    }

    /** Field names = JxLoanPeopleInfodetailResponse.DataBean. */
    public static class Borrower {
        public String borrowerName;
        public String sex;
        public String idNum;
        public int age;
        public String industry;
        public String domicile;
        public String maritalStatus;
        public String income;
        public BigDecimal prinAmt;
        public String loanAim;
        public String borrowerTheme;
        public String paymentSource;
        public int loanDay;
        public String assure;
        public BigDecimal amountOverride;
        public String creditReport;
    }

    /** Field names = ProductBondModel. */
    public static class Bond {
        public long id;
        public String projectNo;
        public String applicationNo;
        public String ownBondName;
        public String totalBondAmt;
        public String investRate;
        public String loanTerm;
        public String numberPeriod;
        public String repaymentPeriod;
        public String repayType;
        public String repaymentStatus;
        public String loanSignDate;
        public String gender;
        public String age;
        public String incomeMonth;
        public String occupation;
        public String city;
        public String industry;
    }

    public static class Banner {
        public String bannerType;
        public String eventType;
        public String eventParam;
        public String linkUrl;
        public String picTitle;
        public String picUrl;
    }

    public static class Article {
        public String id;
        /** DJZX news, DJBK encyclopedia, MRTS daily push, WZGG notices */
        public String category;
        public String title;
        public String subTitle;
        public String content;
        public String createTime;
    }

    public static class FindPic {
        public String position;
        public String picUrl;
        public String picLink;
    }

    public static class Bank {
        public String bankCode;
        public String bankName;
        public String bankNo;
        public List<String> bins = new ArrayList<>();
        public boolean supported;
        public String onceLimit;
        public String dayLimit;
        public boolean directRecharge;
    }

    public static class Province {
        public String provinceCode;
        public String provinceName;
        public List<City> cities = new ArrayList<>();
    }

    public static class City {
        public String cityCode;
        public String cityName;
        public List<District> areas = new ArrayList<>();
    }

    public static class District {
        public String areaCode;
        public String areaName;
        public List<Branch> branches = new ArrayList<>();
    }

    public static class Branch {
        public String bankCode;
        public String bankName;
        public String bankNum;
    }

    public static class H5Page {
        public String key;
        /** below /h5/ */
        public String path;
        public String title;
    }

    public static class Voucher {
        public int id;
        /** VT01 加息券, VT02 红包, VT03 体验金 */
        public String voucherType;
        public String title;
        public double voucherFaceValue;
        public int validDays;
        public String amountMin;
        public String amountMax;
        public List<Map<String, String>> productTypes = new ArrayList<>();
        public int commonUse;
        public int intoAccount;
        public int stock;
    }
}
