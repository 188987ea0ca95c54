// Stand-in of the app's REST API, for running and testing the app here: shop, energy and payment. An order is paid and
// its product granted only when the market confirms its token (StubServer.market), which it never does by default.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Http.Raw;
import stubs.server.Store.Student;

import static stubs.server.Http.bm;
import static stubs.server.Http.o;

final class ShopRoutes {
    private final Store store;

    ShopRoutes(Store store) {
        this.store = store;
    }

    private JsonObject product(Integer id) {
        JsonObject p = id == null ? null : store.content.get("purchasables").get(id);
        if (p == null) throw new HttpError(404, "not_found", "product_id", "No such product");
        return p;
    }

    private JsonObject energyProduct() {
        for (JsonObject p : store.content.get("purchasables").values()) if ("energy".equals(Http.str(p, "slug"))) return p;
        throw new IllegalStateException("seed has no energy product");
    }

    private JsonObject discount(int productId) {
        for (JsonElement e : store.seed.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("_purchasable").getAsInt() == productId && Http.str(d, "expiry_date").compareTo(store.now()) > 0) return d;
        }
        return null;
    }

    /** The free energy allowance: refills one unit per minutes_per_refill up to max_amount. */
    private Map<String, Object> energy(Student me) {
        JsonObject pricing = energyProduct().getAsJsonObject("pricing");
        int max = pricing.get("max_amount").getAsInt(), minutes = pricing.get("minutes_per_refill").getAsInt();
        long now = System.currentTimeMillis();
        if (me.energy < 0) {
            me.energy = max;
            me.energyRefilledAt = now;
        }
        long step = minutes * 60_000L;
        long steps = (now - me.energyRefilledAt) / step;
        if (me.energy >= max) me.energyRefilledAt = now;
        else if (steps > 0) {
            me.energy = (int) Math.min(max, me.energy + steps);
            me.energyRefilledAt = me.energy >= max ? now : me.energyRefilledAt + steps * step;
        }
        ZoneId zone = ZoneId.systemDefault();
        String last = LocalDateTime.ofInstant(Instant.ofEpochMilli(me.energyRefilledAt), zone).withNano(0).format(Store.TS);
        String next = me.energy >= max ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(me.energyRefilledAt + step), zone).withNano(0).format(Store.TS);
        return o("id", energyProduct().get("id").getAsInt(), "remaining_amount", me.energy, "max_amount", max, "minutes_per_refill", minutes,
                "last_refill_date", last, "next_refill_date", next);
    }

    private Map<String, Object> shopData(Student me) {
        List<Object> discounts = new ArrayList<>(), purchasables = new ArrayList<>(), bundles = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (Http.str(d, "expiry_date").compareTo(store.now()) > 0) discounts.add(bm(d.get("id").getAsInt(), Store.strip(d)));
        }
        for (JsonObject p : store.content.get("purchasables").values()) {
            JsonObject out = Store.strip(p);
            JsonObject d = discount(p.get("id").getAsInt());
            if (d != null) out.add("discount", Http.GSON.toJsonTree(o("discount_percentage", d.get("discount_percentage").getAsInt(), "expiry_date", Http.str(d, "expiry_date"))));
            purchasables.add(bm(p.get("id").getAsInt(), out));
        }
        for (JsonElement e : store.seed.getAsJsonArray("bundles")) bundles.add(bm(e.getAsJsonObject().get("purchasable_bundle_id").getAsInt(), Store.strip(e.getAsJsonObject())));
        Map<String, Object> energy = energy(me);
        List<Object> purchased = new ArrayList<>(List.of(bm((Integer) energy.get("id"), energy)));
        me.purchased.forEach((id, expiry) -> purchased.add(bm(id, o("id", id, "expiry_date", expiry))));
        return o("discounts", discounts, "purchased_products", purchased, "purchasable_bundle", bundles,
                "purchasables", purchasables, "shop_meta_data", bm(1, store.seed.getAsJsonObject("shop_meta")));
    }

    /** POST /api/v1/shop {discounts, purchased_products, purchasable_bundle, purchasables}: the shop as this student sees it. */
    Object shop(Call c) {
        return shopData(c.me());
    }

    /** POST /api/v1/energyConsumption {amount, purchasable}: spends energy; refuses more than is left. */
    Object consumeEnergy(Call c) {
        Student me = c.me();
        Integer amount = Http.num(c.json(), "amount"), product = Http.num(c.json(), "purchasable");
        if (product == null || product != energyProduct().get("id").getAsInt()) throw new HttpError(422, "not_energy", "purchasable", "Only energy can be consumed");
        if (amount == null || amount < 1) throw new HttpError(422, "amount_invalid", "amount", "The amount must be positive");
        energy(me);
        if (amount > me.energy) throw new HttpError(406, "not_enough_energy", "amount", "Not enough energy");
        if (me.energy == energyProduct().getAsJsonObject("pricing").get("max_amount").getAsInt()) me.energyRefilledAt = System.currentTimeMillis();
        me.energy -= amount;
        return shopData(me);
    }

    /** GET /api/v1/transientConsumption?purchasable: the student's current state of a consumable (only energy exists). */
    Object transient_(Call c) {
        Student me = c.me();
        Integer id = c.qi("purchasable");
        product(id);
        List<Object> products = new ArrayList<>();
        if (id == energyProduct().get("id").getAsInt()) products.add(bm(id, energy(me)));
        return o("purchased_products", products);
    }

    private record Price(JsonObject product, JsonObject variation, int price, int finalPrice, Integer percent) {}

    private Price price(JsonObject b) {
        JsonObject p = product(Http.num(b, "product_id"));
        JsonObject pricing = p.getAsJsonObject("pricing");
        Integer variationId = Http.num(b, "variation_id");
        JsonObject variation = null;
        if (pricing.has("variations")) {
            for (JsonElement v : pricing.getAsJsonArray("variations")) if (variationId != null && v.getAsJsonObject().get("id").getAsInt() == variationId) variation = v.getAsJsonObject();
            if (variation == null) throw new HttpError(422, "variation_invalid", "variation_id", "Choose one of the product's options");
        }
        int base = (variation != null ? variation : pricing).get("price").getAsInt();
        Integer amount = Http.num(b, "amount");
        if (amount != null && amount > 1 && variation == null) base *= amount;
        JsonObject d = discount(p.get("id").getAsInt());
        Integer percent = d == null ? null : d.get("discount_percentage").getAsInt();
        int fin = percent == null ? base : base * (100 - percent) / 100;
        return new Price(p, variation, base, fin, percent);
    }

    /** POST /api/v1/checkout {product_id, variation_id, amount, use_gem, ...}: the bill, with any discount and the price in gems. */
    Object checkout(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        Price pr = price(b);
        int rate = store.seed.getAsJsonObject("shop_meta").get("gem_exchange_value").getAsInt();
        List<Object> details = new ArrayList<>();
        details.add(o("title", "Price", "value", String.valueOf(pr.price())));
        if (pr.percent() != null) details.add(o("title", "Discount", "value", pr.percent() + "%"));
        details.add(o("title", "Total", "value", String.valueOf(pr.finalPrice())));
        Integer gems = null;
        if (Http.bool(b, "use_gem")) {
            gems = (pr.finalPrice() + rate - 1) / rate;
            details.add(o("title", "Gems", "value", gems + " of " + me.gems, "hint", gems > me.gems ? "Not enough gems" : null));
        }
        return o("product_id", pr.product().get("id").getAsInt(), "details", details, "purchase_tag", "checkout-" + store.newId(),
                "final_price", pr.finalPrice(), "gem_amount", gems);
    }

    /** POST /api/v1/purchase: records an order, pending until the market confirms its payment; the payment link only says so. */
    Object purchase(Call c) {
        Student me = c.me();
        Price pr = price(c.json());
        Store.Order order = new Store.Order();
        order.id = "ord-" + store.newId();
        order.studentId = me.id;
        order.productId = pr.product().get("id").getAsInt();
        order.variationId = pr.variation() == null ? null : pr.variation().get("id").getAsInt();
        order.price = pr.finalPrice();
        order.sku = Http.str(pr.product(), "slug") + (order.variationId == null ? "" : "_" + order.variationId);
        store.orders.put(order.id, order);
        return orderDto(order);
    }

    private Map<String, Object> orderDto(Store.Order o) {
        return o("order_status", o.status, "order_id", o.id, "payment_link", store.baseUrl + "pay/" + o.id, "market_purchase_sku", o.sku,
                "market_developer_payload", o.id, "price", o.price, "product_id", o.productId);
    }

    /**
     * PUT /api/v1/purchase {app_package, products: [{sku, token}]}: each token is checked with the market; a confirmed one
     * pays its order and grants the product (gems are added; any other product is held until its expiry). Unconfirmed
     * orders stay pending and keep the token.
     */
    Object finalPurchase(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        JsonArray products = b.has("products") && b.get("products").isJsonArray() ? b.getAsJsonArray("products") : new JsonArray();
        List<Object> out = new ArrayList<>();
        boolean allPaid = !products.isEmpty();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            String sku = Http.str(p, "sku"), token = Http.str(p, "token");
            Store.Order order = null;
            for (Store.Order o : store.orders.values()) if (o.studentId == me.id && o.sku.equals(sku) && !"paid".equals(o.status)) order = o;
            if (order != null) order.token = token;
            boolean paid = order != null && token != null && store.market.paid(sku, token);
            int amount = paid ? grant(me, order) : 0;
            allPaid &= paid;
            out.add(o("sku", sku, "token", token, "stat", paid, "reason", paid ? null : order == null ? "unknown_order" : "pending_verification",
                    "product_slug", order == null ? null : Http.str(store.content.get("purchasables").get(order.productId), "slug"),
                    "amount_purchased", amount, "additional_reason", paid ? null : "The market has not confirmed this payment"));
        }
        return o("app_package", Http.str(b, "app_package"), "products", out, "status", allPaid ? "paid" : "pending");
    }

    /** Pays [order] and gives its product: gems to the student's pile, else the product until its expiry (a variation's duration in days extends it; a one-time product does not expire). Returns the amount. */
    private int grant(Student me, Store.Order order) {
        order.status = "paid";
        JsonObject p = product(order.productId), variation = null;
        JsonObject pricing = p.getAsJsonObject("pricing");
        if (order.variationId != null && pricing.has("variations"))
            for (JsonElement v : pricing.getAsJsonArray("variations")) if (v.getAsJsonObject().get("id").getAsInt() == order.variationId) variation = v.getAsJsonObject();
        if ("gem".equals(Http.str(p, "type"))) {
            int amount = variation == null ? 0 : variation.get("amount").getAsInt();
            me.gems += amount;
            return amount;
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS), from = now;
        String held = me.purchased.get(order.productId);
        if (held != null && Instant.parse(held).isAfter(now)) from = Instant.parse(held);
        Instant until = variation != null && variation.has("duration") ? from.plus(variation.get("duration").getAsInt(), ChronoUnit.DAYS)
                : now.atZone(ZoneOffset.UTC).plusYears(100).toInstant();
        me.purchased.put(order.productId, until.toString());
        return 1;
    }

    /** GET /api/v1/payment: the student's orders. */
    Object payments(Call c) {
        Student me = c.me();
        List<Object> out = new ArrayList<>();
        for (Store.Order o : store.orders.values()) if (o.studentId == me.id) out.add(orderDto(o));
        return out;
    }

    /** POST /api/v1/paymentResult {order_id}: the order's state. */
    Object paymentResult(Call c) {
        Student me = c.me();
        Store.Order o = store.orders.get(Http.str(c.json(), "order_id"));
        if (o == null || o.studentId != me.id) throw new HttpError(404, "not_found", "order_id", "No such order");
        return orderDto(o);
    }

    /** GET /pay/{order_id}: the payment page. */
    Object payPage(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        Store.Order o = store.orders.get(id);
        if (o == null) throw new HttpError(404, "not_found", "order_id", "No such order");
        return Raw.text("text/html; charset=utf-8", "<!DOCTYPE html><html><body><h2>Order " + ContentRoutes.esc(id) + "</h2><p>Price: " + o.price
                + "</p><p>Payments cannot be made on this stand-in server. The order stays pending verification.</p></body></html>");
    }
}
