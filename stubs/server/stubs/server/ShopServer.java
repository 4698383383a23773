// A stand-in for the shop's server, for running the app on this machine: it answers the app's
// ApiDetails calls from the state it keeps in memory (ShopData, seeded from shop-data.json) and
// serves a plain one-colour placeholder PNG for each image URL it hands out.
package stubs.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShopServer {

    private final ObjectMapper mapper = new ObjectMapper();
    private final ShopData data;
    private final HttpServer server;
    private final Map<String, byte[]> images = new HashMap<>();

    private ShopServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        data = ShopData.load(mapper);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/api/home/data", json(this::homePageData));
        server.createContext("/api/home/onboarding", json(this::onBoardData));
        server.createContext("/images/", this::image);
        server.createContext("/", json(query -> error("No such call")));
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static ShopServer start(int port) throws IOException {
        ShopServer shopServer = new ShopServer(port);
        shopServer.server.start();
        return shopServer;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        ShopServer shopServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Runtime.getRuntime().addShutdownHook(new Thread(shopServer::stop));
        System.out.println("Shop server on http://127.0.0.1:" + shopServer.port() + "/");
        Thread.currentThread().join();
    }

    // ---- calls ----

    /**
     * The home page for a website, store and currency. Its eTag is a digest of the reply, so it
     * changes when the data does; a request that sends the current eTag gets 304.
     */
    private Reply homePageData(Map<String, String> query) {
        ShopData.Website website = data.website(query.get("websiteId"));
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));

        ObjectNode home = base(true, "");
        home.put("tabCategoryView", data.store.tabCategoryView);
        ArrayNode categories = home.putArray("categories");
        for (ShopData.CategoryNode node : data.categories) {
            categories.add(category(node));
        }
        ArrayNode currencies = home.putArray("allowedCurrencies");
        for (ShopData.CurrencyRate rate : data.currencies) {
            currencies.addObject().put("code", rate.code).put("label", rate.label);
        }
        ArrayNode websites = home.putArray("websiteData");
        for (ShopData.Website each : data.websites) {
            websites.addObject().put("id", each.id).put("name", each.name);
        }
        ArrayNode stores = home.putArray("storeData");
        for (ShopData.StoreView storeView : website.stores) {
            stores.addObject().put("id", storeView.id).put("code", storeView.code).put("name", storeView.name);
        }
        home.set("hidePriceConfig", mapper.valueToTree(data.store.hidePriceConfig));
        ArrayNode banners = home.putArray("bannerImages");
        for (String id : data.topBanners) {
            banners.add(bannerImage(data.banner(id)));
        }
        ArrayNode carousels = home.putArray("carousel");
        for (ShopData.CarouselDef def : data.carousels) {
            carousels.add(carousel(def, currency));
        }
        ArrayNode cmsPages = home.putArray("cmsData");
        for (ShopData.CmsPage page : data.cmsPages) {
            cmsPages.addObject().put("id", page.id).put("title", page.title);
        }

        String eTag = md5(home.toString());
        if (eTag.equals(query.get("eTag"))) {
            return Reply.notModified();
        }
        home.put("eTag", eTag);
        return Reply.ok(home);
    }

    private Reply onBoardData(Map<String, String> query) {
        ObjectNode reply = base(true, "");
        ArrayNode pages = reply.putArray("onBoardList");
        for (ShopData.OnBoardPage page : data.onBoarding) {
            pages.addObject()
                    .put("title", page.title)
                    .put("content", page.content)
                    .put("image", imageUrl(page.image))
                    .put("imageDominantColor", page.imageColor)
                    .put("colorCode", page.color);
        }
        return Reply.ok(reply);
    }

    // ---- models, written with the app's property names ----

    private ObjectNode base(boolean success, String message) {
        ObjectNode node = mapper.createObjectNode();
        node.put("success", success);
        node.put("message", message);
        return node;
    }

    private Reply error(String message) {
        return Reply.ok(base(false, message));
    }

    private ObjectNode category(ShopData.CategoryNode node) {
        return mapper.createObjectNode()
                .put("id", node.id)
                .put("name", node.name)
                .put("thumbnail", imageUrl(node.image))
                .put("thumbnailDominantColor", node.color)
                .put("hasChildren", !node.children.isEmpty());
    }

    private ObjectNode featuredCategory(ShopData.CategoryNode node) {
        return mapper.createObjectNode()
                .put("url", imageUrl(node.image))
                .put("categoryId", node.id)
                .put("categoryName", node.name)
                .put("dominantColor", node.color);
    }

    /** A banner carries the id and name of what it opens. */
    private ObjectNode bannerImage(ShopData.Banner banner) {
        String name;
        if ("product".equals(banner.type)) {
            name = data.product(banner.targetId).name;
        } else {
            name = data.category(banner.targetId).name;
        }
        return mapper.createObjectNode()
                .put("id", banner.targetId)
                .put("name", name)
                .put("bannerType", banner.type)
                .put("url", imageUrl(banner.image))
                .put("dominantColor", banner.color);
    }

    private ObjectNode carousel(ShopData.CarouselDef def, ShopData.CurrencyRate currency) {
        ObjectNode node = mapper.createObjectNode()
                .put("id", def.id)
                .put("type", def.type)
                .put("label", def.label)
                .put("color", def.color)
                .put("image", imageUrl(def.image));
        switch (def.type) {
            case "product": {
                ArrayNode products = node.putArray("productList");
                for (String id : def.products) {
                    products.add(productTile(data.product(id), currency, products.size()));
                }
                break;
            }
            case "category": {
                ArrayNode categories = node.putArray("featuredCategories");
                for (String id : def.categories) {
                    categories.add(featuredCategory(data.category(id)));
                }
                break;
            }
            default: {
                ArrayNode banners = node.putArray("banners");
                for (String id : def.banners) {
                    banners.add(bannerImage(data.banner(id)));
                }
            }
        }
        return node;
    }

    /** Prices converted into the asked currency and formatted in it. */
    private ObjectNode productTile(ShopData.Product product, ShopData.CurrencyRate currency, int position) {
        double price = convert(product.price, currency);
        boolean special = product.specialPrice > 0 && product.specialPrice < product.price;
        double finalPrice = special ? convert(product.specialPrice, currency) : price;
        String discount = special ? Math.round((product.price - product.specialPrice) * 100 / product.price) + "%" : "";
        return mapper.createObjectNode()
                .put("id", product.id)
                .put("name", product.name)
                .put("thumbNail", imageUrl(product.image))
                .put("dominantColor", product.color)
                .put("price", price)
                .put("finalPrice", finalPrice)
                .put("formattedPrice", format(price, currency))
                .put("formattedFinalPrice", format(finalPrice, currency))
                .put("discountPercentage", discount)
                .put("isNew", product.isNew)
                .put("isAvailable", product.stock > 0)
                .put("availability", product.stock > 0 ? "In stock" : "Out of stock")
                .put("isInWishList", false)
                .put("wishListItemId", "")
                .put("requiredOptions", product.requiredOptions)
                .put("rating", product.rating)
                .put("productPosition", position);
    }

    private static double convert(double amount, ShopData.CurrencyRate currency) {
        return Math.round(amount * currency.rate * 100) / 100.0;
    }

    private static String format(double amount, ShopData.CurrencyRate currency) {
        return currency.symbol + String.format(Locale.US, "%.2f", amount);
    }

    private String imageUrl(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return "http://127.0.0.1:" + port() + "/images/" + name + ".png";
    }

    // ---- images ----

    /** A PNG of one colour: the colour the state gives the named image. Banners are 3:2. */
    private void image(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring("/images/".length()).replaceFirst("\\.png$", "");
            String color = imageColor(name);
            if (color == null) {
                send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] png = images.get(name);
            if (png == null) {
                boolean wide = name.startsWith("banner-") || name.startsWith("carousel-");
                png = placeholder(Color.decode(color), wide ? 900 : 400, wide ? 600 : 400);
                images.put(name, png);
            }
            send(exchange, 200, "image/png", png);
        } finally {
            exchange.close();
        }
    }

    private String imageColor(String name) {
        for (ShopData.Product product : data.products) {
            if (name.equals(product.image)) return product.color;
        }
        for (ShopData.Banner banner : data.banners) {
            if (name.equals(banner.image)) return banner.color;
        }
        for (ShopData.CarouselDef def : data.carousels) {
            if (name.equals(def.image)) return def.color;
        }
        for (ShopData.OnBoardPage page : data.onBoarding) {
            if (name.equals(page.image)) return page.imageColor;
        }
        for (ShopData.CategoryNode node : data.categories) {
            if (name.equals(node.image)) return node.color;
            for (ShopData.CategoryNode child : node.children) {
                if (name.equals(child.image)) return child.color;
            }
        }
        return null;
    }

    private static byte[] placeholder(Color color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP ----

    /** A reply: JSON with status 200, or 304 with no body. */
    private static final class Reply {
        final int status;
        final ObjectNode body;

        private Reply(int status, ObjectNode body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(ObjectNode body) {
            return new Reply(200, body);
        }

        static Reply notModified() {
            return new Reply(304, null);
        }
    }

    private interface Call {
        Reply answer(Map<String, String> query) throws Exception;
    }

    /** Calls are answered one at a time, on the server's one thread, so the state needs no locks. */
    private HttpHandler json(Call call) {
        return exchange -> {
            try {
                Reply reply = call.answer(query(exchange));
                if (reply.status == 304) {
                    exchange.sendResponseHeaders(304, -1);
                } else {
                    send(exchange, reply.status, "application/json; charset=utf-8", mapper.writeValueAsBytes(reply.body));
                }
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "application/json; charset=utf-8", mapper.writeValueAsBytes(base(false, String.valueOf(e))));
            } finally {
                exchange.close();
            }
        };
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String encoded = exchange.getRequestURI().getRawQuery();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
