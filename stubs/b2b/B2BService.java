// Stand-in for the B2B recharge web service the app talks to; keeps in memory the users, wallets, reg keys, recharges,
// ledgers and payment requests, seeded per start from stubs/b2b/data.json.
package b2b;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class B2BService {
    static final String DIR = "stubs/b2b/", AUTH = " login balancecheck checkbalancedownline bankdetail notification keyupdate"
            + " recharge lastfiverechargestatus lastrechargestatus ledger commissionledger disputereport fundreceivestatus"
            + " commissionslab dmrtransaction getuserdaybook paymentrequest userlist reedemearning getsender ";
    final JsonObject d;
    int tx = 1000, keys;

    B2BService() throws IOException {
        d = new Gson().fromJson(Files.readString(Path.of(DIR + "data.json")), JsonObject.class);
        for (String k : new String[]{"recharges", "ledger", "commissionledger", "requests"}) d.add(k, new JsonArray());
        for (String k : new String[]{"disputes", "funds", "dmr"})
            for (JsonElement e : d.getAsJsonArray(k)) e.getAsJsonObject().addProperty("Date", now());
    }

    public static HttpServer start(int port) throws IOException {
        B2BService s = new B2BService();
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        h.createContext("/", s::serve);
        h.start();
        return h;
    }

    public static void main(String[] args) throws IOException {
        HttpServer h = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + h.getAddress().getPort() + "/");
    }

    void serve(HttpExchange x) throws IOException {
        String p = x.getRequestURI().getPath(), name = p.substring(p.lastIndexOf('/') + 1), type = "application/json; charset=utf-8";
        byte[] b = null;
        if (p.startsWith("/store/")) {
            type = "text/html; charset=utf-8";
            b = ("<html><body><div itemprop=\"softwareVersion\">" + s(d, "storeVersion") + "</div></body></html>").getBytes(UTF_8);
        } else if (name.endsWith(".png")) {
            type = "image/png";
            if (Files.isRegularFile(Path.of(DIR + name))) b = Files.readAllBytes(Path.of(DIR + name));
        } else {
            Map<String, String> q = new HashMap<>() {
                public String get(Object k) { return getOrDefault(k, ""); }
            };
            String raw = x.getRequestURI().getRawQuery(), form = new String(x.getRequestBody().readAllBytes(), UTF_8);
            for (String part : new String[]{raw, form}) if (part != null && !part.isEmpty()) for (String kv : part.split("&")) {
                String[] a = kv.split("=", 2);
                q.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
            }
            b = handle(name.toLowerCase(Locale.ROOT), q, x.getRequestHeaders().getFirst("Host")).toString().getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
        if (b != null) x.getResponseBody().write(b);
        x.close();
    }

    synchronized JsonObject handle(String m, Map<String, String> q, String host) {
        JsonObject u = user(q.get("_UMobile")), r = res("1", "Success");
        if (AUTH.contains(" " + m + " ") && (u == null || !s(u, "Password").equals(q.get("_UPassword"))))
            return res("0", "Invalid mobile number or password");
        String mob = q.get("_UMobile"), from = q.get("_FromDate"), to = q.get("_ToDate");
        JsonArray a = new JsonArray(), ops = d.getAsJsonArray("operators");
        double v;
        switch (m) {
            case "login" -> {
                r.addProperty("MESSAGE", "Login successful");
                for (String k : new String[]{"RoleId", "Name", "Email", "KeyId"}) r.add(k, u.get(k));
            }
            case "balancecheck" -> wallets(r, u, "PrepaidWallet", "UtilityWallet", "CommissionWallet");
            case "checkbalancedownline" -> {
                JsonObject c = user(q.get("_Child_MobileNo"));
                if (c == null || !s(c, "Parent").equals(mob)) return res("0", "Member not found in your downline");
                a.add(wallets(o("Name", s(c, "Name")), c, "PrepaidWallet", "UtilityWallet"));
                r.add("ChildBalance", a);
            }
            case "videoimagegallery" -> {
                for (JsonElement e : d.getAsJsonArray("banners")) a.add(o("Image", "http://" + host + "/" + e.getAsString()));
                r.add("Table", a);
            }
            case "bankdetail" -> r.add("Data", d.get("banks"));
            case "getoperators" -> {
                JsonArray pre = new JsonArray(), post = new JsonArray();
                for (JsonElement e : ops) {
                    JsonObject op = e.getAsJsonObject().deepCopy();
                    op.remove("Commission");
                    (s(op, "Type").equals("prepaid") ? pre : s(op, "Type").equals("postpaid") ? post : a).add(op);
                }
                r.add("PrepaidOperator", pre);
                r.add("PostpaidOperator", post);
                r.add("UtilityOperator", a);
                r.add("Circles", d.get("circles"));
                r.add("Series", d.get("series"));
            }
            case "notification" -> r.addProperty("MESSAGE", s(d, "notification"));
            case "keyupdate" -> {
                if (!s(u, "KeyId").equals(q.get("_DeviceId"))) return res("0", "Invalid key id");
                u.addProperty("Key", "REG" + ++keys + mob);
                r.add("Key", u.get("Key"));
                r.addProperty("MESSAGE", "Key updated");
            }
            case "recharge" -> {
                if (!u.has("Key") || !s(u, "Key").equals(q.get("_Key"))) return res("0", "Invalid key, please try again");
                JsonObject op = null;
                for (JsonElement e : ops) if (s(e, "OPID").equals(q.get("_OperatorID"))) op = e.getAsJsonObject();
                if (op == null) return res("0", "Invalid operator");
                String no = q.get("_Mobile"), w = s(op, "Type").endsWith("paid") ? "PrepaidWallet" : "UtilityWallet";
                if (no.isEmpty()) return res("0", "Invalid number");
                if ((v = amt(q.get("_Amount"))) <= 0) return res("0", "Invalid amount");
                if (num(u, w) < v) return res("0", "Insufficient balance");
                double c = Math.round(v * num(op, "Commission")) / 100.0;
                String id = "TX" + ++tx;
                d.getAsJsonArray("recharges").add(o("User", mob, "TransId", id, "Mobile", no, "Operator", s(op, "OPNAME"),
                        "Amount", f(v), "Status", "SUCCESS", "Date", now()));
                ledger("ledger", mob, "Recharge " + no + " " + s(op, "OPNAME") + " " + id, v, 0, add(u, w, -v));
                ledger("commissionledger", mob, "Commission " + id, 0, c, add(u, "CommissionWallet", c));
                r.addProperty("MESSAGE", "Recharge of " + f(v) + " for " + no + " is successful. TransId " + id);
            }
            case "lastfiverechargestatus" -> {
                for (JsonElement e : rows("recharges", "User", mob, "", "", "", "")) if (a.size() < 5) a.add(e);
                r.add("RechargeStatus", a);
            }
            case "lastrechargestatus" -> r.add("RechargeStatus", rows("recharges", "User", mob, from, to, "Mobile", q.get("_RechargeMobile")));
            case "roffer" -> { return list(r, "offers", q.get("OPCODE"), "No offer found"); }
            case "dthoffer" -> { return list(r, "dthOffers", q.get("opcode"), "No offer found"); }
            case "viewbill" -> { return list(r, "bills", q.get("mobile"), "No bill found for this number"); }
            case "rechargeplans" -> { return list(r, "plans", q.get("OperatorID") + "," + q.get("ZoneID"), "No plan found"); }
            case "dthplans" -> { return list(r, "dthPlans", q.get("OperatorID"), "No plan found"); }
            case "ledger", "commissionledger" -> r.add("Data", rows(m, "User", mob, from, to, "", ""));
            case "disputereport" -> r.add("Data", rows("disputes", "User", mob, "", "", "", ""));
            case "fundreceivestatus" -> r.add("Data", rows("funds", "User", mob, "", "", "FundType", q.get("Fundtype")));
            case "dmrtransaction" -> r.add("Data", rows("dmr", "Sender", q.get("_AccontNo"), from, to, "", ""));
            case "commissionslab" -> {
                for (JsonElement e : ops) a.add(o("Operator", s(e, "OPNAME"), "Commission", f(num(e.getAsJsonObject(), "Commission")) + " %"));
                r.add("Data", a);
            }
            case "getuserdaybook" -> {
                String c = q.get("_Child_MobileNo");
                JsonObject cu = user(c);
                if (!c.isEmpty() && (cu == null || !s(cu, "Parent").equals(mob))) return res("0", "Member not found in your downline");
                Map<String, double[]> g = new LinkedHashMap<>();
                for (JsonElement e : rows("recharges", "User", c.isEmpty() ? mob : c, from, from, "", "")) {
                    double[] t = g.computeIfAbsent(s(e, "Operator"), k -> new double[2]);
                    t[0]++;
                    t[1] += amt(s(e, "Amount"));
                }
                g.forEach((k, t) -> a.add(o("Operator", k, "Count", "" + (int) t[0], "Amount", f(t[1]))));
                r.add("Data", a);
            }
            case "paymentrequest" -> {
                String acc = q.get("_AccountNo"), tid = q.get("_TransactionID");
                boolean known = false;
                for (JsonElement e : d.getAsJsonArray("banks")) known |= s(e, "AccountNo").equals(acc);
                if (!known) return res("0", "Invalid account");
                if (tid.isEmpty()) return res("0", "Enter transaction id");
                if ((v = amt(q.get("_Amount"))) <= 0) return res("0", "Invalid amount");
                d.getAsJsonArray("requests").add(o("User", mob, "AccountNo", acc, "TransactionID", tid, "Amount", f(v), "FundType", q.get("_FundType"), "Date", now()));
                r.addProperty("MESSAGE", "Payment request of " + f(v) + " submitted");
            }
            case "userlist" -> {
                String k = q.get("_Search").toLowerCase(Locale.ROOT);
                for (JsonElement e : d.getAsJsonArray("users"))
                    if (s(e, "Parent").equals(mob) && (s(e, "Name").toLowerCase(Locale.ROOT).contains(k) || s(e, "Mobile").contains(k)))
                        a.add(wallets(o("Name", s(e, "Name"), "Mobile", s(e, "Mobile")), e.getAsJsonObject(), "PrepaidWallet", "UtilityWallet"));
                r.add("Data", a);
            }
            case "reedemearning" -> {
                String t = q.get("WalletType"), w = t.equals("1") ? "Prepaid" : t.equals("2") ? "Utility" : null;
                if ((v = amt(q.get("Amount"))) <= 0) return res("0", "Invalid amount");
                if (v > num(u, "CommissionWallet")) return res("0", "Insufficient commission balance");
                if (w == null) return res("0", "Invalid wallet type");
                ledger("commissionledger", mob, "Earning moved to " + w + " wallet", v, 0, add(u, "CommissionWallet", -v));
                ledger("ledger", mob, "Earning from commission wallet", 0, v, add(u, w + "Wallet", v));
                r.addProperty("MESSAGE", "Earning of " + f(v) + " moved to " + w + " wallet");
            }
            case "getsender" -> {
                JsonObject sd = d.getAsJsonObject("senders").getAsJsonObject(q.get("_SenderMobileNo"));
                if (sd == null) return res("0", "Sender not found");
                r.add("TABLE", o("KYC", s(sd, "KYC"), "NAME", s(sd, "NAME"), "CURRENCY", s(sd, "CURRENCY"),
                        "USED", f(num(sd, "USED")), "REMAINING", f(num(sd, "LIMIT") - num(sd, "USED"))));
            }
            default -> { return res("0", "Unknown method"); }
        }
        return r;
    }

    JsonObject user(String mobile) {
        for (JsonElement e : d.getAsJsonArray("users")) if (s(e, "Mobile").equals(mobile)) return e.getAsJsonObject();
        return null;
    }

    // rows of list whose key equals val, Date within from..to and fk equal to fv (when set), newest first, without key
    JsonArray rows(String list, String key, String val, String from, String to, String fk, String fv) {
        JsonArray l = d.getAsJsonArray(list), a = new JsonArray();
        for (int i = l.size(); i-- > 0; ) {
            JsonObject t = l.get(i).getAsJsonObject().deepCopy();
            String day = s(t, "Date").substring(0, 10);
            if (s(t, key).equals(val) && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)
                    && (fv.isEmpty() || s(t, fk).equalsIgnoreCase(fv))) {
                t.remove(key);
                a.add(t);
            }
        }
        return a;
    }

    JsonObject list(JsonObject r, String map, String key, String err) {
        JsonElement l = d.getAsJsonObject(map).get(key);
        if (l == null) return res("0", err);
        r.add("Data", l);
        return r;
    }

    void ledger(String list, String mob, String desc, double debit, double credit, double balance) {
        d.getAsJsonArray(list).add(o("User", mob, "Date", now(), "Description", desc, "Debit", f(debit), "Credit", f(credit), "Balance", f(balance)));
    }

    double add(JsonObject u, String wallet, double v) {
        u.addProperty(wallet, Math.round((num(u, wallet) + v) * 100) / 100.0);
        return num(u, wallet);
    }

    static JsonObject wallets(JsonObject r, JsonObject u, String... ks) {
        for (String k : ks) r.addProperty(k, f(num(u, k)));
        return r;
    }

    static JsonObject res(String status, String msg) { return o("RESPONSESTATUS", status, "MESSAGE", msg); }

    static JsonObject o(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static String s(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null ? "" : v.getAsString();
    }

    static double num(JsonObject o, String k) { return o.get(k).getAsDouble(); }

    static double amt(String v) {
        try { return Math.round(Double.parseDouble(v) * 100) / 100.0; } catch (NumberFormatException e) { return -1; }
    }

    static String f(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }
}
