// Stand-in for the shop backend's web pages under /api/... (agreements, manual, feedback, bulletins, share pages of
// shops and products, product details, invitation pages and the H5 cashier), served as plain HTML.
package shopserver;

import shopserver.State.Product;
import shopserver.State.Shop;

import static shopserver.ShopServer.esc;

final class Pages {

    private Pages() {
    }

    static void register(ShopServer s) {
        State st = s.state;

        s.page("comm/user_agreement", r -> text("用户协议",
                "欢迎使用本商城。注册即表示您同意遵守本协议及平台各项规则。",
                "您应妥善保管账号与密码，因保管不善造成的损失由您自行承担。",
                "平台有权对违反法律法规或本协议的账号采取限制措施。"));
        s.page("comm/sale_agreements", r -> text("禁售协议",
                "禁止销售法律法规禁止或限制流通的商品。",
                "禁止销售假冒伪劣、侵犯他人知识产权的商品。",
                "违反本协议的店铺将被下架商品直至关闭店铺。"));
        s.page("comm/register_right", r -> text("注册使用权",
                "注册用户享有浏览、购买、开设个人小店及分享推广的权利。",
                "注册使用权不得转让、出租或出借。"));
        s.page("comm/operation_manual", r -> text("操作手册",
                "一、注册登录：使用手机号和短信验证码注册，注册时需填写推荐人手机号。",
                "二、购物：在首页或搜索中找到商品，选择规格后加入购物车或立即购买。",
                "三、开店：升级会员后即可开通小店，在店铺管理中上架商品。",
                "四、收益：在我的收入中查看收益并申请结算。"));
        s.page("comm/grMarkets", r -> text("便民服务",
                "话费充值、生活缴费、信用卡还款等便民服务即将上线，敬请期待。"));

        s.page("comm/feedback", r -> {
            State.User u;
            try {
                u = r.optUser();
            } catch (ShopServer.ApiError e) {
                u = null;
            }
            String content = r.str("content");
            if (content != null) {
                st.feedback.add((u == null ? "guest" : u.phone) + ": " + content);
                return new String[]{"意见反馈", "<h3>意见反馈</h3><p>感谢您的反馈，我们会尽快处理。</p>"};
            }
            String token = r.str("token") == null ? "" : r.str("token");
            return new String[]{"意见反馈", "<h3>意见反馈</h3><form method=\"post\" action=\"feedback?token="
                    + esc(token) + "\"><textarea name=\"content\" rows=\"6\" placeholder=\"请输入您的意见或建议\">"
                    + "</textarea><br><button type=\"submit\">提交</button></form>"};
        });

        s.page("comm/readUserBulletin", r -> {
            long id = r.num("bulletinId", 0);
            for (State.Bulletin b : st.bulletins) {
                if (b.id == id) {
                    return new String[]{b.title, "<h3>" + esc(b.title) + "</h3><p><small>" + esc(b.time)
                            + "</small></p><p>" + esc(b.content) + "</p>"};
                }
            }
            return new String[]{"公告详情", "<p>公告不存在</p>"};
        });

        s.page("comm/shopBy", r -> {
            Shop shop = st.shops.get(r.num("shopId", 0));
            if (shop == null) {
                return new String[]{"店铺", "<p>店铺不存在</p>"};
            }
            StringBuilder b = new StringBuilder("<h3>" + esc(shop.name) + "</h3><img src=\"" + esc(shop.logo)
                    + "\" width=\"80\"><ul>");
            for (Product p : CatalogApi.onShelf(st, shop)) {
                b.append("<li><a href=\"productBy?productId=").append(p.id).append("\">").append(esc(p.title))
                        .append("</a> ￥").append(yuan(p.effectivePrice())).append("</li>");
            }
            return new String[]{shop.name, b.append("</ul><p>小店开张了，欢迎来捧场！</p>").toString()};
        });

        s.page("comm/productBy", r -> {
            Product p = st.products.get(r.num("productId", 0));
            if (p == null) {
                return new String[]{"商品", "<p>商品不存在</p>"};
            }
            return new String[]{p.title, "<h3>" + esc(p.title) + "</h3><img src=\"" + esc(p.img)
                    + "\" width=\"240\"><p>￥" + yuan(p.effectivePrice()) + " <del>￥" + yuan(p.price) + "</del></p>"};
        });

        s.page("product/productDetails", r -> {
            Product p = st.products.get(r.num("id", 0));
            if (p == null) {
                return new String[]{"商品详情", "<p>商品不存在</p>"};
            }
            StringBuilder b = new StringBuilder("<h3>" + esc(p.title) + "</h3>");
            for (String img : p.detailImages) {
                b.append("<img src=\"").append(esc(img)).append("\" style=\"width:100%\">");
            }
            return new String[]{p.title, b.toString()};
        });

        s.page("user/registerindex/*", r -> {
            State.User by = st.userByPhone(r.tail);
            return new String[]{"注册邀请", "<h3>注册邀请</h3><p>推荐人手机号：" + esc(r.tail) + "</p>"
                    + (by == null ? "<p>推荐人不存在</p>" : "<p>下载并安装应用，注册时填写推荐人手机号即可加入。</p>")
                    + "<p><a href=\"" + esc(st.app.appUrl) + "\">下载应用</a></p>"};
        });

        s.page("user/qrshare/*", r -> new String[]{"邀请好友", "<h3>邀请好友</h3><p>扫描二维码或填写推荐人手机号 "
                + esc(r.tail) + " 注册。</p><p><a href=\"../registerindex/" + esc(r.tail) + "\">立即注册</a></p>"});

        s.page("comm/pay_h5", r -> {
            State.Payment p = st.payments.get(r.num("paymentId", 0));
            if (p == null) {
                return new String[]{"收银台", "<p>支付单不存在</p>"};
            }
            return new String[]{"收银台", "<h3>收银台</h3><p>支付单号：" + p.id + "</p><p>金额：￥"
                    + yuan(p.totalCharge) + "</p><p>状态：" + (p.paid ? "已支付" : "待支付") + "</p>"};
        });
    }

    private static String[] text(String title, String... paragraphs) {
        StringBuilder b = new StringBuilder("<h3>" + esc(title) + "</h3>");
        for (String p : paragraphs) {
            b.append("<p>").append(esc(p)).append("</p>");
        }
        return new String[]{title, b.toString()};
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, Math.abs(fen % 100));
    }
}
