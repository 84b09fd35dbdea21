// Stand-in for the shop backend: accounts (codes, sign-in, tokens, register, password), the app version, messages,
// and the user's profile data (avatar, personal info, photos, bank card, authentication, agent application,
// delivery addresses).
package shopserver;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.State.Address;
import shopserver.State.User;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.validPhone;

/**
 * Holds no state of its own. register() installs handlers on the ShopServer, and every handler
 * reads and changes the same State, st. Handlers report a failure by throwing ApiError with a
 * numeric code and a message. A handler returns null when it has no data to answer with.
 */
final class AccountApi {

    /**
     * These six keys are the only photo slots. user/pics answers them in this order,
     * profile_status needs all six to be non-blank, and pics_update ignores any other file name.
     */
    private static final String[] PHOTOS = {"cardFront", "cardBack", "creditCardFront", "idFace", "idFront", "idBack"};

    private AccountApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;

        // This route and comm/captcha_send never call r.user(), so they work without signing in.
        s.route("comm/version_check", r -> obj("versionCode", st.app.versionCode, "versionName", st.app.versionName,
                "appUrl", st.app.appUrl, "servicePhone", st.app.servicePhone));

        s.route("comm/captcha_send", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!validPhone(phone)) {
                throw new ApiError(1, "手机号格式不正确");
            }
            State.Captcha c = new State.Captcha();
            // A new request replaces any earlier code for the same phone, so only the latest code
            // is accepted. It lives 10 * 60000 = 600000 ms (ten minutes). The shown code only
            // prints it to standard output.
            c.code = s.newCode();
            c.expires = System.currentTimeMillis() + 10 * 60000L;
            st.captchas.put(phone, c);
            System.out.println("[shopserver] SMS code for " + phone + ": " + c.code);
            return null;
        });

        s.route("auth/signin", r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.need("password", "请输入密码");
            // The checks run in a fixed order: unknown phone (2), wrong password (3), then frozen
            // status (4). A frozen account with a wrong password therefore answers 3, not 4.
            User u = st.userByPhone(phone);
            if (u == null) {
                throw new ApiError(2, "该手机号未注册");
            }
            if (!u.password.equals(password)) {
                throw new ApiError(3, "密码错误");
            }
            if ("黑名单".equals(u.status)) {
                throw new ApiError(4, "该账号已被冻结");
            }
            return ShopServer.tokenJson(s.signIn(u));
        });

        s.route("auth/refresh", r -> {
            String refresh = r.need("refreshToken", "refreshToken不能为空");
            State.Session old = null;
            // This is a linear scan over every session. If two sessions held the same refresh
            // token, the last one visited wins.
            for (State.Session x : st.sessions.values()) {
                if (refresh.equals(x.refreshToken)) {
                    old = x;
                }
            }
            if (old == null || old.refreshExpires < System.currentTimeMillis()) {
                throw new ApiError(ShopServer.TOKEN_INVALID, "登录已过期，请重新登录");
            }
            // The old session is removed by its access token before the new one is made, so the
            // old access token stops working as soon as the refresh succeeds.
            st.sessions.remove(old.accessToken);
            return ShopServer.tokenJson(s.signIn(st.users.get(old.userId)));
        });

        s.route("auth/signout", r -> {
            // The result is discarded. The call only puts sign-out through the same user lookup
            // the signed-in routes use, before the session keyed by the token parameter is
            // removed.
            r.user();
            st.sessions.remove(r.str("token"));
            return null;
        });

        s.route("user/register", r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.need("password", "请输入密码");
            String captcha = r.need("captcha", "请输入验证码");
            String inviter = r.need("inviter", "请输入推荐人手机号");
            // All the cheap checks run before checkCode. A request that fails any of them leaves
            // the SMS code unconsumed, so it can be retried with the same code.
            if (!validPhone(phone)) {
                throw new ApiError(1, "手机号格式不正确");
            }
            if (st.userByPhone(phone) != null) {
                throw new ApiError(2, "该手机号已注册");
            }
            if (password.length() < 6) {
                throw new ApiError(1, "密码至少6位");
            }
            User by = st.userByPhone(inviter);
            if (by == null) {
                throw new ApiError(3, "推荐人不存在");
            }
            checkCode(st, phone, captcha);
            User u = new User();
            u.id = st.nextId();
            u.phone = phone;
            u.password = password;
            u.username = "";
            u.role = "会员";
            u.status = "未认证";
            // A new account starts as a level-1 member with a blank name and avatar. Its wallets
            // are created before it is put in st.users.
            u.vipLevel = 1;
            u.inviterId = by.id;
            u.avatar = "";
            st.addWallets(u);
            st.users.put(u.id, u);
            return obj("phone", phone);
        });

        s.route("user/pswd_mod", r -> {
            String phone = r.need("phone", "请输入手机号");
            String password = r.need("password", "请输入新密码");
            String captcha = r.need("captcha", "请输入验证码");
            User u = st.userByPhone(phone);
            if (u == null) {
                throw new ApiError(2, "该手机号未注册");
            }
            if (password.length() < 6) {
                throw new ApiError(1, "密码至少6位");
            }
            // No sign-in is needed; the SMS code is what proves the caller owns the phone.
            checkCode(st, phone, captcha);
            u.password = password;
            // every session of the user ends
            Iterator<State.Session> it = st.sessions.values().iterator();
            while (it.hasNext()) {
                if (it.next().userId == u.id) {
                    it.remove();
                }
            }
            return null;
        });

        s.route("user/bref_info", r -> {
            User u = r.user();
            // The field sent as "level" carries u.role, not vipLevel.
            return obj("avatar", u.avatar, "username", u.username, "level", u.role, "status", u.status);
        });

        s.route("user/avatar_mod", r -> {
            User u = r.user();
            // The stored path replaces the old avatar. Whatever storeFile returns is also sent
            // back.
            u.avatar = s.storeFile("avatar", r.files.get("avatar"));
            return obj("avatar", u.avatar);
        });

        s.route("user/profile", r -> {
            User u = r.user();
            return obj("name", u.profile.name, "idCard", u.profile.idCard, "address", u.profile.address,
                    "email", u.profile.email);
        });

        s.route("user/profile_update", r -> {
            User u = r.user();
            String name = r.need("name", "请输入姓名");
            String idCard = r.need("idCard", "请输入身份证号");
            String address = r.need("address", "请选择地址");
            String email = r.need("email", "请输入邮箱");
            // Seventeen digits plus a final digit or X/x are accepted. For example, a trailing x
            // is stored as X through toUpperCase.
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(1, "身份证号格式不正确");
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(1, "邮箱格式不正确");
            }
            u.profile.name = name;
            u.profile.idCard = idCard.toUpperCase();
            u.profile.address = address;
            u.profile.email = email;
            // This test is stricter than empty(): a username made only of spaces counts as set
            // here and is kept. user/authenticate uses empty() and would overwrite it.
            if (u.username == null || u.username.isEmpty()) {
                u.username = name;
            }
            return null;
        });

        s.route("user/profile_status", r -> {
            User u = r.user();
            // Each flag comes back as 1 or 0. The bank flag only asks whether a card record
            // exists, not whether its fields are filled.
            boolean profile = !empty(u.profile.name) && !empty(u.profile.idCard) && !empty(u.profile.address)
                    && !empty(u.profile.email);
            boolean pics = true;
            for (String k : PHOTOS) {
                pics &= !empty(u.photos.get(k));
            }
            return obj("profile", profile ? 1 : 0, "pics", pics ? 1 : 0, "bank", u.bank != null ? 1 : 0);
        });

        s.route("user/pics", r -> {
            User u = r.user();
            // Keys and values alternate for obj(). For example, kv[0] = "cardFront" and kv[1] =
            // its stored path, or "" when it was never uploaded.
            Object[] kv = new Object[PHOTOS.length * 2];
            for (int i = 0; i < PHOTOS.length; i++) {
                kv[i * 2] = PHOTOS[i];
                kv[i * 2 + 1] = u.photos.containsKey(PHOTOS[i]) ? u.photos.get(PHOTOS[i]) : "";
            }
            return obj(kv);
        });

        s.route("user/pics_update", r -> {
            User u = r.user();
            // The first pass only counts, so a request with none of the six files is rejected
            // before anything is stored. A partial upload replaces only the slots it carries; the
            // others keep their old paths.
            int n = 0;
            for (String k : PHOTOS) {
                if (r.files.containsKey(k)) {
                    n++;
                }
            }
            if (n == 0) {
                throw new ApiError(1, "请选择要上传的图片");
            }
            for (String k : PHOTOS) {
                if (r.files.containsKey(k)) {
                    u.photos.put(k, s.storeFile("photo-" + k, r.files.get(k)));
                }
            }
            return null;
        });

        s.route("comm/bank_list", r -> {
            JsonArray a = new JsonArray();
            for (State.Bank b : st.banks) {
                a.add(obj("code", b.code, "name", b.name));
            }
            return a;
        });

        s.route("comm/listBankBranches", r -> {
            String bankCode = r.need("bankCode", "请选择开户银行");
            String address = r.need("address", "请选择开户地区");
            // The address is read as "province,city,…". A branch is kept when its bank matches and
            // parts[0] starts with the branch's province. If parts[1] also starts with its city,
            // the branch goes into the first group.
            String[] parts = address.split(",");
            List<State.Branch> city = new ArrayList<>();
            List<State.Branch> province = new ArrayList<>();
            for (State.Branch b : st.branches) {
                if (!b.bankCode.equals(bankCode) || !parts[0].startsWith(b.province)) {
                    continue;
                }
                if (parts.length > 1 && parts[1].startsWith(b.city)) {
                    city.add(b);
                } else {
                    province.add(b);
                }
            }
            // City matches come first and the other branches of the province follow, each group in
            // st.branches order. For example, "P,C" lists branches in P/C before those in P with
            // another city. An address with no comma gives province matches only.
            city.addAll(province);
            JsonArray a = new JsonArray();
            for (State.Branch b : city) {
                a.add(obj("id", b.id, "name", b.name));
            }
            return a;
        });

        s.route("user/bank", r -> {
            User u = r.user();
            State.BankCard b = u.bank;
            // The card's real name is used when set. Otherwise the profile name fills in. With no
            // card, only real_name is sent, as "" when neither is known.
            String realName = b != null && !empty(b.realName) ? b.realName : u.profile.name;
            if (b == null) {
                return obj("real_name", realName == null ? "" : realName);
            }
            return obj("bankCode", b.bankCode, "bankName", b.bankName, "card", b.card, "real_name", realName,
                    "location", b.location, "branch", b.branch, "branchId", b.branchId);
        });

        s.route("user/bank_update", r -> {
            User u = r.user();
            String bank = r.need("bank", "请选择开户银行");
            // Spaces are stripped first, so "6222 0000 0000 0000" becomes 16 digits and passes the
            // 12–19 digit check.
            String card = r.need("card", "请输入银行卡号").replace(" ", "");
            String name = r.need("name", "请输入持卡人姓名");
            String location = r.need("location", "请选择开户地区");
            String branchId = r.need("branchId", "请选择开户支行");
            // Bank and branch are looked up before the card number is checked, so an unknown bank
            // or branch is reported ahead of a bad number.
            State.Bank b = bank(st, bank);
            State.Branch branch = branch(st, bank, branchId);
            if (!card.matches("\\d{12,19}")) {
                throw new ApiError(1, "银行卡号格式不正确");
            }
            State.BankCard c = new State.BankCard();
            c.bankCode = b.code;
            c.bankName = b.name;
            c.card = card;
            c.realName = name;
            // The location is stored as sent and is not compared with the branch's province and
            // city.
            c.location = location;
            // A "branch" parameter overrides the stored branch name for display. branchId always
            // comes from the branch that was found.
            c.branch = r.str("branch") != null ? r.str("branch") : branch.name;
            c.branchId = branch.id;
            u.bank = c;
            return null;
        });

        s.route("user/authenticate", r -> {
            User u = r.user();
            String idcard = r.need("idcard", "请输入身份证号");
            String realname = r.need("realname", "请输入真实姓名");
            String phone = r.need("phone", "请输入手机号");
            String bankcard = r.need("bankcard", "请输入银行卡号").replace(" ", "");
            String bankCode = r.need("bankCode", "请选择开户银行");
            String branchId = r.need("branchId", "请选择开户支行");
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(1, "身份证号格式不正确");
            }
            if (!validPhone(phone)) {
                throw new ApiError(1, "手机号格式不正确");
            }
            if (!bankcard.matches("\\d{12,19}")) {
                throw new ApiError(1, "银行卡号格式不正确");
            }
            State.Bank b = bank(st, bankCode);
            State.Branch branch = branch(st, bankCode, branchId);
            // Only name and ID number are written to the profile; address and email keep their old
            // values. The card location is built from the branch as "province,city".
            u.profile.name = realname;
            u.profile.idCard = idcard.toUpperCase();
            if (empty(u.username)) {
                u.username = realname;
            }
            State.BankCard c = new State.BankCard();
            c.bankCode = b.code;
            c.bankName = b.name;
            c.card = bankcard;
            c.realName = realname;
            c.location = branch.province + "," + branch.city;
            c.branch = r.str("branch") != null ? r.str("branch") : branch.name;
            c.branchId = branch.id;
            u.bank = c;
            u.status = "已审核";
            return null;
        });

        s.route("user/agent_apply", r -> {
            User u = r.user();
            // The fields are filled before validation. The record only reaches st.agentApplies
            // after both checks pass, so a rejected request stores nothing.
            State.AgentApply a = new State.AgentApply();
            a.id = st.nextId();
            a.userId = u.id;
            a.pname = r.need("pname", "请输入申请人姓名");
            a.phone = r.need("phone", "请输入手机号");
            a.idcard = r.need("idcard", "请输入身份证号");
            a.cname = r.need("cname", "请输入企业名称");
            a.level = r.params.get("level");
            a.type = r.str("type");
            if (!validPhone(a.phone)) {
                throw new ApiError(1, "手机号格式不正确");
            }
            if (!a.idcard.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(1, "身份证号格式不正确");
            }
            st.agentApplies.add(a);
            return obj("id", a.id);
        });

        s.route("user/delivery_address_list", r -> {
            User u = r.user();
            JsonArray a = new JsonArray();
            for (Address x : u.addresses) {
                a.add(addressJson(x));
            }
            return a;
        });

        s.route("user/delivery_address_new", r -> {
            User u = r.user();
            Address a = new Address();
            a.id = st.nextId();
            fillAddress(r, a);
            // This is decided before the add: a user's first address always becomes the default,
            // whatever isDefault says, because the list is still empty at this point.
            boolean makeDefault = "1".equals(r.str("isDefault")) || u.addresses.isEmpty();
            u.addresses.add(a);
            if (makeDefault) {
                setDefault(u, a);
            }
            return addressJson(a);
        });

        s.route("user/delivery_address_mod", r -> {
            User u = r.user();
            // The user's own list is searched, so another user's address id is reported as
            // missing. If ids repeated, the last match would be taken.
            long id = r.needNum("addresseeId", "请选择要修改的地址");
            Address a = null;
            for (Address x : u.addresses) {
                if (x.id == id) {
                    a = x;
                }
            }
            if (a == null) {
                throw new ApiError(2, "地址不存在");
            }
            fillAddress(r, a);
            if ("1".equals(r.str("isDefault"))) {
                setDefault(u, a);
            } else if (a.defaultAdd) {
                a.defaultAdd = false;
                for (Address x : u.addresses) {
                    if (x != a) {
                        setDefault(u, x);
                        break;
                    }
                }
                if (!hasDefault(u)) {
                    a.defaultAdd = true;
                }
            }
            return addressJson(a);
        });

        s.route("comm/bulletin_list", r -> {
            // Type defaults to 1. Only type 2 requires a signed-in user.
            int type = (int) r.num("type", 1);
            if (type == 2) {
                r.user();
            }
            List<State.Bulletin> list = new ArrayList<>();
            for (State.Bulletin b : st.bulletins) {
                if (b.type == type) {
                    list.add(b);
                }
            }
            return ShopServer.pageOf(list, r.page(), b -> obj("bulletinId", b.id, "title", b.title,
                    "abstracts", b.abstracts, "time", b.time));
        });
    }

    /**
     * A missing code and an expired code give the same error. The expiry test is strict, so a code
     * is still valid at exactly its expiry time.
     */
    static void checkCode(State st, String phone, String captcha) {
        State.Captcha c = st.captchas.get(phone);
        if (c == null || c.expires < System.currentTimeMillis()) {
            throw new ApiError(5, "请先获取验证码");
        }
        // A wrong code does not remove the entry, so the user can retry until it expires. A match
        // removes it, so each code works once.
        if (!c.code.equals(captcha)) {
            throw new ApiError(5, "验证码错误");
        }
        st.captchas.remove(phone);
    }

    private static State.Bank bank(State st, String code) {
        for (State.Bank b : st.banks) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        throw new ApiError(1, "不支持的银行");
    }

    /**
     * Both id and bank must match, so a branch of another bank is rejected even when its id
     * exists.
     */
    private static State.Branch branch(State st, String bankCode, String id) {
        for (State.Branch b : st.branches) {
            if (b.id.equals(id) && b.bankCode.equals(bankCode)) {
                return b;
            }
        }
        throw new ApiError(1, "支行不存在，请重新选择");
    }

    static com.google.gson.JsonObject addressJson(Address a) {
        return obj("id", a.id, "name", a.name, "phone", a.phone, "address", a.address, "defaultAdd", a.defaultAdd);
    }

    /**
     * All three values are checked before any is assigned, so a failed edit leaves the address
     * unchanged.
     */
    private static void fillAddress(Req r, Address a) {
        String name = r.need("name", "请输入收货人姓名");
        String phone = r.need("phoneNumber", "请输入收货人手机号");
        String address = r.need("address", "请输入收货地址");
        if (!validPhone(phone)) {
            throw new ApiError(1, "手机号格式不正确");
        }
        // At least four comma-separated parts are needed: "P,C,D,street 1" passes and "P,C,D"
        // fails. split drops trailing empty strings, so "P,C,D," also counts as 3 and fails.
        if (address.split(",").length < 4) {
            throw new ApiError(1, "请选择地区并填写详细地址");
        }
        a.name = name;
        a.phone = phone;
        a.address = address;
    }

    /**
     * Afterwards exactly one address is the default when a is in the list. If a is not in the
     * list, every flag is cleared.
     */
    private static void setDefault(User u, Address a) {
        for (Address x : u.addresses) {
            x.defaultAdd = x == a;
        }
    }

    private static boolean hasDefault(User u) {
        for (Address x : u.addresses) {
            if (x.defaultAdd) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null value, or one made only of whitespace, counts as empty.
     */
    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

}
