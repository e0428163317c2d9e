// A stand-in for the app's backend, its sign-in and its billing: answers every path the app posts to from its own in-memory state.
package com.mh.backend;

import com.api.msg.CommonProto.ApiDataResp;
import com.api.msg.CommonProto.ApiResp;
import com.api.msg.CommonRequest.CommonReq;
import com.api.msg.CommonRequest.FeatureUseReq;
import com.api.msg.CommonRequest.LoginReq;
import com.api.msg.CommonRequest.ProductReq;
import com.api.msg.CommonRequest.RefreshTokenReq;
import com.api.msg.CommonRequest.TradeInfoReq;
import com.api.msg.CommonRequest.TradeListReq;
import com.api.msg.CommonRequest.TradeReq;
import com.api.msg.CommonRequest.TranslateReq;
import com.api.msg.CommonResponse.AppConfigResp;
import com.api.msg.CommonResponse.AppKefuResp;
import com.api.msg.CommonResponse.LoginResp;
import com.api.msg.CommonResponse.PayConfig;
import com.api.msg.CommonResponse.Product;
import com.api.msg.CommonResponse.ProductResp;
import com.api.msg.CommonResponse.RefreshTokenResp;
import com.api.msg.CommonResponse.TradeListResp;
import com.api.msg.CommonResponse.TradeResp;
import com.api.msg.CommonResponse.UserFeature;
import com.api.msg.CommonResponse.UserFeatureResp;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zjz.msg.ZjzRequest.HelpReq;
import com.zjz.msg.ZjzRequest.PhotoSizeReq;
import com.zjz.msg.ZjzResponse.HelpResp;
import com.zjz.msg.ZjzResponse.PhotoSizeResp;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    static final String OK = "200";
    static final String BAD_REQUEST = "1000";
    static final String UNSUPPORTED = "1001";
    static final String TOKEN_INVALID = "1100";
    static final String REFRESH_INVALID = "1101";
    static final String USER_EXISTS = "1200";
    static final String LOGIN_FAILED = "1201";
    static final String ACCOUNT_INVALID = "1202";
    static final String NO_PRODUCT = "1300";
    static final String NO_PAY_PLATFORM = "1301";
    static final String NO_TRADE = "1302";
    static final String UNPAID = "1303";
    static final String NO_FEATURE = "1304";

    private static final long DAY = 86_400_000L;
    private static final long REFRESH_TOKEN_LIFETIME = 30 * DAY;
    private static final Set<String> PLAIN_REPLY =
            Set.of("/api/v1/common/user/register", "/api/v1/common/user/feature_use");

    /** A trade is paid only by code outside this server (a payment notice, or a test) calling setPaid. */
    public static final class Trade {
        public final String tradeNo;
        public final String uid;
        public final String sku;
        public final String payPlatform;
        public final double price;
        private volatile long paidAt;
        private boolean used;

        Trade(String tradeNo, String uid, String sku, String payPlatform, double price) {
            this.tradeNo = tradeNo;
            this.uid = uid;
            this.sku = sku;
            this.payPlatform = payPlatform;
            this.price = price;
        }

        public boolean isPaid() {
            return paidAt > 0;
        }

        public void setPaid(boolean paid) {
            paidAt = paid ? System.currentTimeMillis() : 0;
        }
    }

    private static final class User {
        final String uid;
        final String password;

        User(String uid, String password) {
            this.uid = uid;
            this.password = password;
        }
    }

    private static final class Token {
        final String uid;
        final long expiresAt;

        Token(String uid, long expiresAt) {
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private final int requestedPort;
    private final Properties settings;
    private final Properties catalogue;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Trade> trades = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long accessTokenLifetime = 2 * 3_600_000L;
    private int tradeCount;
    private HttpServer http;

    /** dir holds settings.properties and catalogue.properties; port 0 takes any free port. */
    public BackendServer(int port, Path dir) throws IOException {
        requestedPort = port;
        settings = load(dir.resolve("settings.properties"));
        catalogue = load(dir.resolve("catalogue.properties"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        System.out.println("Backend stand-in listening at " + new BackendServer(port, dir).start().url());
    }

    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized Trade trade(String tradeNo) {
        return trades.get(tradeNo);
    }

    /** Applies to access tokens issued from now on. */
    public synchronized void setAccessTokenLifetime(long millis) {
        accessTokenLifetime = millis;
    }

    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = "application/x-protobuf";
        byte[] out = new byte[0];
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else if ("/api/v1/tools/ip_addr".equals(path)) {
            type = "application/json; charset=utf-8";
            out = ("{\"code\":" + UNSUPPORTED + ",\"message\":\"暂不支持IP定位\",\"data\":null}").getBytes(UTF_8);
        } else {
            Message reply;
            try {
                Message payload = answer(path, body);
                reply = payload == null || payload instanceof ApiResp ? payload
                        : ApiDataResp.newBuilder().setCode(OK).setMsg("成功").setData(Any.pack(payload)).build();
            } catch (Refusal refusal) {
                reply = refuse(path, refusal.code, refusal.getMessage());
            } catch (InvalidProtocolBufferException e) {
                reply = refuse(path, BAD_REQUEST, "请求格式错误");
            }
            if (reply == null) {
                status = 404;
            } else {
                out = reply.toByteArray();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Message refuse(String path, String code, String msg) {
        return PLAIN_REPLY.contains(path) ? ApiResp.newBuilder().setCode(code).setMsg(msg).build()
                : ApiDataResp.newBuilder().setCode(code).setMsg(msg).build();
    }

    private Message answer(String path, byte[] body) throws IOException, Refusal {
        switch (path) {
            case "/api/v1/common/app/config":
                // No setting turns the app's VIP check off: a free key is never served.
                return AppConfigResp.newBuilder().putAllConfigs(section(settings, "config.")).removeConfigs("free").build();
            case "/api/v1/common/app/kefu":
                user(CommonReq.parseFrom(body).getAccessToken());
                return AppKefuResp.newBuilder().setWorkTime(settings.getProperty("kefu.workTime", ""))
                        .setPhone(settings.getProperty("kefu.phone", "")).setEmail(settings.getProperty("kefu.email", ""))
                        .setQq(settings.getProperty("kefu.qq", "")).build();
            case "/api/v1/common/user/register":
                register(accountReq(body));
                return ApiResp.newBuilder().setCode(OK).setMsg("注册成功").build();
            case "/api/v1/common/user/register_login": {
                LoginReq req = accountReq(body);
                if (!users.containsKey(req.getUserName())) {
                    register(req);
                }
                return login(req);
            }
            case "/api/v1/common/user/login":
                return login(accountReq(body));
            case "/api/v1/common/user/refresh_token": {
                Token token = refreshTokens.get(RefreshTokenReq.parseFrom(body).getRefreshToken());
                if (token == null || token.expiresAt <= System.currentTimeMillis()) {
                    throw new Refusal(REFRESH_INVALID, "登录已失效，请重新登录");
                }
                return RefreshTokenResp.newBuilder()
                        .setAccessToken(issue(accessTokens, token.uid, accessTokenLifetime)).build();
            }
            case "/api/v1/common/product/list":
                user(ProductReq.parseFrom(body).getAccessToken());
                return productResp();
            case "/api/v1/common/trade/order":
                return order(TradeReq.parseFrom(body));
            case "/api/v1/common/trade/info": {
                TradeInfoReq req = TradeInfoReq.parseFrom(body);
                String uid = user(req.getAccessToken());
                Trade trade = trades.get(req.getTradeNo());
                if (trade == null || !trade.uid.equals(uid)) {
                    throw new Refusal(NO_TRADE, "订单不存在");
                }
                if (!trade.isPaid()) {
                    throw new Refusal(UNPAID, "订单尚未支付成功");
                }
                return tradeResp(trade).build();
            }
            case "/api/v1/common/trade/list": {
                TradeListReq req = TradeListReq.parseFrom(body);
                String uid = user(req.getAccessToken());
                int size = req.getPageSize() > 0 ? req.getPageSize() : 20;
                List<Trade> mine = trades.values().stream().filter(t -> t.uid.equals(uid)).collect(Collectors.toList());
                Collections.reverse(mine);
                TradeListResp.Builder list = TradeListResp.newBuilder();
                mine.stream().skip((long) (Math.max(req.getPageNumber(), 1) - 1) * size).limit(size)
                        .forEach(trade -> list.addTrades(tradeResp(trade)));
                return list.build();
            }
            case "/api/v1/common/user/feature":
                return UserFeatureResp.newBuilder()
                        .addAllFeatures(features(user(CommonReq.parseFrom(body).getAccessToken()))).build();
            case "/api/v1/common/user/feature_use": {
                FeatureUseReq req = FeatureUseReq.parseFrom(body);
                String uid = user(req.getAccessToken());
                if (features(uid).stream().noneMatch(f -> f.getFeature().equals(req.getFeature()))) {
                    throw new Refusal(NO_FEATURE, "没有可用的VIP权益");
                }
                if ("once".equals(catalogue.getProperty(req.getFeature() + ".term"))) {
                    paidTrades(uid, req.getFeature()).stream().filter(t -> !t.used).findFirst().get().used = true;
                }
                return ApiResp.newBuilder().setCode(OK).setMsg("成功").build();
            }
            case "/api/v1/common/translate":
                user(TranslateReq.parseFrom(body).getAccessToken());
                throw new Refusal(UNSUPPORTED, "暂不支持翻译");
            case "/api/v1/common/user/weixin_login":
                throw new Refusal(UNSUPPORTED, "暂不支持微信登录");
            case "/api/v1/common/user/alipay_login":
                throw new Refusal(UNSUPPORTED, "暂不支持支付宝登录");
            case "/api/v1/zjz/help":
                user(HelpReq.parseFrom(body).getAccessToken());
                return HelpResp.getDefaultInstance();
            case "/api/v1/zjz/photo_size":
                user(PhotoSizeReq.parseFrom(body).getAccessToken());
                return PhotoSizeResp.getDefaultInstance();
            default:
                return null;
        }
    }

    private String user(String accessToken) throws Refusal {
        Token token = accessTokens.get(accessToken);
        if (token == null || token.expiresAt <= System.currentTimeMillis()) {
            throw new Refusal(TOKEN_INVALID, "登录已过期");
        }
        return token.uid;
    }

    private String issue(Map<String, Token> tokens, String uid, long lifetime) {
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(24));
        tokens.put(token, new Token(uid, System.currentTimeMillis() + lifetime));
        return token;
    }

    private byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static LoginReq accountReq(byte[] body) throws IOException, Refusal {
        LoginReq req = LoginReq.parseFrom(body);
        if (req.getThirdLogin()) {
            throw new Refusal(UNSUPPORTED, "暂不支持第三方登录");
        }
        if (req.getUserName().isEmpty() || req.getPassword().isEmpty()) {
            throw new Refusal(ACCOUNT_INVALID, "用户名和密码不能为空");
        }
        return req;
    }

    private void register(LoginReq req) throws Refusal {
        if (users.containsKey(req.getUserName())) {
            throw new Refusal(USER_EXISTS, "用户已存在");
        }
        users.put(req.getUserName(), new User(String.valueOf(10001 + users.size()), req.getPassword()));
    }

    private LoginResp login(LoginReq req) throws Refusal {
        User user = users.get(req.getUserName());
        if (user == null || !user.password.equals(req.getPassword())) {
            throw new Refusal(LOGIN_FAILED, "用户名或密码错误");
        }
        return LoginResp.newBuilder().setUid(user.uid)
                .setAccessToken(issue(accessTokens, user.uid, accessTokenLifetime))
                .setRefreshToken(issue(refreshTokens, user.uid, REFRESH_TOKEN_LIFETIME)).build();
    }

    private ProductResp productResp() {
        ProductResp.Builder resp = ProductResp.newBuilder();
        for (String sku : list(catalogue, "products")) {
            resp.addProducts(Product.newBuilder().setSku(sku).setTitle(catalogue.getProperty(sku + ".title"))
                    .setProductDesc(catalogue.getProperty(sku + ".desc"))
                    .setPrice(Double.parseDouble(catalogue.getProperty(sku + ".price")))
                    .setRealPrice(Double.parseDouble(catalogue.getProperty(sku + ".realPrice"))));
        }
        for (String platform : list(catalogue, "payPlatforms")) {
            resp.addConfigs(PayConfig.newBuilder().setPayPlatform(platform).setPayTitle(catalogue.getProperty(platform + ".title")));
        }
        return resp.build();
    }

    private TradeResp order(TradeReq req) throws IOException, Refusal {
        String uid = user(req.getAccessToken());
        if (!req.getProduct().is(Product.class)) {
            throw new Refusal(BAD_REQUEST, "请选择商品");
        }
        String sku = req.getProduct().unpack(Product.class).getSku();
        if (!list(catalogue, "products").contains(sku)) {
            throw new Refusal(NO_PRODUCT, "商品不存在");
        }
        String platform = req.getPayPlatform();
        if (!list(catalogue, "payPlatforms").contains(platform)) {
            throw new Refusal(NO_PAY_PLATFORM, "不支持支付方式");
        }
        Trade trade = new Trade(String.format(Locale.ROOT, "%d%04d", System.currentTimeMillis(), ++tradeCount),
                uid, sku, platform, Double.parseDouble(catalogue.getProperty(sku + ".realPrice")));
        trades.put(trade.tradeNo, trade);
        TradeResp.Builder resp = tradeResp(trade);
        if ("alipay".equals(platform)) {
            // Alipay's app-pay order string carries app_id, method and a biz_content holding these
            // fields, and is signed. This one puts only out_trade_no, total_amount and subject at
            // the top level with no signature, and PayTask here never reads it.
            resp.setPayInfo("out_trade_no=" + trade.tradeNo + "&total_amount=" + String.format(Locale.ROOT, "%.2f", trade.price)
                    + "&subject=" + URLEncoder.encode(catalogue.getProperty(sku + ".title"), UTF_8));
        } else if ("weixinpay".equals(platform)) {
            // WeChat Pay's prepay id comes from its own unified-order call; here it is made up
            // from the trade number, and the partner id is read from settings.
            resp.setPartnerId(settings.getProperty("weixinpay.partnerId", "")).setPrepayId("wx" + trade.tradeNo)
                    .setNonceStr(hex(randomBytes(16))).setTimeStamp(String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay's v2 app signature covers these same six fields in the same sorted order,
            // but appends the merchant's API key and hashes with MD5 or HMAC-SHA256. This server
            // hashes the fields alone with plain SHA-256 and no key.
            resp.setSign(hex(sha256("appid=" + settings.getProperty("config.weixinAppId", "") + "&noncestr=" + resp.getNonceStr()
                    + "&package=Sign=WXPay&partnerid=" + resp.getPartnerId() + "&prepayid=" + resp.getPrepayId()
                    + "&timestamp=" + resp.getTimeStamp())));
        }
        return resp.build();
    }

    private static TradeResp.Builder tradeResp(Trade trade) {
        return TradeResp.newBuilder().setTradeNo(trade.tradeNo).setPayPlatform(trade.payPlatform)
                .setSku(trade.sku).setPrice(trade.price).setPaid(trade.isPaid());
    }

    private List<Trade> paidTrades(String uid, String sku) {
        return trades.values().stream().filter(t -> t.uid.equals(uid) && t.sku.equals(sku) && t.isPaid())
                .sorted(Comparator.comparingLong(t -> t.paidAt)).collect(Collectors.toList());
    }

    /** one.times: one use per unused paid trade; day terms run back to back from each payment; forever never ends. */
    private List<UserFeature> features(String uid) {
        List<UserFeature> features = new ArrayList<>();
        for (String sku : list(catalogue, "products")) {
            List<Trade> paid = paidTrades(uid, sku);
            if (paid.isEmpty()) {
                continue;
            }
            String term = catalogue.getProperty(sku + ".term");
            UserFeature.Builder feature = UserFeature.newBuilder().setFeature(sku);
            if ("once".equals(term)) {
                feature.setTimes((int) paid.stream().filter(t -> !t.used).count());
                if (feature.getTimes() == 0) {
                    continue;
                }
            } else if (!"forever".equals(term)) {
                long end = 0;
                for (Trade trade : paid) {
                    end = Math.max(end, trade.paidAt) + Long.parseLong(term) * DAY;
                }
                if (end <= System.currentTimeMillis()) {
                    continue;
                }
                feature.setExpireTime(end);
            }
            features.add(feature.build());
        }
        return features;
    }

    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private static List<String> list(Properties properties, String key) {
        return Arrays.asList(properties.getProperty(key, "").split(","));
    }

    private static Map<String, String> section(Properties properties, String prefix) {
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                values.put(key.substring(prefix.length()), properties.getProperty(key));
            }
        }
        return values;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
