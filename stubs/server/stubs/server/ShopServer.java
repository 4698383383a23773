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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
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
        server.createContext("/api/customer/wishList", json(this::wishList));
        server.createContext("/api/customer/removeFromWishlist", json(this::removeFromWishList));
        server.createContext("/api/customer/wishlistToCart", json(this::wishListToCart));
        server.createContext("/api/customer/updateWishlist", json(this::updateWishList));
        server.createContext("/api/customer/clearWishlist", json(this::clearWishList));
        server.createContext("/api/customer/shareWishlist", json(this::shareWishList));
        server.createContext("/api/catalog/addToCompare", json(this::addToCompare));
        server.createContext("/api/catalog/compareList", json(this::compareList));
        server.createContext("/api/catalog/removeFromCompare", json(this::removeFromCompare));
        server.createContext("/api/catalog/clearCompare", json(this::clearCompare));
        server.createContext("/api/customer/addToWishlist", json(this::addToWishList));
        server.createContext("/api/catalog/addPriceAlert", json(this::addPriceAlert));
        server.createContext("/api/catalog/addStockAlert", json(this::addStockAlert));
        server.createContext("/api/catalog/productReviewList", json(this::productReviewList));
        server.createContext("/api/catalog/saveReview", json(this::saveReview));
        server.createContext("/api/catalog/subCategory", json(this::subCategoryData));
        server.createContext("/api/catalog/productList", json(this::catalogProductList));
        server.createContext("/api/catalog/searchSuggestion", json(this::searchSuggestion));
        server.createContext("/api/catalog/searchTermList", json(this::searchTermList));
        server.createContext("/api/catalog/advancedSearchFormData", json(this::advancedSearchFormData));
        server.createContext("/api/customer/orders", json(this::orderList));
        server.createContext("/api/customer/reviewList", json(this::reviewList));
        server.createContext("/api/customer/reviewDetails", json(this::reviewDetails));
        server.createContext("/api/customer/downloadsList", json(this::downloadsList));
        server.createContext("/api/customer/downloadProduct", json(this::downloadProduct));
        server.createContext("/downloads/", this::downloadFile);
        server.createContext("/api/customer/orderDetails", json(this::customerOrderDetails));
        server.createContext("/api/guest/orderDetails", json(this::guestOrderDetails));
        server.createContext("/api/customer/invoiceDetails", json(this::invoiceDetails));
        server.createContext("/api/customer/refundDetails", json(this::refundDetails));
        server.createContext("/api/customer/shipmentDetails", json(this::shipmentDetails));
        server.createContext("/api/customer/login", json(this::customerLogin));
        server.createContext("/api/customer/logout", json(this::customerLogout));
        server.createContext("/api/customer/forgotpassword", json(this::forgotPassword));
        server.createContext("/api/customer/exists", json(this::customerExists));
        server.createContext("/api/customer/createAccountFormData", json(this::createAccountFormData));
        server.createContext("/api/customer/createAccount", this::createAccount);
        server.createContext("/mobikulamasty/orderattributes/uploadfile", this::attributeImageUpload);
        server.createContext("/api/extra/cmsPage", json(this::cmsPage));
        server.createContext("/api/extra/contactUs", json(this::contactUs));
        server.createContext("/api/extra/notificationList", json(this::notificationList));
        server.createContext("/api/extra/otherNotification", json(this::otherNotification));
        server.createContext("/api/extra/registerDevice", json(this::registerDevice));
        server.createContext("/images/", this::image);
        server.createContext("/api/catalog/productPageData", json(this::productPageData));
        server.createContext("/files/", this::file);
        server.createContext("/api/customer/uploadProfileImage", exchange -> customerImageUpload(exchange, false));
        server.createContext("/api/customer/uploadBannerImage", exchange -> customerImageUpload(exchange, true));
        server.createContext("/uploads/", this::uploadedImage);
        server.createContext("/api/customer/addressBook", json(this::addressBook));
        server.createContext("/api/customer/addressFormData", json(this::addressFormData));
        server.createContext("/api/customer/saveAddress", json(this::saveAddress));
        server.createContext("/api/customer/deleteAddress", json(this::deleteAddress));
        server.createContext("/api/customer/accountInfo", json(this::accountInfo));
        server.createContext("/api/customer/saveAccountInfo", json(this::saveAccountInfo));
        server.createContext("/api/customer/deleteAccount", json(this::deleteAccount));
        server.createContext("/api/checkout/addToCart", json(this::addToCart));
        server.createContext("/api/checkout/cartDetails", json(this::cartDetails));
        server.createContext("/api/checkout/updateCart", json(this::updateCart));
        server.createContext("/api/checkout/removeCartItem", json(this::removeCartItem));
        server.createContext("/api/checkout/wishlistFromCart", json(this::wishListFromCart));
        server.createContext("/api/checkout/emptyCart", json(this::emptyCart));
        server.createContext("/api/checkout/applyCoupon", json(this::applyOrRemoveCoupon));
        server.createContext("/api/checkout/addressInfo", json(this::checkoutAddressInfo));
        server.createContext("/api/checkout/shippingMethods", json(this::shippingMethods));
        server.createContext("/api/checkout/attributes", json(this::checkoutAttributes));
        server.createContext("/api/checkout/saveData", json(this::checkoutSaveData));
        server.createContext("/api/checkout/uploadPic", this::attributeImageUpload);
        server.createContext("/api/catalog/hidePriceRequest", json(this::hidePriceRequest));
        server.createContext("/api/checkout/reviewAndPayments", json(this::reviewAndPayments));
        server.createContext("/api/checkout/placeOrder", json(this::placeOrder));
        server.createContext("/webpayment/", this::webPaymentPage);
        // Route requests on this path are answered from the roads in the shop data held in memory,
        // not from the public map directions service whose path this imitates, so routes come only
        // from those roads and not from real map data.
        server.createContext("/maps/api/directions/json", json(query -> Reply.ok(new Directions(data.roads, mapper).answer(query))));
        server.createContext("/api/extra/updateTokenOnCloud", json(this::updateTokenOnCloud));
        server.createContext("/api/customer/saveDeliveryboyReview", json(this::saveDeliveryboyReview));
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

    /** The state the server keeps (for looking at what the app sent). */
    public ShopData data() {
        return data;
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
        home.put("tabCategoryView", website.tabCategoryView != null ? website.tabCategoryView : data.store.tabCategoryView);
        ArrayNode categories = home.putArray("categories");
        for (ShopData.CategoryNode node : data.categories) {
            categories.add(category(node));
        }
        ArrayNode currencies = home.putArray("allowedCurrencies");
        for (ShopData.CurrencyRate rate : data.currencies) {
            currencies.addObject().put("code", rate.code).put("label", rate.label);
        }
        home.put("defaultCurrency", data.currency("").code);
        ArrayNode websites = home.putArray("websiteData");
        for (ShopData.Website each : data.websites) {
            websites.addObject().put("id", each.id).put("name", each.name);
        }
        ArrayNode stores = home.putArray("storeData");
        for (ShopData.StoreView storeView : website.stores) {
            stores.addObject().put("id", storeView.id).put("code", storeView.code).put("name", storeView.name);
        }
        home.set("hidePriceConfig", mapper.valueToTree(website.hidePriceConfig != null ? website.hidePriceConfig : data.store.hidePriceConfig));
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
        forWebsiteAndStore(home, website, data.storeView(website, query.get("storeId")), currency);
        home.put("cartCount", cartCount(cartLines(query)));
        markWishListed(home, query);

        String eTag = md5(home.toString());
        if (eTag.equals(query.get("eTag"))) {
            return Reply.notModified();
        }
        home.put("eTag", eTag);
        return Reply.ok(home);
    }

    /**
     * Makes the home page the website's and the store's: only the website's carousels, and the
     * shop's texts (carousel labels, category, product and page names) in the store's language.
     * The switchers' own lists (stores, websites, currencies) keep their names.
     */
    private void forWebsiteAndStore(ObjectNode home, ShopData.Website website, ShopData.StoreView storeView,
                                    ShopData.CurrencyRate currency) {
        java.util.List<String> carouselIds = data.websiteCarousels.get(website.id);
        if (carouselIds != null) {
            ArrayNode carousels = home.putArray("carousel");
            for (String id : carouselIds) {
                for (ShopData.CarouselDef def : data.carousels) {
                    if (def.id.equals(id)) {
                        carousels.add(carousel(def, currency));
                    }
                }
            }
        }
        Map<String, String> texts = data.storeTexts.get(storeView.id);
        if (texts != null) {
            for (Map.Entry<String, com.fasterxml.jackson.databind.JsonNode> field : (Iterable<Map.Entry<String, com.fasterxml.jackson.databind.JsonNode>>) home::fields) {
                if (!field.getKey().equals("storeData") && !field.getKey().equals("websiteData") && !field.getKey().equals("allowedCurrencies")) {
                    translate(field.getValue(), texts);
                }
            }
        }
    }

    private static void translate(com.fasterxml.jackson.databind.JsonNode node, Map<String, String> texts) {
        if (node.isArray()) {
            for (com.fasterxml.jackson.databind.JsonNode child : node) {
                translate(child, texts);
            }
        } else if (node.isObject()) {
            ObjectNode object = (ObjectNode) node;
            for (String key : new String[] {"label", "name", "title", "categoryName"}) {
                String translated = texts.get(object.path(key).asText());
                if (object.path(key).isTextual() && translated != null) {
                    object.put(key, translated);
                }
            }
            object.elements().forEachRemaining(child -> translate(child, texts));
        }
    }

    // ---- CMS pages, contact form, notifications, push tokens ----

    private Reply cmsPage(Map<String, String> query) {
        for (ShopData.CmsPage page : data.cmsPages) {
            if (page.id.equals(query.get("id"))) {
                return Reply.ok(base(true, "").put("title", page.title).put("content", page.content));
            }
        }
        return error("No such page");
    }

    /** Keeps a contact form's message; name, a valid email and the message are required. */
    private Reply contactUs(Map<String, String> query) {
        String name = query.getOrDefault("name", "").trim();
        String email = query.getOrDefault("email", "").trim();
        String comment = query.getOrDefault("comment", "").trim();
        if (name.isEmpty() || comment.isEmpty()) {
            return error("Name and message are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error("Please enter a valid email address.");
        }
        ShopData.ContactMessage message = new ShopData.ContactMessage();
        message.storeId = query.getOrDefault("storeId", "");
        message.name = name;
        message.email = email;
        message.telephone = query.getOrDefault("telephone", "").trim();
        message.comment = comment;
        data.contactMessages.add(message);
        return Reply.ok(base(true, "Thanks for contacting us. We will reply to " + email + " soon."));
    }

    /** The notifications, each with the name of the product or category it opens. */
    private Reply notificationList(Map<String, String> query) {
        ObjectNode reply = base(true, "");
        ArrayNode list = reply.putArray("notificationList");
        for (ShopData.Notification notification : data.notifications) {
            list.add(notification(notification));
        }
        return Reply.ok(reply);
    }

    private ObjectNode notification(ShopData.Notification notification) {
        ObjectNode node = mapper.createObjectNode()
                .put("id", notification.id)
                .put("title", notification.title)
                .put("content", notification.content)
                .put("notificationType", notification.notificationType);
        if ("product".equals(notification.notificationType) && data.product(notification.productId) != null) {
            node.put("productId", notification.productId).put("productName", data.product(notification.productId).name);
        } else if ("category".equals(notification.notificationType) && data.category(notification.categoryId) != null) {
            node.put("categoryId", notification.categoryId).put("categoryName", data.category(notification.categoryId).name);
        }
        return node;
    }

    private Reply otherNotification(Map<String, String> query) {
        for (ShopData.Notification notification : data.notifications) {
            if (notification.id.equals(query.get("notificationId")) && "other".equals(notification.notificationType)) {
                return Reply.ok(base(true, "").put("title", notification.title).put("content", notification.content));
            }
        }
        return error("No such notification");
    }

    /** Keeps a device's push token, with the customer it now belongs to. */
    private Reply registerDevice(Map<String, String> query) {
        String token = query.getOrDefault("token", "");
        if (token.isEmpty()) {
            return error("No token");
        }
        data.deviceTokens.put(token, query.getOrDefault("customerToken", ""));
        return Reply.ok(base(true, ""));
    }

    /** Chat users by user id ("customer-7"): name, avatar, push token, account type, os. */
    private final Map<String, Map<String, String>> chatUsers = new LinkedHashMap<>();

    private Reply updateTokenOnCloud(Map<String, String> query) {
        String userId = query.getOrDefault("userId", "");
        if (userId.isEmpty()) {
            return error("No user");
        }
        Map<String, String> user = new LinkedHashMap<>(query);
        user.remove("userId");
        chatUsers.put(userId, user);
        return Reply.ok(base(true, ""));
    }

    private ShopData.DeliveryBoy deliveryBoy(String id) {
        for (ShopData.DeliveryBoy boy : data.deliveryBoys) {
            if (boy.id.equals(id)) {
                return boy;
            }
        }
        return null;
    }

    /**
     * A customer rates a delivery person who delivers one of their orders: nickname, summary and
     * review are required and the rating is 1 to 5 stars.
     */
    private Reply saveDeliveryboyReview(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        if (email == null) {
            return error("Please sign in to rate a delivery person.");
        }
        ShopData.DeliveryBoy boy = deliveryBoy(trim(query.get("deliveryboyId")));
        boolean delivers = false;
        for (ShopData.Order order : data.orders) {
            delivers |= boy != null && email.equalsIgnoreCase(order.customerEmail) && order.deliveryBoys.contains(boy.id);
        }
        if (!delivers) {
            return error("This delivery person does not deliver your orders.");
        }
        int rating;
        try {
            rating = Integer.parseInt(trim(query.get("rating")));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        String nickName = trim(query.get("nickName")), summary = trim(query.get("summary")), comment = trim(query.get("comment"));
        if (nickName.isEmpty() || summary.isEmpty() || comment.isEmpty()) {
            return error("Please fill in your nickname, a summary and your review.");
        }
        if (rating < 1 || rating > 5) {
            return error("Please rate the delivery person from 1 to 5 stars.");
        }
        ShopData.DeliveryBoyReview review = new ShopData.DeliveryBoyReview();
        review.customerEmail = email;
        review.nickName = nickName;
        review.summary = summary;
        review.comment = comment;
        review.rating = rating;
        boy.reviews.add(review);
        return Reply.ok(base(true, "Thank you for rating " + boy.name + "."));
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

    // ---- categories and catalog ----

    /**
     * A category's page: its name and id, the banners that open it or one of its children, its
     * products (the first page, in position order) and its children.
     */
    private Reply subCategoryData(Map<String, String> query) {
        ShopData.CategoryNode node = data.category(query.get("categoryId"));
        if (node == null) {
            return error("No such category");
        }
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        ObjectNode reply = base(true, "");
        reply.put("id", node.id);
        reply.put("name", node.name);
        ArrayNode banners = reply.putArray("bannerImage");
        for (ShopData.Banner banner : categoryBanners(node)) {
            banners.add(bannerImage(banner));
        }
        ArrayNode products = reply.putArray("productList");
        for (ShopData.Product product : categoryProducts(node.id)) {
            if (products.size() == data.catalogPageSize) {
                break;
            }
            products.add(productTile(product, currency, products.size()));
        }
        ArrayNode children = reply.putArray("subCategoriesList");
        for (ShopData.CategoryNode child : node.children) {
            children.add(category(child));
        }
        return Reply.ok(reply);
    }

    /**
     * One page of a catalog: the products of a category ("category"), of a carousel ("carousel")
     * or whose name holds a term ("search"), filtered by filterData (a JSON array of
     * {"code","value"}), sorted by sortData (a sorting code) and cut into pages of
     * catalogPageSize (pageNumber counts from 1). totalCount is the number after filtering; the
     * layered filters offer each filter not yet applied, with the count of each option.
     */
    private Reply catalogProductList(Map<String, String> query) throws IOException {
        String type = query.getOrDefault("type", "category");
        String id = query.getOrDefault("id", "");
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        List<ShopData.Product> products = new ArrayList<>();
        List<String> criteria = new ArrayList<>();
        List<ShopData.Banner> banners = new ArrayList<>();
        switch (type) {
            case "search": {
                String term = id.toLowerCase(Locale.ROOT);
                for (ShopData.Product product : data.products) {
                    if (product.name.toLowerCase(Locale.ROOT).contains(term)) {
                        products.add(product);
                    }
                }
                countSearch(term, query.get("pageNumber"));
                break;
            }
            case "advSearch": {
                criteria = advancedSearch(id, currency, products);
                break;
            }
            case "carousel": {
                for (ShopData.CarouselDef def : data.carousels) {
                    if (def.id.equals(id)) {
                        for (String productId : def.products) {
                            products.add(data.product(productId));
                        }
                    }
                }
                break;
            }
            default: {
                ShopData.CategoryNode node = data.category(id);
                if (node == null) {
                    return error("No such category");
                }
                products.addAll(categoryProducts(node.id));
                banners.addAll(categoryBanners(node));
            }
        }

        Map<String, String> filters = new LinkedHashMap<>();
        String filterData = query.getOrDefault("filterData", "");
        if (!filterData.isEmpty()) {
            for (com.fasterxml.jackson.databind.JsonNode filter : mapper.readTree(filterData)) {
                filters.put(filter.path("code").asText(), filter.path("value").asText());
            }
        }
        List<ShopData.Product> filtered = new ArrayList<>();
        for (ShopData.Product product : products) {
            boolean matches = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                matches &= filterValues(product, filter.getKey()).contains(filter.getValue());
            }
            if (matches) {
                filtered.add(product);
            }
        }

        String sort = query.getOrDefault("sortData", "");
        Comparator<ShopData.Product> order = null;
        switch (sort) {
            case "name_asc": order = Comparator.comparing(product -> product.name.toLowerCase(Locale.ROOT)); break;
            case "name_desc": order = Comparator.comparing((ShopData.Product product) -> product.name.toLowerCase(Locale.ROOT)).reversed(); break;
            case "price_asc": order = Comparator.comparingDouble(ShopServer::finalPrice); break;
            case "price_desc": order = Comparator.comparingDouble(ShopServer::finalPrice).reversed(); break;
            default: break;
        }
        if (order != null) {
            filtered.sort(order);
        }

        int pageSize = Math.max(1, data.catalogPageSize);
        int page = Math.max(1, parseInt(trim(query.get("pageNumber")), 1));
        ObjectNode reply = base(true, "");
        reply.put("totalCount", filtered.size());
        ArrayNode list = reply.putArray("productList");
        for (int i = (page - 1) * pageSize; i < Math.min(filtered.size(), page * pageSize); i++) {
            list.add(productTile(filtered.get(i), currency, i));
        }
        markWishListed(list, query);
        ArrayNode sorting = reply.putArray("sortingData");
        if (!filtered.isEmpty()) {
            sorting.addObject().put("label", "Position").put("code", "position");
            sorting.addObject().put("label", "Name: A to Z").put("code", "name_asc");
            sorting.addObject().put("label", "Name: Z to A").put("code", "name_desc");
            sorting.addObject().put("label", "Price: low to high").put("code", "price_asc");
            sorting.addObject().put("label", "Price: high to low").put("code", "price_desc");
        }
        ArrayNode layered = reply.putArray("layeredData");
        addLayeredFilter(layered, filters, filtered, "availability", "Availability", currency);
        addLayeredFilter(layered, filters, filtered, "price", "Price", currency);
        addLayeredFilter(layered, filters, filtered, "new", "New arrivals", currency);
        ArrayNode bannerImages = reply.putArray("bannerImage");
        if (page == 1) {
            for (ShopData.Banner banner : banners) {
                bannerImages.add(bannerImage(banner));
            }
        }
        ArrayNode criteriaData = reply.putArray("criteriaData");
        criteria.forEach(criteriaData::add);
        return Reply.ok(reply);
    }

    /** A filter with an option for each value the products have, and how many have it. */
    private void addLayeredFilter(ArrayNode layered, Map<String, String> applied, List<ShopData.Product> products,
                                  String code, String label, ShopData.CurrencyRate currency) {
        if (applied.containsKey(code)) {
            return;
        }
        Map<String, Integer> counts = new TreeMap<>();
        for (ShopData.Product product : products) {
            for (String value : filterValues(product, code)) {
                counts.merge(value, 1, Integer::sum);
            }
        }
        if (counts.isEmpty()) {
            return;
        }
        ObjectNode filter = layered.addObject().put("code", code).put("label", label);
        ArrayNode options = filter.putArray("options");
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            options.addObject()
                    .put("id", count.getKey())
                    .put("label", filterLabel(code, count.getKey(), currency))
                    .put("count", count.getValue());
        }
    }

    /** The values a product has for a filter: "1"/"0" for availability and new, a 50-wide band for price. */
    private static List<String> filterValues(ShopData.Product product, String code) {
        switch (code) {
            case "availability": return List.of(product.stock > 0 ? "1" : "0");
            case "new": return product.isNew ? List.of("1") : List.of();
            case "price": {
                int from = (int) (finalPrice(product) / 50) * 50;
                return List.of(from + "-" + (from + 50));
            }
            default: return List.of();
        }
    }

    private static String filterLabel(String code, String value, ShopData.CurrencyRate currency) {
        switch (code) {
            case "availability": return "1".equals(value) ? "In stock" : "Out of stock";
            case "new": return "New";
            case "price": {
                String[] band = value.split("-");
                return format(Double.parseDouble(band[0]) * currency.rate, currency) + " - "
                        + format(Double.parseDouble(band[1]) * currency.rate, currency);
            }
            default: return value;
        }
    }

    /** The products of a category or of any of its children, in the data file's order. */
    private List<ShopData.Product> categoryProducts(String categoryId) {
        List<ShopData.Product> products = new ArrayList<>();
        for (ShopData.Product product : data.products) {
            if (product.categoryIds.contains(categoryId)) {
                products.add(product);
            }
        }
        return products;
    }

    /** The banners that open a category or one of its children. */
    private List<ShopData.Banner> categoryBanners(ShopData.CategoryNode node) {
        List<ShopData.Banner> banners = new ArrayList<>();
        for (ShopData.Banner banner : data.banners) {
            if (!"category".equals(banner.type)) {
                continue;
            }
            boolean opensNode = banner.targetId.equals(node.id);
            for (ShopData.CategoryNode child : node.children) {
                opensNode |= banner.targetId.equals(child.id);
            }
            if (opensNode) {
                banners.add(banner);
            }
        }
        return banners;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- search: suggestions, search terms, advanced search ----

    /**
     * What the search view offers while a query is typed: tags (words of product names that start
     * with the query, with how many products hold each) and up to five products whose name holds
     * the query. A blank query gets neither.
     */
    private Reply searchSuggestion(Map<String, String> query) {
        String term = query.getOrDefault("searchQuery", "").trim().toLowerCase(Locale.ROOT);
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        ObjectNode reply = base(true, "");
        ArrayNode tags = reply.putArray("tags");
        ArrayNode suggested = reply.putArray("products");
        if (term.isEmpty()) {
            return Reply.ok(reply);
        }
        Map<String, Integer> words = new TreeMap<>();
        for (ShopData.Product product : data.products) {
            String name = product.name.toLowerCase(Locale.ROOT);
            for (String word : new java.util.TreeSet<>(List.of(name.split("[^\\p{L}\\p{N}]+")))) {
                if (word.startsWith(term)) {
                    words.merge(word, 1, Integer::sum);
                }
            }
            if (name.contains(term) && suggested.size() < 5) {
                boolean special = product.specialPrice > 0 && product.specialPrice < product.price;
                suggested.addObject()
                        .put("productId", product.id)
                        .put("productName", product.name)
                        .put("thumbNail", imageUrl(product.image))
                        .put("dominantColor", product.color)
                        .put("price", format(convert(product.price, currency), currency))
                        .put("specialPrice", special ? format(convert(product.specialPrice, currency), currency) : "")
                        .put("hasSpecialPrice", special);
            }
        }
        for (Map.Entry<String, Integer> word : words.entrySet()) {
            tags.addObject().put("label", word.getKey()).put("count", String.valueOf(word.getValue()));
        }
        return Reply.ok(reply);
    }

    /** A search (its first page) counts once for its term, which joins the search terms if new. */
    private void countSearch(String term, String pageNumber) {
        term = term.trim();
        if (!term.isEmpty() && parseInt(trim(pageNumber), 1) <= 1) {
            data.searchTerms.merge(term, 1, Integer::sum);
        }
    }

    /**
     * The popular search terms, most searched first (at most 20), each with a text size in pixels
     * from 20 (least searched) to 44 (most searched).
     */
    private Reply searchTermList(Map<String, String> query) {
        List<Map.Entry<String, Integer>> terms = new ArrayList<>(data.searchTerms.entrySet());
        terms.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        terms = terms.subList(0, Math.min(20, terms.size()));
        int most = 0;
        int least = Integer.MAX_VALUE;
        for (Map.Entry<String, Integer> term : terms) {
            most = Math.max(most, term.getValue());
            least = Math.min(least, term.getValue());
        }
        ObjectNode reply = base(true, "");
        ArrayNode list = reply.putArray("termList");
        for (Map.Entry<String, Integer> term : terms) {
            double share = most == least ? 1 : (term.getValue() - least) / (double) (most - least);
            list.addObject().put("term", term.getKey()).put("textSize", Math.round(20 + 24 * share));
        }
        return Reply.ok(reply);
    }

    /** The advanced search form: a text, a price range, a date range and a select field. */
    private Reply advancedSearchFormData(Map<String, String> query) {
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        ObjectNode reply = base(true, "");
        ArrayNode fields = reply.putArray("fieldList");
        fields.addObject().put("label", "Product Name").put("attributeCode", "name").put("inputType", "string");
        fields.addObject().put("label", "Price (" + currency.symbol + ")").put("attributeCode", "price").put("inputType", "price");
        fields.addObject().put("label", "Added On").put("attributeCode", "added_on").put("inputType", "date");
        ObjectNode category = fields.addObject().put("label", "Category").put("attributeCode", "category").put("inputType", "select");
        ArrayNode options = category.putArray("options");
        List<ShopData.CategoryNode> open = new ArrayList<>(data.categories);
        while (!open.isEmpty()) {
            ShopData.CategoryNode node = open.remove(0);
            options.addObject().put("value", node.id).put("label", node.name);
            open.addAll(0, node.children);
        }
        return Reply.ok(reply);
    }

    /**
     * Adds to products those that meet every criterion of params (a JSON object: "name" a part of
     * the name, "price" and "added_on" {"from","to"} with either end open, "category" a category
     * id) and returns the criteria as the list shows them. Prices are in the asked currency,
     * dates MM/dd/yy.
     */
    private List<String> advancedSearch(String params, ShopData.CurrencyRate currency, List<ShopData.Product> products)
            throws IOException {
        com.fasterxml.jackson.databind.JsonNode search = params.isEmpty() ? mapper.createObjectNode() : mapper.readTree(params);
        String name = search.path("name").asText("").trim().toLowerCase(Locale.ROOT);
        String priceFrom = search.path("price").path("from").asText("").trim();
        String priceTo = search.path("price").path("to").asText("").trim();
        String dateFrom = search.path("added_on").path("from").asText("").trim();
        String dateTo = search.path("added_on").path("to").asText("").trim();
        String categoryId = search.path("category").asText("").trim();
        java.time.format.DateTimeFormatter shown = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy");
        java.time.LocalDate from = dateFrom.isEmpty() ? java.time.LocalDate.MIN : java.time.LocalDate.parse(dateFrom, shown);
        java.time.LocalDate to = dateTo.isEmpty() ? java.time.LocalDate.MAX : java.time.LocalDate.parse(dateTo, shown);
        double low = priceFrom.isEmpty() ? 0 : Double.parseDouble(priceFrom);
        double high = priceTo.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(priceTo);
        ShopData.CategoryNode category = categoryId.isEmpty() ? null : data.category(categoryId);
        for (ShopData.Product product : data.products) {
            double price = convert(finalPrice(product), currency);
            String added = data.productAddedDates.get(product.id);
            java.time.LocalDate addedOn = added == null ? null : java.time.LocalDate.parse(added);
            boolean dated = dateFrom.isEmpty() && dateTo.isEmpty()
                    || addedOn != null && !addedOn.isBefore(from) && !addedOn.isAfter(to);
            if (product.name.toLowerCase(Locale.ROOT).contains(name) && price >= low && price <= high && dated
                    && (categoryId.isEmpty() || product.categoryIds.contains(categoryId))) {
                products.add(product);
            }
        }
        List<String> criteria = new ArrayList<>();
        if (!name.isEmpty()) {
            criteria.add("Product Name: " + search.path("name").asText().trim());
        }
        if (!priceFrom.isEmpty() || !priceTo.isEmpty()) {
            criteria.add("Price: " + (priceFrom.isEmpty() ? "" : format(low, currency)) + " - "
                    + (priceTo.isEmpty() ? "" : format(high, currency)));
        }
        if (!dateFrom.isEmpty() || !dateTo.isEmpty()) {
            criteria.add("Added On: " + dateFrom + " - " + dateTo);
        }
        if (!categoryId.isEmpty()) {
            criteria.add("Category: " + (category == null ? categoryId : category.name));
        }
        return criteria;
    }

    // ---- customers: login, logout, forgot password, customer exists ----

    /**
     * Checks the email and password against the customers; a new session token is handed out. A
     * guest cart (quoteId) becomes the customer's when they have none.
     */
    private Reply customerLogin(Map<String, String> query) {
        String email = query.getOrDefault("username", "").trim();
        String password = query.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return error("Email and password are required.");
        }
        ShopData.Customer customer = data.customerByEmail(email);
        if (customer == null || !customer.password.equals(password)) {
            return error("Invalid login or password.");
        }
        String quoteId = query.getOrDefault("quoteId", "0");
        if (!quoteId.isEmpty() && !quoteId.equals("0") && (customer.quoteId == null || customer.quoteId.isEmpty())) {
            customer.quoteId = quoteId;
        }
        String token = md5(customer.id + ":" + System.nanoTime());
        data.sessions.put(token, customer.id);
        return Reply.ok(customerReply(customer, token, "You are signed in as " + customer.name() + "."));
    }

    private ObjectNode customerReply(ShopData.Customer customer, String token, String message) {
        ObjectNode reply = base(true, message);
        reply.put("customerToken", token);
        reply.put("customerId", customer.id);
        reply.put("customerName", customer.name());
        reply.put("customerEmail", customer.email);
        reply.put("profileImage", customer.profileImage);
        reply.put("bannerImage", customer.bannerImage);
        reply.put("profileImage", customer.profileImage);
        reply.put("bannerImage", customer.bannerImage);
        reply.put("cartCount", cartCount(data.carts.getOrDefault(customer.quoteId, new ArrayList<>())));
        return reply;
    }

    /** Ends the session of the token. */
    private Reply customerLogout(Map<String, String> query) {
        boolean ended = data.sessions.remove(query.getOrDefault("customerToken", "")) != null;
        return Reply.ok(base(ended, ended ? "You are signed out." : "Not signed in."));
    }

    /** A reset link "goes out" to a known customer's email (kept in the customer's resets). */
    private Reply forgotPassword(Map<String, String> query) {
        String email = query.getOrDefault("email", "").trim();
        ShopData.Customer customer = data.customerByEmail(email);
        if (customer == null) {
            return error("There is no account with the email " + email + ".");
        }
        customer.passwordResets++;
        return Reply.ok(base(true, "We have sent a password reset link to " + customer.email + "."));
    }

    private Reply customerExists(Map<String, String> query) {
        ObjectNode reply = base(true, "");
        reply.put("isCustomerExist", data.customerByEmail(query.getOrDefault("email", "").trim()) != null);
        return Reply.ok(reply);
    }

    // ---- customers: create account ----

    /** The customer attributes of the sign-up and account forms, each with its value in values. */
    private void putAttributes(ObjectNode reply, Map<String, String> values) {
        putAttributes(reply, data.signUpForm.attributes, values);
    }

    /** The custom attributes given (of the customer or of the address form), each with its value in values. */
    private void putAttributes(ObjectNode reply, List<ShopData.Attribute> given, Map<String, String> values) {
        reply.put("addInfoAttributesIsEnable", !given.isEmpty());
        ArrayNode attributes = reply.putArray("addInfoAttributesList");
        for (ShopData.Attribute attribute : given) {
            ObjectNode node = attributes.addObject().put("name", attribute.name).put("code", attribute.name)
                    .put("label", attribute.label).put("inputType", attribute.inputType).put("required", attribute.required)
                    .put("allowedFileTypes", attribute.allowedFileTypes).put("value", values.getOrDefault(attribute.name, ""));
            node.putObject("validateRules").put("input_validation", attribute.validation);
            ArrayNode options = node.putArray("options");
            for (ShopData.AttributeOption option : attribute.options) {
                options.addObject().put("value", option.value).put("label", option.label)
                        .put("icon", option.icon.isEmpty() ? "" : imageUrl(option.icon));
            }
        }
    }

    /**
     * The create-account form: the customer fields the shop shows (as the account form), the
     * address fields with the countries and their states, and the custom attributes. 304 while
     * the app's eTag is current.
     */
    private Reply createAccountFormData(Map<String, String> query) {
        ShopData.CustomerForm form = data.customerForm;
        ShopData.SignUpForm signUp = data.signUpForm;
        ObjectNode reply = base(true, "");
        reply.put("isPrefixVisible", form.prefixVisible).put("isPrefixRequired", form.prefixRequired)
                .put("prefixHasOptions", !form.prefixOptions.isEmpty());
        reply.set("prefixOptions", mapper.valueToTree(form.prefixOptions));
        reply.put("isMiddlenameVisible", form.middlenameVisible);
        reply.put("isSuffixVisible", form.suffixVisible).put("isSuffixRequired", form.suffixRequired)
                .put("suffixHasOptions", !form.suffixOptions.isEmpty());
        reply.set("suffixOptions", mapper.valueToTree(form.suffixOptions));
        reply.put("isDOBVisible", form.dobVisible).put("isDOBRequired", form.dobRequired).put("dateFormat", form.dateFormat);
        reply.put("isTaxVisible", form.taxVisible).put("isTaxRequired", form.taxRequired);
        reply.put("isGenderVisible", form.genderVisible).put("isGenderRequired", form.genderRequired);
        reply.put("isMobileRequired", form.mobileRequired);
        reply.put("sellerRegistrationStatus", signUp.sellerRegistration);
        reply.put("showAddressFields", signUp.showAddressFields);
        ObjectNode address = reply.putObject("addressData");
        address.put("defaultCountry", signUp.defaultCountry).put("streetLineCount", signUp.streetLineCount)
                .put("isCompanyVisible", signUp.companyVisible).put("isCompanyRequired", signUp.companyRequired)
                .put("isTelephoneVisible", signUp.telephoneVisible).put("isTelephoneRequired", signUp.telephoneRequired)
                .put("isPostcodeVisible", signUp.postcodeVisible).put("isPostcodeRequired", signUp.postcodeRequired);
        ArrayNode countries = address.putArray("countryData");
        for (ShopData.Country country : signUp.countries) {
            ObjectNode node = countries.addObject().put("country_id", country.id).put("name", country.name);
            ArrayNode states = node.putArray("states");
            for (ShopData.Region region : country.states) {
                states.addObject().put("region_id", region.id).put("name", region.name);
            }
        }
        putAttributes(reply, Map.of());
        String eTag = md5(reply.toString());
        if (eTag.equals(query.get("eTag"))) {
            return Reply.notModified();
        }
        reply.put("eTag", eTag);
        return Reply.ok(reply);
    }

    /**
     * Creates a customer from the sign-up form (multipart: text fields, and a file part per file
     * attribute) and signs them in. The names, a valid and unused email, a password of at least 8
     * characters, the fields the form requires and, with an address, its street, city and country
     * are needed.
     */
    private void createAccount(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> fields = new HashMap<>();
            Map<String, String> files = new HashMap<>();
            Map<String, byte[]> contents = new HashMap<>();
            multipartParts(exchange, fields, files, contents);
            send(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(newCustomer(fields, files, contents)));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", mapper.writeValueAsBytes(base(false, String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    private ObjectNode newCustomer(Map<String, String> fields, Map<String, String> files, Map<String, byte[]> contents) throws IOException {
        ShopData.CustomerForm form = data.customerForm;
        ShopData.SignUpForm signUp = data.signUpForm;
        String firstName = fields.getOrDefault("firstName", "").trim();
        String lastName = fields.getOrDefault("lastName", "").trim();
        String email = fields.getOrDefault("email", "").trim();
        String password = fields.getOrDefault("password", "");
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return base(false, "First name and last name are required.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return base(false, "Please enter a valid email address.");
        }
        if (data.customerByEmail(email) != null) {
            return base(false, "There is already an account with this email address.");
        }
        if (password.length() < 8) {
            return base(false, "The password needs at least 8 characters.");
        }
        if ((form.prefixVisible && form.prefixRequired && fields.getOrDefault("prefix", "").isBlank())
                || (form.suffixVisible && form.suffixRequired && fields.getOrDefault("suffix", "").isBlank())
                || (form.dobVisible && form.dobRequired && fields.getOrDefault("dob", "").isBlank())
                || (form.taxVisible && form.taxRequired && fields.getOrDefault("taxvat", "").isBlank())
                || (form.genderVisible && form.genderRequired && parseInt(fields.get("gender"), 0) == 0)) {
            return base(false, "Please fill in the required fields.");
        }
        boolean seller = "1".equals(fields.get("becomeSeller"));
        if (seller && (!signUp.sellerRegistration || fields.getOrDefault("shopUrl", "").isBlank())) {
            return base(false, signUp.sellerRegistration ? "A shop URL is required to sign up as a seller." : "Sellers can't sign up here.");
        }
        Map<String, String> details = new LinkedHashMap<>();
        com.fasterxml.jackson.databind.JsonNode given = mapper.readTree(fields.getOrDefault("additionalDetails", "{}"));
        for (ShopData.Attribute attribute : signUp.attributes) {
            String value = files.containsKey(attribute.name) ? files.get(attribute.name) : given.path(attribute.name).asText("");
            boolean filled = attribute.inputType.equals("boolean") ? value.equals("true") : !value.isBlank();
            if (attribute.required && !filled) {
                return base(false, attribute.label + " is required.");
            }
            details.put(attribute.name, value);
        }
        ShopData.Address address = null;
        if ("1".equals(fields.get("createAddress"))) {
            List<String> street = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode line : mapper.readTree(fields.getOrDefault("street", "[]"))) {
                street.add(line.asText());
            }
            ShopData.Country country = null;
            for (ShopData.Country each : signUp.countries) {
                if (each.id.equals(fields.get("countryId"))) {
                    country = each;
                }
            }
            String city = fields.getOrDefault("city", "").trim();
            if (street.isEmpty() || city.isEmpty() || country == null
                    || (signUp.telephoneVisible && signUp.telephoneRequired && fields.getOrDefault("telephone", "").isBlank())
                    || (signUp.postcodeVisible && signUp.postcodeRequired && fields.getOrDefault("postcode", "").isBlank())) {
                return base(false, "Please complete the address.");
            }
            String region = fields.getOrDefault("region", "");
            int regionId = parseInt(fields.get("regionId"), 0);
            for (ShopData.Region each : country.states) {
                if (each.id == regionId) {
                    region = each.name;
                }
            }
            address = new ShopData.Address();
            address.name = firstName + " " + lastName;
            address.street = String.join(", ", street);
            address.city = city;
            address.region = region;
            address.postcode = fields.getOrDefault("postcode", "");
            address.country = country.name;
            address.telephone = fields.getOrDefault("telephone", "");
        }
        ShopData.Customer customer = new ShopData.Customer();
        int id = 0;
        for (ShopData.Customer each : data.customers) {
            id = Math.max(id, parseInt(each.id, 0));
        }
        customer.id = String.valueOf(id + 1);
        customer.prefix = fields.getOrDefault("prefix", "").trim();
        customer.firstName = firstName;
        customer.middleName = fields.getOrDefault("middleName", "").trim();
        customer.lastName = lastName;
        customer.suffix = fields.getOrDefault("suffix", "").trim();
        customer.email = email;
        customer.password = password;
        customer.dob = fields.getOrDefault("dob", "");
        customer.taxvat = fields.getOrDefault("taxvat", "");
        customer.gender = fields.getOrDefault("gender", "0");
        customer.mobile = address == null ? "" : address.telephone;
        customer.shopUrl = seller ? fields.get("shopUrl").trim() : "";
        customer.additionalDetails = details;
        customer.defaultBillingAddress = address;
        customer.defaultShippingAddress = address;
        for (Map.Entry<String, byte[]> file : contents.entrySet()) {
            uploads.put("customer-" + customer.id + "-" + file.getKey() + "-" + files.get(file.getKey()), file.getValue());
        }
        String quoteId = fields.getOrDefault("quoteId", "0");
        if (!quoteId.isEmpty() && !quoteId.equals("0")) {
            customer.quoteId = quoteId;
        }
        data.customers.add(customer);
        String token = md5(customer.id + ":" + System.nanoTime());
        data.sessions.put(token, customer.id);
        return customerReply(customer, token, "Thank you for registering, " + customer.name() + ".");
    }

    /** An image for a rich text field of a form; the reply carries its URL and name. */
    private void attributeImageUpload(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> fields = new HashMap<>();
            Map<String, String> files = new HashMap<>();
            Map<String, byte[]> contents = new HashMap<>();
            multipartParts(exchange, fields, files, contents);
            ObjectNode reply;
            if (!contents.containsKey("image") || contents.get("image").length == 0) {
                reply = base(false, "No image was sent.");
            } else {
                String name = "attribute-" + (uploads.size() + 1);
                uploads.put(name, contents.get("image"));
                reply = base(true, "The image has been uploaded.");
                reply.put("url", "http://127.0.0.1:" + port() + "/uploads/" + name).put("name", files.get("image"));
            }
            send(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", mapper.writeValueAsBytes(base(false, String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    /**
     * Reads a multipart/form-data body: text parts into fields; file parts (with a file name)
     * into files (part name to file name) and contents (part name to bytes).
     */
    private static void multipartParts(HttpExchange exchange, Map<String, String> fields, Map<String, String> files,
                                       Map<String, byte[]> contents) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.contains("boundary=")) {
            return;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                files.put(name.group(1), fileName.group(1));
                contents.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- orders ----

    private static final int ORDERS_PER_PAGE = 10;

    /** The signed-in customer's email for a customer token, or null when the token is unknown. */
    private String customerEmailOf(String token) {
        ShopData.Customer customer = data.customerByToken(token);
        return customer == null ? null : customer.email;
    }

    /** The customer's orders, newest first, a page at a time (pageNumber counts from 1). */
    private Reply orderList(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        if (email == null) {
            return error("Please sign in to see your orders.");
        }
        java.util.List<ShopData.Order> orders = new java.util.ArrayList<>();
        for (ShopData.Order order : data.orders) {
            if (email.equalsIgnoreCase(order.customerEmail)) {
                orders.add(0, order);
            }
        }
        ObjectNode reply = base(true, "");
        reply.put("totalCount", orders.size());
        ArrayNode list = reply.putArray("orderList");
        for (ShopData.Order order : pageOf(orders, query, ORDERS_PER_PAGE)) {
            list.addObject()
                    .put("orderId", order.incrementId)
                    .put("date", order.date)
                    .put("shipTo", order.shippingAddress == null ? "" : order.shippingAddress.name)
                    .put("orderTotal", format(grandTotal(order) * data.currency(order.currency).rate, data.currency(order.currency)))
                    .put("status", order.status)
                    .put("state", order.state);
        }
        return Reply.ok(reply);
    }

    private Reply customerOrderDetails(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        ShopData.Order order = order(query.get("incrementId"));
        if (email == null || order == null || !email.equalsIgnoreCase(order.customerEmail)) {
            return error("This order could not be found.");
        }
        return Reply.ok(orderDetails(order));
    }

    /**
     * A guest finds an order by its number and billing last name, with the billing email (type
     * "email") or zip code (type "zip").
     */
    private Reply guestOrderDetails(Map<String, String> query) {
        ShopData.Order order = order(query.get("incrementId"));
        boolean match = order != null && order.lastName.equalsIgnoreCase(trim(query.get("lastName")));
        if (match) {
            if ("zip".equals(query.get("type"))) {
                match = order.billingAddress != null && order.billingAddress.postcode.equalsIgnoreCase(trim(query.get("zip")));
            } else {
                match = order.email.equalsIgnoreCase(trim(query.get("email")));
            }
        }
        if (!match) {
            return error("You entered incorrect data. Please try again.");
        }
        return Reply.ok(orderDetails(order));
    }

    /** An invoice's items and totals; the order is reached as a customer or as a guest. */
    private Reply invoiceDetails(Map<String, String> query) {
        ShopData.Order order = order(query.get("incrementId"));
        ShopData.Document invoice = order == null ? null : document(order.invoices, query.get("invoiceId"));
        if (invoice == null) {
            return error("This invoice could not be found.");
        }
        ObjectNode reply = base(true, "");
        reply.put("incrementId", invoice.incrementId);
        ShopData.CurrencyRate currency = data.currency(order.currency);
        reply.set("items", orderLines(invoice.items, currency));
        reply.set("totals", totals(invoice.items, invoice == order.invoices.get(0) ? order.shippingAmount : 0, currency));
        return Reply.ok(reply);
    }

    /** A refund's (credit memo's) items and totals; the order is reached as a customer or as a guest. */
    private Reply refundDetails(Map<String, String> query) {
        ShopData.Order order = order(query.get("incrementId"));
        ShopData.Document creditMemo = order == null ? null : document(order.creditMemos, query.get("creditMemoId"));
        if (creditMemo == null) {
            return error("This refund could not be found.");
        }
        ObjectNode reply = base(true, "");
        reply.put("incrementId", creditMemo.incrementId);
        ShopData.CurrencyRate currency = data.currency(order.currency);
        reply.set("items", orderLines(creditMemo.items, currency));
        reply.set("totals", totals(creditMemo.items, 0, currency));
        return Reply.ok(reply);
    }

    /** A shipment's items and tracking numbers. */
    private Reply shipmentDetails(Map<String, String> query) {
        ShopData.Order order = order(query.get("incrementId"));
        ShopData.Document shipment = order == null ? null : document(order.shipments, query.get("shipmentId"));
        if (shipment == null) {
            return error("This shipment could not be found.");
        }
        ObjectNode reply = base(true, "");
        reply.put("incrementId", shipment.incrementId);
        reply.set("items", orderLines(shipment.items, data.currency(order.currency)));
        ArrayNode tracks = reply.putArray("trackingData");
        for (ShopData.Track track : shipment.tracks) {
            tracks.addObject().put("title", track.title).put("number", track.number);
        }
        return Reply.ok(reply);
    }

    private ShopData.Order order(String incrementId) {
        for (ShopData.Order order : data.orders) {
            if (order.incrementId.equals(trim(incrementId))) {
                return order;
            }
        }
        return null;
    }

    private static ShopData.Document document(java.util.List<ShopData.Document> documents, String id) {
        for (ShopData.Document document : documents) {
            if (document.id.equals(id)) {
                return document;
            }
        }
        return null;
    }

    private ObjectNode orderDetails(ShopData.Order order) {
        ShopData.CurrencyRate currency = data.currency(order.currency);
        ObjectNode reply = base(true, "");
        reply.put("incrementId", order.incrementId)
                .put("orderDate", order.date)
                .put("statusLabel", order.status)
                .put("state", order.state)
                .put("shippingMethod", order.shippingMethod)
                .put("paymentMethod", order.paymentMethod)
                .put("shippingAddress", addressHtml(order.shippingAddress))
                .put("billingAddress", addressHtml(order.billingAddress));
        ObjectNode orderData = reply.putObject("orderData");
        orderData.set("items", orderLines(order.items, currency));
        orderData.set("totals", totals(order.items, order.shippingAmount, currency));
        ArrayNode invoices = reply.putArray("invoiceList");
        for (ShopData.Document invoice : order.invoices) {
            invoices.addObject().put("id", invoice.id).put("incrementId", invoice.incrementId);
        }
        ArrayNode shipments = reply.putArray("shipmentList");
        for (ShopData.Document shipment : order.shipments) {
            shipments.addObject().put("id", shipment.id).put("incrementId", shipment.incrementId);
        }
        ArrayNode creditMemos = reply.putArray("creditMemoList");
        for (ShopData.Document creditMemo : order.creditMemos) {
            creditMemos.addObject()
                    .put("id", creditMemo.id)
                    .put("incrementId", creditMemo.incrementId)
                    .<ObjectNode>set("items", orderLines(creditMemo.items, currency))
                    .set("totals", totals(creditMemo.items, 0, currency));
        }
        ArrayNode deliveryBoys = reply.putArray("deliveryBoys");
        for (String id : order.deliveryBoys) {
            ShopData.DeliveryBoy boy = deliveryBoy(id);
            if (boy != null) {
                deliveryBoys.addObject().put("id", boy.id).put("name", boy.name).put("mobileNumber", boy.mobileNumber)
                        .put("latitude", boy.latitude).put("longitude", boy.longitude);
            }
        }
        return reply;
    }

    private ArrayNode orderLines(java.util.List<ShopData.OrderLine> lines, ShopData.CurrencyRate currency) {
        ArrayNode items = mapper.createArrayNode();
        for (ShopData.OrderLine line : lines) {
            ShopData.Product product = data.product(line.productId);
            items.addObject()
                    .put("productId", line.productId)
                    .put("name", product == null ? line.productId : product.name)
                    .put("sku", "SKU-" + line.productId)
                    .put("image", product == null ? "" : imageUrl(product.image))
                    .put("dominantColor", product == null ? "" : product.color)
                    .put("price", format(line.price * currency.rate, currency))
                    .put("qty", line.qty)
                    .put("subTotal", format(line.price * line.qty * currency.rate, currency));
        }
        return items;
    }

    private ArrayNode totals(java.util.List<ShopData.OrderLine> lines, double shipping, ShopData.CurrencyRate currency) {
        double subtotal = 0;
        for (ShopData.OrderLine line : lines) {
            subtotal += line.price * line.qty;
        }
        ArrayNode totals = mapper.createArrayNode();
        totals.addObject().put("label", "Subtotal").put("formattedValue", format(subtotal * currency.rate, currency));
        totals.addObject().put("label", "Shipping & Handling").put("formattedValue", format(shipping * currency.rate, currency));
        totals.addObject().put("label", "Grand Total").put("formattedValue", format((subtotal + shipping) * currency.rate, currency));
        return totals;
    }

    private static double grandTotal(ShopData.Order order) {
        double total = order.shippingAmount;
        for (ShopData.OrderLine line : order.items) {
            total += line.price * line.qty;
        }
        return total;
    }

    /** The items of the page that the request's pageNumber asks for (the first when it gives none). */
    private static <T> List<T> pageOf(List<T> all, Map<String, String> query, int pageSize) {
        int page = Math.max(1, parseInt(trim(query.get("pageNumber")), 1));
        return all.subList(Math.min(all.size(), (page - 1) * pageSize), Math.min(all.size(), page * pageSize));
    }

    private static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    // ---- my reviews, review details, downloadable products ----

    private static final int REVIEWS_PER_PAGE = 10;
    private static final int DOWNLOADS_PER_PAGE = 10;

    /** The reviews the signed-in customer wrote, newest first, a page at a time. */
    private Reply reviewList(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        if (email == null) {
            return error("Please sign in to see your reviews.");
        }
        List<ShopData.Review> reviews = new ArrayList<>();
        for (ShopData.Review review : data.reviews) {
            if (email.equalsIgnoreCase(review.customerEmail)) {
                reviews.add(0, review);
            }
        }
        ObjectNode reply = base(true, "");
        reply.put("totalCount", reviews.size());
        ArrayNode list = reply.putArray("reviewList");
        for (ShopData.Review review : pageOf(reviews, query, REVIEWS_PER_PAGE)) {
            ShopData.Product product = data.product(review.productId);
            list.addObject()
                    .put("id", review.id)
                    .put("productId", review.productId)
                    .put("proName", product == null ? "" : product.name)
                    .put("thumbNail", product == null ? "" : imageUrl(product.image))
                    .put("dominantColor", product == null ? "" : product.color)
                    .put("customerRating", review.rating);
        }
        return Reply.ok(reply);
    }

    /** One of the customer's reviews with its stars per criterion. */
    private Reply reviewDetails(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        ShopData.Review found = null;
        for (ShopData.Review review : data.reviews) {
            if (review.id.equals(query.get("reviewId"))) {
                found = review;
            }
        }
        if (email == null || found == null || !email.equalsIgnoreCase(found.customerEmail)) {
            return error("This review could not be found.");
        }
        ShopData.Product product = data.product(found.productId);
        ObjectNode reply = base(true, "");
        reply.put("productId", found.productId)
                .put("productName", product == null ? "" : product.name)
                .put("thumbNail", product == null ? "" : imageUrl(product.image))
                .put("dominantColor", product == null ? "" : product.color)
                .put("title", found.title)
                .put("details", found.detail)
                .put("reviewDate", found.date);
        ArrayNode ratings = reply.putArray("ratingData");
        List<ShopData.CriterionRating> criteria = data.reviewRatings.get(found.id);
        if (criteria == null) {
            ratings.addObject().put("label", "Rating").put("value", found.rating);
        } else {
            for (ShopData.CriterionRating criterion : criteria) {
                ratings.addObject().put("label", criterion.label).put("value", criterion.value);
            }
        }
        return Reply.ok(reply);
    }

    /** The customer's download links, newest first, with the downloads each has left. */
    private Reply downloadsList(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        if (email == null) {
            return error("Please sign in to see your downloadable products.");
        }
        List<ShopData.DownloadLink> links = new ArrayList<>();
        for (ShopData.DownloadLink link : data.downloads) {
            if (email.equalsIgnoreCase(link.customerEmail)) {
                links.add(0, link);
            }
        }
        ObjectNode reply = base(true, "");
        reply.put("totalCount", links.size());
        ArrayNode list = reply.putArray("downloadsList");
        for (ShopData.DownloadLink link : pageOf(links, query, DOWNLOADS_PER_PAGE)) {
            ShopData.Product product = data.product(link.productId);
            list.addObject()
                    .put("hash", link.hash)
                    .put("incrementId", link.incrementId)
                    .put("date", link.date)
                    .put("proName", product == null ? "" : product.name)
                    .put("title", link.title)
                    .put("status", link.status)
                    .put("remainingDownloads", link.numberOfDownloads == 0 ? "Unlimited"
                            : String.valueOf(link.numberOfDownloads - link.downloadsUsed))
                    .put("canDownload", canDownload(link));
        }
        return Reply.ok(reply);
    }

    private static boolean canDownload(ShopData.DownloadLink link) {
        return "available".equals(link.status) && (link.numberOfDownloads == 0 || link.downloadsUsed < link.numberOfDownloads);
    }

    /** Counts a download of the customer's link and hands out where to fetch its file. */
    private Reply downloadProduct(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        ShopData.DownloadLink found = null;
        for (ShopData.DownloadLink link : data.downloads) {
            if (link.hash.equals(query.get("hash")) && email != null && email.equalsIgnoreCase(link.customerEmail)) {
                found = link;
            }
        }
        if (found == null) {
            return error("This download link could not be found.");
        }
        if (!canDownload(found)) {
            return error("You have reached the download limit of this link.");
        }
        found.downloadsUsed++;
        ObjectNode reply = base(true, "");
        reply.put("url", "http://127.0.0.1:" + port() + "/downloads/" + found.hash + "/" + found.fileName)
                .put("fileName", found.fileName)
                .put("mimeType", found.mimeType);
        return Reply.ok(reply);
    }

    /** A download link's file: a one-line stand-in document. */
    private void downloadFile(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().substring("/downloads/".length()).split("/");
            for (ShopData.DownloadLink link : data.downloads) {
                if (link.hash.equals(parts[0])) {
                    send(exchange, 200, link.mimeType, ("Stand-in file " + link.fileName + "\n").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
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

    /** The reply to a token whose customer no longer exists: the app signs out. */
    private Reply customerGone() {
        return Reply.ok(base(false, "This account no longer exists. Please sign in again.").put("otherError", "customerNotExist"));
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

    // ---- product page ----

    /**
     * The product page in the asked currency and the store's language: gallery, prices (a bundle
     * ranges from its cheapest part to all parts, a grouped product starts at its cheapest
     * product), tier prices, stock and alerts, texts, information rows, attachments, samples,
     * custom options, reviews and the related and upsell products. Its eTag is a digest of the
     * reply; a request that sends the current eTag gets 304.
     */
    private Reply productPageData(Map<String, String> query) {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product does not exist.");
        }
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        ShopData.ProductPage details = data.productPages.getOrDefault(product.id, new ShopData.ProductPage());
        ObjectNode page = base(true, "");
        page.setAll(productTile(product, currency, 0));
        page.remove("thumbNail");
        page.remove("dominantColor");
        page.remove("productPosition");
        page.put("typeId", details.typeId);
        page.put("arUrl", details.arUrl);
        page.put("qty", "1");
        page.put("productUrl", "http://127.0.0.1:" + port() + "/product/" + product.id);
        page.put("description", details.description);
        page.put("shortDescription", details.shortDescription);
        page.put("showPriceDropAlert", product.stock > 0);
        page.put("showBackInStockAlert", product.stock <= 0);
        boolean requiredCustomOption = details.customOptions.stream().anyMatch(option -> option.required);
        page.put("hasOptions", product.requiredOptions || requiredCustomOption
                || "configurable".equals(details.typeId) || "bundle".equals(details.typeId) || "grouped".equals(details.typeId));

        List<ShopData.Product> children = new java.util.ArrayList<>();
        for (String id : details.children) {
            children.add(data.product(id));
        }
        if ("bundle".equals(details.typeId) && !children.isEmpty()) {
            double min = Double.MAX_VALUE;
            double max = 0;
            for (ShopData.Product child : children) {
                min = Math.min(min, finalPrice(child));
                max += finalPrice(child);
            }
            page.put("price", 0.0).put("finalPrice", 0.0).put("formattedPrice", "").put("formattedFinalPrice", "").put("discountPercentage", "");
            page.put("minPrice", convert(min, currency)).put("formattedMinPrice", format(convert(min, currency), currency));
            page.put("maxPrice", convert(max, currency)).put("formattedMaxPrice", format(convert(max, currency), currency));
        } else if ("grouped".equals(details.typeId) && !children.isEmpty()) {
            double min = Double.MAX_VALUE;
            for (ShopData.Product child : children) {
                min = Math.min(min, finalPrice(child));
            }
            page.put("price", 0.0).put("finalPrice", 0.0).put("formattedPrice", "").put("formattedFinalPrice", "").put("discountPercentage", "");
            page.put("groupedPrice", "Starting at " + format(convert(min, currency), currency));
        }

        ArrayNode tiers = page.putArray("tierPrices");
        for (ShopData.TierPrice tier : details.tierPrices) {
            long saving = Math.round((finalPrice(product) - tier.price) * 100 / finalPrice(product));
            tiers.add("Buy " + tier.qty + " for " + format(convert(tier.price, currency), currency) + " each and save " + saving + "%");
        }

        ArrayNode gallery = page.putArray("imageGallery");
        gallery.addObject().put("smallImage", imageUrl(product.image)).put("largeImage", imageUrl(product.image))
                .put("dominantColor", product.color).put("isVideo", false).put("videoUrl", "");
        for (ShopData.GalleryItem item : details.gallery) {
            boolean video = item.videoUrl != null && !item.videoUrl.isEmpty();
            gallery.addObject().put("smallImage", imageUrl(item.image)).put("largeImage", imageUrl(item.image))
                    .put("dominantColor", item.color).put("isVideo", video).put("videoUrl", video ? item.videoUrl : "");
        }

        ArrayNode info = page.putArray("additionalInformation");
        for (ShopData.InfoRow row : details.additionalInfo) {
            info.addObject().put("label", row.label).put("value", row.value);
        }

        ArrayNode groups = page.putObject("attachmentInfo").putArray("attachmentsList");
        for (ShopData.AttachmentGroup group : details.attachments) {
            ObjectNode groupNode = groups.addObject().put("title", group.title);
            ArrayNode items = groupNode.putArray("attachments");
            for (ShopData.Attachment attachment : group.items) {
                items.addObject().put("itemName", attachment.name).put("itemSize", attachment.size)
                        .put("itemDescription", attachment.description).put("itemUrl", fileUrl(attachment.file));
            }
        }

        ObjectNode samples = page.putObject("samples");
        samples.put("hasSample", details.samples != null && !details.samples.links.isEmpty());
        samples.put("title", details.samples != null ? details.samples.title : "");
        ArrayNode links = samples.putArray("linkSampleData");
        if (details.samples != null) {
            for (ShopData.Sample sample : details.samples.links) {
                links.addObject().put("sampleTitle", sample.title).put("url", fileUrl(sample.file))
                        .put("fileName", sample.file).put("mimeType", sample.mimeType);
            }
        }

        ArrayNode options = page.putArray("customOptions");
        for (ShopData.CustomOption option : details.customOptions) {
            ArrayNode values = options.addObject().put("id", option.id).put("title", option.title).put("type", option.type)
                    .put("isRequired", option.required).putArray("optionValues");
            for (ShopData.OptionValue value : option.values) {
                values.addObject().put("id", value.id).put("title", value.title)
                        .put("formattedPrice", value.price > 0 ? format(convert(value.price, currency), currency) : "");
            }
        }
        if (details.configurable != null) {
            ObjectNode configurable = page.putObject("configurableData");
            ArrayNode attributes = configurable.putArray("attributes");
            for (ShopData.ConfigAttribute attribute : details.configurable.attributes) {
                ArrayNode swatches = attributes.addObject().put("id", attribute.id).put("label", attribute.label).putArray("swatchData");
                for (ShopData.Swatch swatch : attribute.swatches) {
                    swatches.addObject().put("id", swatch.id).put("type", swatch.type)
                            .put("value", "2".equals(swatch.type) ? imageUrl(swatch.value) : swatch.value)
                            .put("label", swatch.label != null ? swatch.label : "");
                }
            }
            ArrayNode variants = configurable.putArray("variants");
            for (ShopData.Variant variant : details.configurable.variants) {
                ObjectNode node = variants.addObject().put("productId", variant.productId);
                node.set("attributeValues", mapper.valueToTree(variant.values));
                double price = variant.price;
                double finalPrice = variant.specialPrice > 0 && variant.specialPrice < price ? variant.specialPrice : price;
                node.put("price", convert(price, currency)).put("finalPrice", convert(finalPrice, currency))
                        .put("formattedPrice", format(convert(price, currency), currency))
                        .put("formattedFinalPrice", format(convert(finalPrice, currency), currency))
                        .put("image", imageUrl(variant.image)).put("isAvailable", variant.stock > 0);
            }
        }
        ArrayNode bundleOptions = page.putArray("bundleOptions");
        for (ShopData.BundleOption option : details.bundleOptions) {
            ArrayNode values = bundleOptions.addObject().put("id", option.id).put("title", option.title).put("type", option.type)
                    .put("isRequired", option.required).putArray("optionValues");
            for (ShopData.BundleValue value : option.values) {
                ShopData.Product child = data.product(value.productId);
                values.addObject().put("id", value.id).put("title", child.name)
                        .put("formattedPrice", format(convert(finalPrice(child), currency), currency))
                        .put("defaultQty", value.defaultQty).put("isQtyUserDefined", value.userDefinedQty ? 1 : 0);
            }
        }
        ArrayNode grouped = page.putArray("groupedData");
        if ("grouped".equals(details.typeId)) {
            for (ShopData.Product child : children) {
                grouped.addObject().put("id", child.id).put("name", child.name).put("thumbNail", imageUrl(child.image))
                        .put("formattedPrice", format(convert(child.price, currency), currency))
                        .put("formattedFinalPrice", format(convert(finalPrice(child), currency), currency))
                        .put("isAvailable", child.stock > 0).put("defaultQty", 0);
            }
        }

        int reviewCount = 0;
        for (ShopData.Review review : data.reviews) {
            if (product.id.equals(review.productId)) {
                reviewCount++;
            }
        }
        page.put("reviewCount", reviewCount);
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList != null) {
            for (ShopData.WishListEntry entry : wishList) {
                if (entry.productId.equals(product.id)) {
                    page.put("isInWishList", true).put("wishListItemId", entry.id);
                }
            }
        }
        List<ShopData.Review> reviews = reviewsOf(product.id);
        ArrayNode latestReviews = page.putArray("reviewList");
        ArrayNode ratingCounts = page.putArray("ratingCounts");
        int[] counts = new int[5];
        for (ShopData.Review review : reviews) {
            if (latestReviews.size() < 3) {
                latestReviews.add(productReview(review));
            }
            if (review.rating >= 1 && review.rating <= 5) {
                counts[review.rating - 1]++;
            }
        }
        for (int count : counts) {
            ratingCounts.add(count);
        }
        ArrayNode ratingForm = page.putArray("ratingFormData");
        for (String criterion : data.ratingCriteria) {
            ratingForm.addObject().put("id", criterion).put("name", criterion);
        }
        page.set("hidePriceConfig", mapper.valueToTree(details.hidePriceConfig));

        ArrayNode related = page.putArray("relatedProductList");
        for (String id : details.related) {
            related.add(productTile(data.product(id), currency, related.size()));
        }
        ArrayNode upsell = page.putArray("upsellProductList");
        for (String id : details.upsell) {
            upsell.add(productTile(data.product(id), currency, upsell.size()));
        }

        String storeId = query.getOrDefault("storeId", "");
        Map<String, String> texts = data.storeTexts.get(storeId);
        if (texts != null) {
            translate(page, texts);
        }

        String eTag = md5(page.toString());
        if (eTag.equals(query.get("eTag"))) {
            return Reply.notModified();
        }
        page.put("eTag", eTag);
        return Reply.ok(page);
    }

    /** The price a product sells at (base currency): its special price when lower. */
    private static double finalPrice(ShopData.Product product) {
        return product.specialPrice > 0 && product.specialPrice < product.price ? product.specialPrice : product.price;
    }

    private String fileUrl(String name) {
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    /** A product's attachment or sample: a one-line stand-in PDF named as the product data names it. */
    private void file(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            boolean known = false;
            for (ShopData.ProductPage page : data.productPages.values()) {
                for (ShopData.AttachmentGroup group : page.attachments) {
                    for (ShopData.Attachment attachment : group.items) {
                        known |= name.equals(attachment.file);
                    }
                }
                if (page.samples != null) {
                    for (ShopData.Sample sample : page.samples.links) {
                        known |= name.equals(sample.file);
                    }
                }
            }
            if (!known) {
                send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/pdf", ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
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
        for (ShopData.ProductPage page : data.productPages.values()) {
            for (ShopData.GalleryItem item : page.gallery) {
                if (name.equals(item.image)) return item.color;
            }
            for (ShopData.Variant variant : page.configurable != null ? page.configurable.variants : List.<ShopData.Variant>of()) {
                if (!name.equals(variant.image)) continue;
                for (ShopData.ConfigAttribute attribute : page.configurable.attributes) {
                    for (ShopData.Swatch swatch : attribute.swatches) {
                        // A child product's picture takes the colour of its colour swatch.
                        if ("1".equals(swatch.type) && swatch.id.equals(variant.values.get(attribute.id))) return swatch.value;
                    }
                }
            }
        }
        for (ShopData.Banner banner : data.banners) {
            if (name.equals(banner.image)) return banner.color;
        }
        for (ShopData.CarouselDef def : data.carousels) {
            if (name.equals(def.image)) return def.color;
        }
        for (ShopData.PaymentMethod method : data.paymentMethods) {
            if (name.equals(method.icon)) return method.color;
        }
        for (com.fasterxml.jackson.databind.JsonNode area : data.checkoutAttributes) {
            for (com.fasterxml.jackson.databind.JsonNode attribute : area.path("attributes")) {
                for (com.fasterxml.jackson.databind.JsonNode option : attribute.path("options")) {
                    if (name.equals(option.path("icon").asText())) return option.path("color").asText("#9E9E9E");
                }
            }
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

    // ---- customer dashboard and account: images, addresses, reviews, account information, deletion ----

    /** Images customers uploaded, by file name under /uploads/. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    /**
     * Stores the image of a multipart upload (part "image") as the customer's profile or banner
     * image and answers with its URL.
     */
    private void customerImageUpload(HttpExchange exchange, boolean banner) throws IOException {
        try {
            Map<String, String> query = query(exchange);
            ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
            ObjectNode reply;
            byte[] image = multipartPart(exchange, "image");
            if (customer == null) {
                reply = base(false, "Please sign in again.");
            } else if (image == null || image.length == 0) {
                reply = base(false, "No image was sent.");
            } else {
                String name = "customer-" + customer.id + (banner ? "-banner-" : "-profile-") + (uploads.size() + 1);
                uploads.put(name, image);
                String url = "http://127.0.0.1:" + port() + "/uploads/" + name;
                if (banner) {
                    customer.bannerImage = url;
                } else {
                    customer.profileImage = url;
                }
                reply = base(true, banner ? "Your banner image has been changed." : "Your profile image has been changed.");
                reply.put("url", url);
            }
            send(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", mapper.writeValueAsBytes(base(false, String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    /** The bytes of the named part of a multipart/form-data request body, or null. */
    private static byte[] multipartPart(HttpExchange exchange, String partName) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"" + partName + "\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private void uploadedImage(HttpExchange exchange) throws IOException {
        try {
            byte[] image = uploads.get(exchange.getRequestURI().getPath().substring("/uploads/".length()));
            if (image == null) {
                send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", image);
            }
        } finally {
            exchange.close();
        }
    }

    private static String addressHtml(ShopData.Address address) {
        if (address == null) {
            return "";
        }
        return address.name + "<br/>" + address.street + "<br/>" + address.city
                + (address.region.isEmpty() ? "" : ", " + address.region) + " " + address.postcode + "<br/>" + address.country
                + (address.telephone.isEmpty() ? "" : "<br/>T: " + address.telephone);
    }

    /**
     * The customer's address book: the default billing and shipping addresses as HTML with their
     * ids, the other addresses, and how many addresses there are in all.
     */
    private Reply addressBook(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return error("Please sign in to see your addresses.");
        }
        List<ShopData.Address> book = addressesOf(customer);
        ObjectNode reply = base(true, "");
        if (customer.defaultBillingAddress != null) {
            reply.putObject("billingAddress").put("id", customer.defaultBillingAddress.id).put("value", addressHtml(customer.defaultBillingAddress));
        }
        if (customer.defaultShippingAddress != null) {
            reply.putObject("shippingAddress").put("id", customer.defaultShippingAddress.id).put("value", addressHtml(customer.defaultShippingAddress));
        }
        reply.put("addressCount", book.size());
        ArrayNode others = reply.putArray("additionalAddress");
        for (ShopData.Address address : customer.addresses) {
            others.addObject().put("id", address.id).put("value", addressHtml(address));
        }
        return Reply.ok(reply);
    }

    private int addressIds;

    /**
     * Every address of the customer once (billing, shipping, the others), each with an id; a
     * default shipping address equal to the billing one is the same address.
     */
    private List<ShopData.Address> addressesOf(ShopData.Customer customer) {
        if (customer.defaultBillingAddress != null && customer.defaultShippingAddress != null
                && customer.defaultBillingAddress != customer.defaultShippingAddress
                && addressHtml(customer.defaultBillingAddress).equals(addressHtml(customer.defaultShippingAddress))) {
            customer.defaultShippingAddress = customer.defaultBillingAddress;
        }
        List<ShopData.Address> book = new ArrayList<>();
        for (ShopData.Address address : java.util.Arrays.asList(customer.defaultBillingAddress, customer.defaultShippingAddress)) {
            if (address != null && !book.contains(address)) {
                book.add(address);
            }
        }
        book.addAll(customer.addresses);
        for (ShopData.Address address : book) {
            if (address.id.isEmpty()) {
                address.id = String.valueOf(++addressIds + 100);
            }
        }
        return book;
    }

    private static ShopData.Address addressById(List<ShopData.Address> book, String id) {
        for (ShopData.Address address : book) {
            if (address.id.equals(id)) {
                return address;
            }
        }
        return null;
    }

    /**
     * The address form: the countries with their states, which fields show, and the address with
     * the given id filled in (a new one: empty, in the default country, with the customer's name).
     */
    private Reply addressFormData(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        ShopData.Address address = null;
        if (customer != null && !trim(query.get("addressId")).isEmpty()) {
            address = addressById(addressesOf(customer), trim(query.get("addressId")));
            if (address == null) {
                return error("This address no longer exists.");
            }
        }
        ObjectNode reply = base(true, "");
        reply.put("defaultCountry", data.signUpForm.countries.isEmpty() ? "" : data.signUpForm.countries.get(0).id);
        reply.put("streetLineCount", 2);
        reply.put("isPrefixVisible", false).put("isSuffixVisible", false).put("isMiddlenameVisible", false)
                .put("isCompanyVisible", true).put("isFaxVisible", false).put("isTelephoneVisible", true)
                .put("isTelephoneRequired", true).put("isPostcodeVisible", true).put("isPostcodeRequired", true);
        ArrayNode countries = reply.putArray("countryData");
        for (ShopData.Country country : data.signUpForm.countries) {
            ObjectNode each = countries.addObject().put("country_id", country.id).put("name", country.name);
            ArrayNode states = each.putArray("states");
            for (ShopData.Region region : country.states) {
                states.addObject().put("region_id", region.id).put("name", region.name);
            }
        }
        ObjectNode form = reply.putObject("addressData");
        ArrayNode street = form.putArray("street");
        if (address == null) {
            form.put("firstname", customer == null ? "" : customer.firstName).put("lastname", customer == null ? "" : customer.lastName)
                    .put("country_id", data.signUpForm.countries.isEmpty() ? "" : data.signUpForm.countries.get(0).id);
            street.add("").add("");
        } else {
            String[] name = address.name.split(" ", 2);
            ShopData.Country country = countryOf(address);
            form.put("id", address.id)
                    .put("firstname", address.firstname.isEmpty() ? name[0] : address.firstname)
                    .put("lastname", address.lastname.isEmpty() ? (name.length > 1 ? name[1] : "") : address.lastname)
                    .put("company", address.company).put("telephone", address.telephone).put("city", address.city)
                    .put("region", address.region).put("postcode", address.postcode)
                    .put("country_id", country == null ? "" : country.id)
                    .put("isDefaultBilling", address == customer.defaultBillingAddress)
                    .put("isDefaultShipping", address == customer.defaultShippingAddress);
            String regionId = address.regionId;
            if (regionId.isEmpty() && country != null) {
                for (ShopData.Region region : country.states) {
                    if (region.name.equalsIgnoreCase(address.region)) {
                        regionId = String.valueOf(region.id);
                    }
                }
            }
            form.put("region_id", regionId);
            List<String> lines = address.streetLines.isEmpty() ? java.util.Collections.singletonList(address.street) : address.streetLines;
            for (int line = 0; line < 2; line++) {
                street.add(line < lines.size() ? lines.get(line) : "");
            }
        }
        putAttributes(reply, data.signUpForm.addressAttributes, address == null ? new HashMap<>() : address.attributes);
        return Reply.ok(reply);
    }

    private ShopData.Country countryOf(ShopData.Address address) {
        for (ShopData.Country country : data.signUpForm.countries) {
            if (country.id.equals(address.countryId) || country.name.equalsIgnoreCase(address.country)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Saves the address form (addressData, JSON) as a new address or over the address addressId,
     * after checking its required fields and state; it becomes the default billing or shipping
     * address when asked.
     */
    private Reply saveAddress(Map<String, String> query) throws IOException {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return error("Please sign in to save your address.");
        }
        com.fasterxml.jackson.databind.JsonNode form = mapper.readTree(query.getOrDefault("addressData", "{}"));
        List<ShopData.Address> book = addressesOf(customer);
        String addressId = trim(query.get("addressId"));
        ShopData.Address address = addressId.isEmpty() ? new ShopData.Address() : addressById(book, addressId);
        if (address == null) {
            return error("This address no longer exists.");
        }
        List<String> lines = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode line : form.path("street")) {
            if (!line.asText().trim().isEmpty()) {
                lines.add(line.asText().trim());
            }
        }
        String[][] required = {{"firstname", "First Name"}, {"lastname", "Last Name"}, {"telephone", "Phone Number"},
                {"city", "City"}, {"postcode", "Zip/Postal Code"}, {"country_id", "Country"}};
        for (String[] field : required) {
            if (form.path(field[0]).asText().trim().isEmpty()) {
                return error(field[1] + " is a required field.");
            }
        }
        if (lines.isEmpty()) {
            return error("Street Address is a required field.");
        }
        ShopData.Country country = null;
        for (ShopData.Country each : data.signUpForm.countries) {
            if (each.id.equals(form.path("country_id").asText())) {
                country = each;
            }
        }
        if (country == null) {
            return error("Please choose a country.");
        }
        String region = form.path("region").asText().trim();
        String regionId = "";
        if (!country.states.isEmpty()) {
            for (ShopData.Region each : country.states) {
                if (String.valueOf(each.id).equals(form.path("region_id").asText())) {
                    region = each.name;
                    regionId = String.valueOf(each.id);
                }
            }
            if (regionId.isEmpty()) {
                return error("Please choose a state or province of " + country.name + ".");
            }
        }
        // The custom attributes: a value each, a file as {fileName, content (base64)}; the required
        // ones must be filled.
        com.fasterxml.jackson.databind.JsonNode given = mapper.readTree(query.getOrDefault("additionalAddressInfo", "{}"));
        Map<String, String> values = new LinkedHashMap<>(address.attributes);
        Map<String, byte[]> files = new HashMap<>();
        for (ShopData.Attribute attribute : data.signUpForm.addressAttributes) {
            com.fasterxml.jackson.databind.JsonNode value = given.path(attribute.name);
            if (value.isObject()) {
                values.put(attribute.name, value.path("fileName").asText());
                files.put(attribute.name, java.util.Base64.getDecoder().decode(value.path("content").asText()));
            } else if (!value.isMissingNode()) {
                values.put(attribute.name, value.asText());
            }
            String now = values.getOrDefault(attribute.name, "");
            if (attribute.required && (attribute.inputType.equals("boolean") ? !now.equals("true") : now.isBlank())) {
                return error(attribute.label + " is required.");
            }
        }
        address.attributes = values;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            uploads.put("address-" + customer.id + "-" + file.getKey() + "-" + values.get(file.getKey()), file.getValue());
        }
        address.firstname = form.path("firstname").asText().trim();
        address.lastname = form.path("lastname").asText().trim();
        address.name = address.firstname + " " + address.lastname;
        address.company = form.path("company").asText().trim();
        address.telephone = form.path("telephone").asText().trim();
        address.streetLines = lines;
        address.street = String.join(", ", lines);
        address.city = form.path("city").asText().trim();
        address.postcode = form.path("postcode").asText().trim();
        address.countryId = country.id;
        address.country = country.name;
        address.region = region;
        address.regionId = regionId;
        if (addressId.isEmpty()) {
            customer.addresses.add(address);
        }
        boolean billing = form.path("isDefaultBilling").asBoolean() || form.path("defaultBilling").asBoolean();
        boolean shipping = form.path("isDefaultShipping").asBoolean() || form.path("defaultShipping").asBoolean();
        if (billing && customer.defaultBillingAddress != address) {
            ShopData.Address previous = customer.defaultBillingAddress;
            customer.defaultBillingAddress = address;
            keepAsOther(customer, previous);
        }
        if (shipping && customer.defaultShippingAddress != address) {
            ShopData.Address previous = customer.defaultShippingAddress;
            customer.defaultShippingAddress = address;
            keepAsOther(customer, previous);
        }
        customer.addresses.remove(customer.defaultBillingAddress);
        customer.addresses.remove(customer.defaultShippingAddress);
        addressesOf(customer);
        return Reply.ok(base(true, "You saved the address.").put("addressId", address.id));
    }

    /** A former default address stays in the book as one of the others. */
    private static void keepAsOther(ShopData.Customer customer, ShopData.Address address) {
        if (address != null && address != customer.defaultBillingAddress && address != customer.defaultShippingAddress
                && !customer.addresses.contains(address)) {
            customer.addresses.add(address);
        }
    }

    /** Deletes one of the customer's other addresses; a default address can't be deleted. */
    private Reply deleteAddress(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return error("Please sign in to delete an address.");
        }
        ShopData.Address address = addressById(addressesOf(customer), trim(query.get("addressId")));
        if (address == null) {
            return error("This address no longer exists.");
        }
        if (address == customer.defaultBillingAddress || address == customer.defaultShippingAddress) {
            return error("A default address can't be deleted.");
        }
        customer.addresses.remove(address);
        return Reply.ok(base(true, "You deleted the address."));
    }

    /** The customer's account form: which optional fields show, and the customer's values. */
    private Reply accountInfo(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return error("Please sign in to see your account information.");
        }
        ShopData.CustomerForm form = data.customerForm;
        ObjectNode reply = base(true, "");
        reply.put("isPrefixVisible", form.prefixVisible).put("isPrefixRequired", form.prefixRequired)
                .put("prefixHasOptions", !form.prefixOptions.isEmpty()).put("prefixValue", customer.prefix);
        reply.set("prefixOptions", mapper.valueToTree(form.prefixOptions));
        reply.put("firstName", customer.firstName)
                .put("isMiddlenameVisible", form.middlenameVisible).put("middleName", customer.middleName)
                .put("lastName", customer.lastName);
        reply.put("isSuffixVisible", form.suffixVisible).put("isSuffixRequired", form.suffixRequired)
                .put("suffixHasOptions", !form.suffixOptions.isEmpty()).put("suffixValue", customer.suffix);
        reply.set("suffixOptions", mapper.valueToTree(form.suffixOptions));
        reply.put("isDOBVisible", form.dobVisible).put("isDOBRequired", form.dobRequired)
                .put("dateFormat", form.dateFormat).put("dobValue", customer.dob);
        reply.put("isTaxVisible", form.taxVisible).put("isTaxRequired", form.taxRequired).put("taxValue", customer.taxvat);
        reply.put("isGenderVisible", form.genderVisible).put("isGenderRequired", form.genderRequired)
                .put("genderValue", parseInt(customer.gender, 0));
        reply.put("isMobileVisible", form.mobileVisible).put("isMobileRequired", form.mobileRequired).put("mobile", customer.mobile);
        reply.put("email", customer.email);
        putAttributes(reply, customer.additionalDetails);
        String eTag = md5(reply.toString());
        if (eTag.equals(query.get("eTag"))) {
            return Reply.notModified();
        }
        reply.put("eTag", eTag);
        return Reply.ok(reply);
    }

    /**
     * Saves the account form. The names are required, and so are the fields the form requires; a
     * new email or password needs the current password, a new password at least 8 characters,
     * typed the same twice, and a new email one no other account has.
     */
    private Reply saveAccountInfo(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return error("Please sign in again.");
        }
        ShopData.CustomerForm form = data.customerForm;
        String firstName = query.getOrDefault("firstName", "").trim();
        String lastName = query.getOrDefault("lastName", "").trim();
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return error("First name and last name are required.");
        }
        if (form.mobileVisible && form.mobileRequired && query.getOrDefault("mobile", "").trim().isEmpty()) {
            return error("Mobile number is required.");
        }
        boolean changeEmail = "1".equals(query.get("doChangeEmail"));
        boolean changePassword = "1".equals(query.get("doChangePassword"));
        String email = query.getOrDefault("email", "").trim();
        String newPassword = query.getOrDefault("newPassword", "");
        if (changeEmail || changePassword) {
            if (!customer.password.equals(query.getOrDefault("currentPassword", ""))) {
                return error("The password doesn't match this account.");
            }
        }
        if (changeEmail) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error("Please enter a valid email address.");
            }
            ShopData.Customer other = data.customerByEmail(email);
            if (other != null && other != customer) {
                return error("A customer with the same email address already exists.");
            }
        }
        if (changePassword) {
            if (newPassword.length() < 8) {
                return error("The password needs at least 8 characters.");
            }
            if (!newPassword.equals(query.getOrDefault("confirmPassword", ""))) {
                return error("Please make sure your passwords match.");
            }
        }
        // The additional attributes: a value each, a file as {fileName, content (base64)}; the
        // required ones must stay filled.
        com.fasterxml.jackson.databind.JsonNode given;
        try {
            given = mapper.readTree(query.getOrDefault("additionalData", "{}"));
        } catch (IOException e) {
            return error("The additional information could not be read.");
        }
        Map<String, String> details = new LinkedHashMap<>(customer.additionalDetails);
        Map<String, byte[]> files = new HashMap<>();
        for (ShopData.Attribute attribute : data.signUpForm.attributes) {
            com.fasterxml.jackson.databind.JsonNode value = given.path(attribute.name);
            if (value.isObject()) {
                details.put(attribute.name, value.path("fileName").asText());
                files.put(attribute.name, java.util.Base64.getDecoder().decode(value.path("content").asText()));
            } else if (!value.isMissingNode()) {
                details.put(attribute.name, value.asText());
            }
            String now = details.getOrDefault(attribute.name, "");
            if (attribute.required && (attribute.inputType.equals("boolean") ? !now.equals("true") : now.isBlank())) {
                return error(attribute.label + " is required.");
            }
        }
        customer.additionalDetails = details;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            uploads.put("customer-" + customer.id + "-" + file.getKey() + "-" + details.get(file.getKey()), file.getValue());
        }
        customer.prefix = query.getOrDefault("prefix", customer.prefix);
        customer.firstName = firstName;
        customer.middleName = query.getOrDefault("middleName", customer.middleName);
        customer.lastName = lastName;
        customer.suffix = query.getOrDefault("suffix", customer.suffix);
        customer.dob = query.getOrDefault("dob", customer.dob);
        customer.taxvat = query.getOrDefault("taxvat", customer.taxvat);
        customer.gender = query.getOrDefault("gender", customer.gender);
        customer.mobile = query.getOrDefault("mobile", customer.mobile);
        if (changeEmail) {
            customer.email = email;
        }
        if (changePassword) {
            customer.password = newPassword;
        }
        ObjectNode reply = base(true, "You saved the account information.");
        reply.put("customerName", customer.name());
        return Reply.ok(reply);
    }

    /** Removes the signed-in customer's account and ends all their sessions. */
    private Reply deleteAccount(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return error("Please sign in again.");
        }
        data.customers.remove(customer);
        data.sessions.values().removeIf(customer.id::equals);
        return Reply.ok(base(true, "Your account has been deleted."));
    }

    // ---- wish list ----

    /** The signed-in customer's wish list (kept by email), or null for a guest or an unknown token. */
    private List<ShopData.WishListEntry> wishListOf(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        return email == null ? null : data.wishLists.computeIfAbsent(email.toLowerCase(Locale.ROOT), key -> new ArrayList<>());
    }

    private static ShopData.WishListEntry wishListEntry(List<ShopData.WishListEntry> wishList, String itemId) {
        for (ShopData.WishListEntry entry : wishList) {
            if (entry.id.equals(itemId)) {
                return entry;
            }
        }
        return null;
    }

    /** One page (pageNumber from 1, wishListPageSize items) of the wish list, oldest item first. */
    private Reply wishList(Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to see your wish list.");
        }
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        int pageSize = Math.max(1, data.wishListPageSize);
        ObjectNode reply = base(true, "");
        reply.put("totalCount", wishList.size());
        ArrayNode items = reply.putArray("wishList");
        for (ShopData.WishListEntry entry : pageOf(wishList, query, pageSize)) {
            ShopData.Product product = data.product(entry.productId);
            items.addObject()
                    .put("id", entry.id)
                    .put("productId", product.id)
                    .put("name", product.name)
                    .put("thumbNail", imageUrl(product.image))
                    .put("dominantColor", product.color)
                    .put("price", format(convert(finalPrice(product), currency), currency))
                    .put("qty", entry.qty)
                    .put("description", entry.description);
        }
        return Reply.ok(reply);
    }

    private Reply removeFromWishList(Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to change your wish list.");
        }
        ShopData.WishListEntry entry = wishListEntry(wishList, query.get("itemId"));
        if (entry == null) {
            return error("This item is no longer in your wish list.");
        }
        wishList.remove(entry);
        ObjectNode reply = base(true, data.product(entry.productId).name + " has been removed from your wish list.");
        reply.put("cartCount", cartCount(cartOf(query)));
        return Reply.ok(reply);
    }

    /**
     * The item's quantity of its product goes into the customer's cart and the item leaves the
     * list. A product with required options, or without enough stock, stays.
     */
    private Reply wishListToCart(Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to change your wish list.");
        }
        ShopData.WishListEntry entry = wishListEntry(wishList, query.get("itemId"));
        if (entry == null || !entry.productId.equals(query.get("productId"))) {
            return error("This item is no longer in your wish list.");
        }
        ShopData.Product product = data.product(entry.productId);
        int qty = parseInt(query.get("qty"), entry.qty);
        if (product.requiredOptions) {
            return error("Please choose the options of " + product.name + " on its page.");
        }
        List<ShopData.OrderLine> cart = cartOf(query);
        int inCart = 0;
        for (ShopData.OrderLine line : cart) {
            if (line.productId.equals(product.id)) {
                inCart += line.qty;
            }
        }
        if (qty < 1 || inCart + qty > product.stock) {
            return error(product.stock > 0 ? "The requested quantity of " + product.name + " is not available."
                    : product.name + " is out of stock.");
        }
        ShopData.OrderLine line = null;
        for (ShopData.OrderLine each : cart) {
            if (each.productId.equals(product.id)) {
                line = each;
            }
        }
        if (line == null) {
            line = new ShopData.OrderLine();
            line.productId = product.id;
            line.price = finalPrice(product);
            cart.add(line);
        }
        line.qty += qty;
        wishList.remove(entry);
        ObjectNode reply = base(true, product.name + " has been moved to your cart.");
        reply.put("cartCount", cartCount(cart));
        return Reply.ok(reply);
    }

    /** The signed-in customer's cart (their quote, made when they have none). */
    private List<ShopData.OrderLine> cartOf(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null) {
            return new ArrayList<>();
        }
        if (customer.quoteId == null || customer.quoteId.isEmpty()) {
            customer.quoteId = "customer-" + customer.id;
        }
        return data.carts.computeIfAbsent(customer.quoteId, key -> new ArrayList<>());
    }

    private static int cartCount(List<ShopData.OrderLine> cart) {
        int count = 0;
        for (ShopData.OrderLine line : cart) {
            count += line.qty;
        }
        return count;
    }

    /** itemData: a JSON array of {"id", "qty", "description"}; nothing changes unless all are right. */
    private Reply updateWishList(Map<String, String> query) throws IOException {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to change your wish list.");
        }
        com.fasterxml.jackson.databind.JsonNode items = mapper.readTree(query.getOrDefault("itemData", "[]"));
        for (com.fasterxml.jackson.databind.JsonNode item : items) {
            if (wishListEntry(wishList, item.path("id").asText()) == null) {
                return error("This item is no longer in your wish list.");
            }
            if (item.path("qty").asInt(0) < 1) {
                return error("Please enter a quantity of 1 or more.");
            }
        }
        for (com.fasterxml.jackson.databind.JsonNode item : items) {
            ShopData.WishListEntry entry = wishListEntry(wishList, item.path("id").asText());
            entry.qty = item.path("qty").asInt();
            entry.description = item.path("description").asText("").trim();
        }
        return Reply.ok(base(true, "Your wish list has been updated."));
    }

    private Reply clearWishList(Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to change your wish list.");
        }
        wishList.clear();
        return Reply.ok(base(true, "Your wish list is now empty."));
    }

    private static final java.util.regex.Pattern EMAIL = java.util.regex.Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Sends the wish list to each address (comma separated); the share is recorded. */
    private Reply shareWishList(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        if (email == null) {
            return error("Please sign in to share your wish list.");
        }
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList.isEmpty()) {
            return error("Your wish list is empty.");
        }
        List<String> emails = new ArrayList<>();
        for (String each : query.getOrDefault("emails", "").split(",")) {
            if (!each.trim().isEmpty()) {
                emails.add(each.trim());
            }
        }
        if (emails.isEmpty()) {
            return error("Please enter an email address.");
        }
        for (String each : emails) {
            if (!EMAIL.matcher(each).matches()) {
                return error(each + " is not a valid email address.");
            }
        }
        String message = trim(query.get("message"));
        if (message.isEmpty()) {
            return error("Please enter a message.");
        }
        ShopData.WishListShare share = new ShopData.WishListShare();
        share.customerEmail = email;
        share.emails = emails;
        share.message = message;
        data.wishListShares.add(share);
        return Reply.ok(base(true, "Your wish list has been shared."));
    }

    // ---- compare list ----

    /** The customer's compare list, or the guests' one (key "") without a signed-in customer. */
    private List<String> compareListOf(Map<String, String> query) {
        String email = customerEmailOf(query.get("customerToken"));
        return data.compareLists.computeIfAbsent(email == null ? "" : email.toLowerCase(Locale.ROOT), key -> new ArrayList<>());
    }

    private Reply addToCompare(Map<String, String> query) {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product could not be found.");
        }
        List<String> compareList = compareListOf(query);
        if (compareList.contains(product.id)) {
            return error(product.name + " is already in your comparison list.");
        }
        compareList.add(product.id);
        return Reply.ok(base(true, "You added " + product.name + " to your comparison list."));
    }

    /**
     * The compared products side by side, and for each attribute (availability, then the labels
     * of their "more information" rows) one value per product, "-" where a product has none.
     */
    private Reply compareList(Map<String, String> query) {
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        List<ShopData.Product> products = new ArrayList<>();
        for (String id : compareListOf(query)) {
            products.add(data.product(id));
        }
        ObjectNode reply = base(true, "");
        ArrayNode tiles = reply.putArray("productList");
        for (ShopData.Product product : products) {
            tiles.add(productTile(product, currency, tiles.size()));
        }
        List<String> labels = new ArrayList<>();
        for (ShopData.Product product : products) {
            ShopData.ProductPage page = data.productPages.get(product.id);
            if (page != null) {
                for (ShopData.InfoRow row : page.additionalInfo) {
                    if (!labels.contains(row.label)) {
                        labels.add(row.label);
                    }
                }
            }
        }
        ArrayNode attributes = reply.putArray("attributeValueList");
        if (!products.isEmpty()) {
            ArrayNode availability = attributes.addObject().put("attributeName", "Availability").putArray("value");
            for (ShopData.Product product : products) {
                availability.add(product.stock > 0 ? "In stock" : "Out of stock");
            }
        }
        for (String label : labels) {
            ArrayNode values = attributes.addObject().put("attributeName", label).putArray("value");
            for (ShopData.Product product : products) {
                String value = "-";
                ShopData.ProductPage page = data.productPages.get(product.id);
                if (page != null) {
                    for (ShopData.InfoRow row : page.additionalInfo) {
                        if (row.label.equals(label)) {
                            value = row.value;
                        }
                    }
                }
                values.add(value);
            }
        }
        return Reply.ok(reply);
    }

    private Reply removeFromCompare(Map<String, String> query) {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null || !compareListOf(query).remove(product.id)) {
            return error("This product is no longer in your comparison list.");
        }
        return Reply.ok(base(true, "You removed " + product.name + " from your comparison list."));
    }

    private Reply clearCompare(Map<String, String> query) {
        compareListOf(query).clear();
        return Reply.ok(base(true, "You cleared your comparison list."));
    }

    // ---- product page: wish list heart, price and stock alerts, reviews ----

    /** Marks the product tiles in a reply that are in the signed-in customer's wish list, with their item ids. */
    private void markWishListed(com.fasterxml.jackson.databind.JsonNode node, Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null || wishList.isEmpty()) {
            return;
        }
        if (node.isObject() && node.has("isInWishList")) {
            for (ShopData.WishListEntry entry : wishList) {
                if (entry.productId.equals(node.path("id").asText())) {
                    ((ObjectNode) node).put("isInWishList", true).put("wishListItemId", entry.id);
                }
            }
        }
        for (com.fasterxml.jackson.databind.JsonNode child : node) {
            markWishListed(child, query);
        }
    }

    /** Adds the product to the signed-in customer's wish list; the reply names the new item (itemId). */
    private Reply addToWishList(Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to add to your wish list.");
        }
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product could not be found.");
        }
        for (ShopData.WishListEntry entry : wishList) {
            if (entry.productId.equals(product.id)) {
                return error(product.name + " is already in your wish list.");
            }
        }
        int last = 0;
        for (List<ShopData.WishListEntry> each : data.wishLists.values()) {
            for (ShopData.WishListEntry entry : each) {
                last = Math.max(last, parseInt(entry.id, 0));
            }
        }
        ShopData.WishListEntry entry = new ShopData.WishListEntry();
        entry.id = String.valueOf(last + 1);
        entry.productId = product.id;
        wishList.add(entry);
        ObjectNode reply = base(true, product.name + " has been added to your wish list.");
        reply.put("itemId", entry.id);
        return Reply.ok(reply);
    }

    private Reply addPriceAlert(Map<String, String> query) {
        return addAlert(query, data.priceAlerts, false);
    }

    private Reply addStockAlert(Map<String, String> query) {
        return addAlert(query, data.stockAlerts, true);
    }

    /** Records a signed-in customer's alert for a product, once; a stock alert only while it is out of stock. */
    private Reply addAlert(Map<String, String> query, List<ShopData.ProductAlert> alerts, boolean stock) {
        String email = customerEmailOf(query.get("customerToken"));
        if (email == null) {
            return error("Please sign in to subscribe.");
        }
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product could not be found.");
        }
        if (stock && product.stock > 0) {
            return error(product.name + " is in stock.");
        }
        for (ShopData.ProductAlert alert : alerts) {
            if (alert.productId.equals(product.id) && alert.customerEmail.equalsIgnoreCase(email)) {
                return error("You have already subscribed to this alert for " + product.name + ".");
            }
        }
        ShopData.ProductAlert alert = new ShopData.ProductAlert();
        alert.customerEmail = email;
        alert.productId = product.id;
        alerts.add(alert);
        return Reply.ok(base(true, stock ? "We will tell you when " + product.name + " is back in stock."
                : "We will tell you when the price of " + product.name + " drops."));
    }

    /** The product's reviews, newest first, each with its stars per criterion (its overall stars without them). */
    private List<ShopData.Review> reviewsOf(String productId) {
        List<ShopData.Review> reviews = new ArrayList<>();
        for (ShopData.Review review : data.reviews) {
            if (review.productId.equals(productId)) {
                reviews.add(0, review);
            }
        }
        return reviews;
    }

    private ObjectNode productReview(ShopData.Review review) {
        ObjectNode node = mapper.createObjectNode()
                .put("id", review.id)
                .put("title", review.title)
                .put("details", review.detail)
                .put("reviewBy", review.nickname)
                .put("reviewOn", review.date);
        ArrayNode ratings = node.putArray("ratings");
        List<ShopData.CriterionRating> criteria = data.reviewRatings.get(review.id);
        if (criteria == null || criteria.isEmpty()) {
            ratings.addObject().put("label", "Rating").put("value", review.rating);
        } else {
            for (ShopData.CriterionRating rating : criteria) {
                ratings.addObject().put("label", rating.label).put("value", rating.value);
            }
        }
        return node;
    }

    /** A page (from 1) of a product's reviews with their total count. */
    private Reply productReviewList(Map<String, String> query) {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product could not be found.");
        }
        List<ShopData.Review> reviews = reviewsOf(product.id);
        ObjectNode reply = base(true, "");
        reply.put("totalCount", reviews.size());
        ArrayNode list = reply.putArray("reviewList");
        for (ShopData.Review review : pageOf(reviews, query, REVIEWS_PER_PAGE)) {
            list.add(productReview(review));
        }
        return Reply.ok(reply);
    }

    /**
     * A review of the product from a customer or a guest: nickname, summary, comment and 1 to 5
     * stars for each criterion (ratings: a JSON object of criterion to stars). It shows at once.
     */
    private Reply saveReview(Map<String, String> query) throws IOException {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product could not be found.");
        }
        com.fasterxml.jackson.databind.JsonNode given = mapper.readTree(query.getOrDefault("ratings", "{}"));
        List<ShopData.CriterionRating> ratings = new ArrayList<>();
        int total = 0;
        for (String criterion : data.ratingCriteria) {
            int stars = given.path(criterion).asInt(0);
            if (stars < 1 || stars > 5) {
                return error("Please rate " + criterion + ".");
            }
            ShopData.CriterionRating rating = new ShopData.CriterionRating();
            rating.label = criterion;
            rating.value = stars;
            ratings.add(rating);
            total += stars;
        }
        String nickname = trim(query.get("nickname"));
        String title = trim(query.get("title"));
        String detail = trim(query.get("detail"));
        if (nickname.isEmpty()) {
            return error("Please enter a nickname.");
        }
        if (title.isEmpty()) {
            return error("Please enter a summary of your review.");
        }
        if (detail.isEmpty()) {
            return error("Please enter your review.");
        }
        int last = 0;
        for (ShopData.Review each : data.reviews) {
            last = Math.max(last, parseInt(each.id, 0));
        }
        ShopData.Review review = new ShopData.Review();
        review.id = String.valueOf(last + 1);
        review.productId = product.id;
        String email = customerEmailOf(query.get("customerToken"));
        review.customerEmail = email == null ? "" : email;
        review.nickname = nickname;
        review.title = title;
        review.detail = detail;
        review.rating = ratings.isEmpty() ? 0 : Math.round((float) total / ratings.size());
        review.date = java.time.LocalDate.now().toString();
        data.reviews.add(review);
        data.reviewRatings.put(review.id, ratings);
        return Reply.ok(base(true, "Thank you for your review of " + product.name + "."));
    }

    // ---- cart (a customer's cart, or a guest quote by its number) ----

    /** The quote id of the asking cart: the customer's, else the guest quote sent ("" when none). */
    private String quoteIdOf(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer != null) {
            cartOf(query);
            return customer.quoteId;
        }
        String quoteId = query.getOrDefault("quoteId", "0");
        return quoteId.isEmpty() || quoteId.equals("0") || !data.carts.containsKey(quoteId) ? "" : quoteId;
    }

    /** The asking cart's lines (empty, and kept nowhere, when there is no cart yet). */
    private List<ShopData.OrderLine> cartLines(Map<String, String> query) {
        String quoteId = quoteIdOf(query);
        return quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);
    }

    private static ShopData.OrderLine cartLine(List<ShopData.OrderLine> cart, String itemId) {
        for (ShopData.OrderLine line : cart) {
            if (line.itemId != null && line.itemId.equals(itemId)) {
                return line;
            }
        }
        return null;
    }

    private static int inCart(List<ShopData.OrderLine> cart, String productId, ShopData.OrderLine except) {
        int qty = 0;
        for (ShopData.OrderLine line : cart) {
            if (line != except && line.productId.equals(productId)) {
                qty += line.qty;
            }
        }
        return qty;
    }

    /** Lines moved in from elsewhere (the wish list) get their item ids here. */
    private static void numberLines(List<ShopData.OrderLine> cart) {
        int next = 1;
        for (ShopData.OrderLine line : cart) {
            if (line.itemId != null) {
                next = Math.max(next, parseInt(line.itemId, 0) + 1);
            }
        }
        for (ShopData.OrderLine line : cart) {
            if (line.itemId == null) {
                line.itemId = String.valueOf(next++);
            }
        }
    }

    /**
     * Adds qty of a product with its options (params: {"options": {id: value}, "super_attribute": {…},
     * "bundle_option": {…}, "super_group": {id: qty}}). Required options must be chosen and the stock
     * must cover what the cart then holds. A guest without a quote gets a new one.
     */
    private Reply addToCart(Map<String, String> query) throws IOException {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product does not exist.");
        }
        ShopData.ProductPage page = data.productPages.getOrDefault(product.id, new ShopData.ProductPage());
        com.fasterxml.jackson.databind.JsonNode params = mapper.readTree(query.getOrDefault("params", "{}").isEmpty() ? "{}" : query.get("params"));
        String chooseOptions = "Please choose the options of " + product.name + ".";
        int qty = parseInt(query.get("qty"), 1);
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        String quoteId = quoteIdOf(query);
        List<ShopData.OrderLine> cart = quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);

        // A grouped product: each of its products with a quantity goes in as its own item.
        if ("grouped".equals(page.typeId)) {
            Map<ShopData.Product, Integer> chosen = new LinkedHashMap<>();
            for (String id : page.children) {
                int count = params.path("super_group").path(id).asInt(0);
                if (count > 0) {
                    chosen.put(data.product(id), count);
                }
            }
            if (chosen.isEmpty()) {
                return error(chooseOptions);
            }
            for (Map.Entry<ShopData.Product, Integer> each : chosen.entrySet()) {
                if (inCart(cart, each.getKey().id, null) + each.getValue() > each.getKey().stock) {
                    return error(each.getKey().stock > 0 ? "The requested quantity of " + each.getKey().name + " is not available."
                            : each.getKey().name + " is out of stock.");
                }
            }
            quoteId = keepCart(quoteId, customer, cart);
            for (Map.Entry<ShopData.Product, Integer> each : chosen.entrySet()) {
                addLine(cart, each.getKey().id, finalPrice(each.getKey()), new ArrayList<>(), each.getValue());
            }
            return added(product, cart, customer, quoteId);
        }

        List<String> options = new ArrayList<>();
        double price = finalPrice(product);
        int stock = product.stock;
        if (page.configurable != null) {
            // The child product with the chosen value of every attribute: its price and stock.
            com.fasterxml.jackson.databind.JsonNode chosen = params.path("super_attribute");
            ShopData.Variant match = null;
            for (ShopData.Variant variant : page.configurable.variants) {
                boolean all = true;
                for (ShopData.ConfigAttribute attribute : page.configurable.attributes) {
                    all &= chosen.path(attribute.id).asText("").equals(variant.values.get(attribute.id));
                }
                if (all) {
                    match = variant;
                }
            }
            if (match == null) {
                return error(chooseOptions);
            }
            for (ShopData.ConfigAttribute attribute : page.configurable.attributes) {
                for (ShopData.Swatch swatch : attribute.swatches) {
                    if (swatch.id.equals(match.values.get(attribute.id))) {
                        options.add(attribute.label + ": " + (swatch.label != null ? swatch.label : swatch.value));
                    }
                }
            }
            price = match.specialPrice > 0 && match.specialPrice < match.price ? match.specialPrice : match.price;
            stock = match.stock;
        } else if (!page.bundleOptions.isEmpty()) {
            // A bundle: each chosen part at its product's price times its quantity.
            price = 0;
            for (ShopData.BundleOption option : page.bundleOptions) {
                String valueId = params.path("bundle_option").path(option.id).asText("");
                ShopData.BundleValue value = null;
                for (ShopData.BundleValue each : option.values) {
                    if (each.id.equals(valueId)) {
                        value = each;
                    }
                }
                if (value == null) {
                    if (option.required || !valueId.isEmpty()) {
                        return error("Please choose " + option.title + ".");
                    }
                    continue;
                }
                int count = value.userDefinedQty ? params.path("bundle_option_qty").path(option.id).asInt(value.defaultQty) : value.defaultQty;
                ShopData.Product child = data.product(value.productId);
                if (count < 1 || count * qty > child.stock) {
                    return error("The requested quantity of " + child.name + " is not available.");
                }
                price += finalPrice(child) * count;
                options.add(option.title + ": " + count + " x " + child.name);
            }
            if (options.isEmpty()) {
                return error(chooseOptions);
            }
        }
        com.fasterxml.jackson.databind.JsonNode chosen = params.path("options");
        for (ShopData.CustomOption option : page.customOptions) {
            com.fasterxml.jackson.databind.JsonNode node = chosen.path(option.id);
            List<String> picked = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode each : node.isArray() ? node : List.of(node)) {
                if (!each.asText("").isEmpty() && !(each.asText().equals("0") && "checkbox".equals(option.type) && option.values.isEmpty())) {
                    picked.add(each.asText());
                }
            }
            if (picked.isEmpty()) {
                if (option.required) {
                    return error("Please choose " + option.title + ".");
                }
                continue;
            }
            if (!option.values.isEmpty()) {
                // Choices come as their ids: each adds its title and price.
                List<String> titles = new ArrayList<>();
                for (String id : picked) {
                    ShopData.OptionValue value = option.values.stream().filter(each -> each.id.equals(id)).findFirst().orElse(null);
                    if (value == null) {
                        return error("Please choose " + option.title + ".");
                    }
                    titles.add(value.title);
                    price += value.price;
                }
                picked = titles;
            }
            options.add(option.title + ": " + String.join(", ", picked));
        }
        if (product.requiredOptions && options.isEmpty()) {
            return error(chooseOptions);
        }
        if (qty < 1 || inCart(cart, product.id, null) + qty > stock) {
            return error(stock > 0 ? "The requested quantity of " + product.name + " is not available."
                    : product.name + " is out of stock.");
        }
        quoteId = keepCart(quoteId, customer, cart);
        addLine(cart, product.id, price, options, qty);
        return added(product, cart, customer, quoteId);
    }

    /** The quote id the cart is kept under: a new cart goes under the customer's quote, or a new guest quote. */
    private String keepCart(String quoteId, ShopData.Customer customer, List<ShopData.OrderLine> cart) {
        if (quoteId.isEmpty()) {
            quoteId = customer != null ? customer.quoteId : String.valueOf(++data.lastGuestQuoteId);
            data.carts.put(quoteId, cart);
        }
        return quoteId;
    }

    /** Adds qty of the product with these options: to its line with the same options, else as a new line. */
    private static void addLine(List<ShopData.OrderLine> cart, String productId, double price, List<String> options, int qty) {
        numberLines(cart);
        ShopData.OrderLine line = null;
        for (ShopData.OrderLine each : cart) {
            if (each.productId.equals(productId) && each.options.equals(options)) {
                line = each;
            }
        }
        if (line == null) {
            line = new ShopData.OrderLine();
            line.productId = productId;
            line.price = price;
            line.options = options;
            cart.add(line);
            numberLines(cart);
        }
        line.qty += qty;
    }

    private Reply added(ShopData.Product product, List<ShopData.OrderLine> cart, ShopData.Customer customer, String quoteId) {
        ObjectNode reply = base(true, "You added " + product.name + " to your shopping cart.");
        reply.put("cartCount", cartCount(cart));
        reply.put("quoteId", customer != null ? 0 : parseInt(quoteId, 0));
        return Reply.ok(reply);
    }

    /** The cart's subtotal in the base currency. */
    private static double subtotal(List<ShopData.OrderLine> cart) {
        double subtotal = 0;
        for (ShopData.OrderLine line : cart) {
            subtotal += line.price * line.qty;
        }
        return subtotal;
    }

    private ShopData.Coupon coupon(String code) {
        for (ShopData.Coupon coupon : data.coupons) {
            if (coupon.code.equalsIgnoreCase(code)) {
                return coupon;
            }
        }
        return null;
    }

    /** The coupon's discount on the subtotal (base currency); 0 below its minimum. */
    private static double discount(ShopData.Coupon coupon, double subtotal) {
        if (coupon == null || subtotal < coupon.minSubtotal) {
            return 0;
        }
        double off = "fixed".equals(coupon.type) ? coupon.amount : subtotal * coupon.amount / 100.0;
        return Math.min(subtotal, Math.round(off * 100) / 100.0);
    }

    /** The cart's lines with their options and prices, and its totals, in the asked currency. */
    private Reply cartDetails(Map<String, String> query) {
        if (!trim(query.get("customerToken")).isEmpty() && data.customerByToken(query.get("customerToken")) == null) {
            return customerGone();
        }
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        String quoteId = quoteIdOf(query);
        List<ShopData.OrderLine> cart = quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);
        numberLines(cart);
        ObjectNode reply = base(true, "");
        ArrayNode items = reply.putArray("items");
        boolean allInStock = true;
        ArrayNode messages = reply.putArray("descriptionMessages");
        for (ShopData.OrderLine line : cart) {
            ShopData.Product product = data.product(line.productId);
            ObjectNode item = items.addObject();
            item.put("id", line.itemId).put("productId", product.id).put("name", product.name)
                    .put("image", imageUrl(product.image)).put("dominantColor", product.color)
                    .put("qty", String.valueOf(line.qty))
                    .put("price", format(convert(line.price, currency), currency))
                    .put("subTotal", format(convert(line.price, currency) * line.qty, currency));
            ArrayNode options = item.putArray("options");
            for (String option : line.options) {
                int colon = option.indexOf(": ");
                options.addObject().put("label", option.substring(0, colon)).putArray("value").add(option.substring(colon + 2));
            }
            if (line.qty > product.stock) {
                allInStock = false;
                messages.add("The requested quantity of " + product.name + " is not available.");
            }
        }
        double subtotal = subtotal(cart);
        String code = quoteId.isEmpty() ? "" : data.cartCoupons.getOrDefault(quoteId, "");
        double discount = discount(coupon(code), subtotal);
        ArrayNode totals = reply.putArray("totals");
        double convertedSubtotal = 0;
        for (ShopData.OrderLine line : cart) {
            convertedSubtotal += convert(line.price, currency) * line.qty;
        }
        totals.addObject().put("title", "Subtotal").put("value", format(convertedSubtotal, currency));
        if (discount > 0) {
            totals.addObject().put("title", "Discount (" + code + ")").put("value", "-" + format(convert(discount, currency), currency));
        }
        double grandTotal = Math.round((convertedSubtotal - convert(discount, currency)) * 100) / 100.0;
        totals.addObject().put("title", "Grand Total").put("value", format(grandTotal, currency));
        reply.put("couponCode", code);
        reply.put("cartTotal", format(grandTotal, currency));
        reply.put("isCheckoutAllowed", !cart.isEmpty() && allInStock);
        reply.put("isVirtual", false);
        reply.put("cartCount", cartCount(cart));
        return Reply.ok(reply);
    }

    /** itemIds and itemQtys: JSON arrays of the same length; nothing changes unless all are right. */
    private Reply updateCart(Map<String, String> query) throws IOException {
        List<ShopData.OrderLine> cart = cartLines(query);
        com.fasterxml.jackson.databind.JsonNode ids = mapper.readTree(query.getOrDefault("itemIds", "[]"));
        com.fasterxml.jackson.databind.JsonNode qtys = mapper.readTree(query.getOrDefault("itemQtys", "[]"));
        Map<ShopData.OrderLine, Integer> changes = new LinkedHashMap<>();
        for (int i = 0; i < ids.size(); i++) {
            ShopData.OrderLine line = cartLine(cart, ids.get(i).asText());
            if (line == null) {
                return error("This item is no longer in your cart.");
            }
            int qty = parseInt(qtys.path(i).asText(), 0);
            ShopData.Product product = data.product(line.productId);
            if (qty < 1) {
                return error("Please enter a quantity greater than 0.");
            }
            if (inCart(cart, product.id, line) + qty > product.stock) {
                return error("The requested quantity of " + product.name + " is not available.");
            }
            changes.put(line, qty);
        }
        changes.forEach((line, qty) -> line.qty = qty);
        ObjectNode reply = base(true, "Your cart has been updated.");
        reply.put("cartCount", cartCount(cart));
        return Reply.ok(reply);
    }

    private Reply removeCartItem(Map<String, String> query) {
        List<ShopData.OrderLine> cart = cartLines(query);
        ShopData.OrderLine line = cartLine(cart, query.get("itemId"));
        if (line == null) {
            return error("This item is no longer in your cart.");
        }
        cart.remove(line);
        ObjectNode reply = base(true, data.product(line.productId).name + " has been removed from your cart.");
        reply.put("cartCount", cartCount(cart));
        return Reply.ok(reply);
    }

    /** Moves a cart line to the signed-in customer's wish list (adding to a line already there). */
    private Reply wishListFromCart(Map<String, String> query) {
        List<ShopData.WishListEntry> wishList = wishListOf(query);
        if (wishList == null) {
            return error("Please sign in to use your wish list.");
        }
        List<ShopData.OrderLine> cart = cartLines(query);
        ShopData.OrderLine line = cartLine(cart, query.get("itemId"));
        if (line == null) {
            return error("This item is no longer in your cart.");
        }
        ShopData.WishListEntry entry = null;
        int nextId = 1;
        for (ShopData.WishListEntry each : wishList) {
            nextId = Math.max(nextId, parseInt(each.id, 0) + 1);
            if (each.productId.equals(line.productId)) {
                entry = each;
            }
        }
        if (entry == null) {
            entry = new ShopData.WishListEntry();
            entry.id = String.valueOf(nextId);
            entry.productId = line.productId;
            entry.description = String.join(", ", line.options);
            entry.qty = 0;
            wishList.add(entry);
        }
        entry.qty += line.qty;
        cart.remove(line);
        ObjectNode reply = base(true, data.product(line.productId).name + " has been moved to your wish list.");
        reply.put("cartCount", cartCount(cart));
        return Reply.ok(reply);
    }

    private Reply emptyCart(Map<String, String> query) {
        String quoteId = quoteIdOf(query);
        if (!quoteId.isEmpty()) {
            data.carts.get(quoteId).clear();
            data.cartCoupons.remove(quoteId);
        }
        ObjectNode reply = base(true, "Your cart is empty now.");
        reply.put("cartCount", 0);
        return Reply.ok(reply);
    }

    /** removeCoupon=1 takes the cart's coupon off; else couponCode must be one of the shop's and apply to the cart. */
    private Reply applyOrRemoveCoupon(Map<String, String> query) {
        String quoteId = quoteIdOf(query);
        if ("1".equals(query.get("removeCoupon"))) {
            if (quoteId.isEmpty() || data.cartCoupons.remove(quoteId) == null) {
                return error("No coupon code is applied to your cart.");
            }
            return Reply.ok(base(true, "You canceled the coupon code."));
        }
        String code = query.getOrDefault("couponCode", "").trim();
        ShopData.Coupon coupon = coupon(code);
        if (coupon == null) {
            return error("The coupon code \"" + code + "\" is not valid.");
        }
        List<ShopData.OrderLine> cart = quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);
        if (cart.isEmpty() || discount(coupon, subtotal(cart)) <= 0) {
            return error("The coupon code \"" + coupon.code + "\" does not apply to your cart.");
        }
        data.cartCoupons.put(quoteId, coupon.code);
        return Reply.ok(base(true, "You used coupon code \"" + coupon.code + "\"."));
    }

    /** A request for the price of a product whose price is hidden; kept with the shop's data. */
    private Reply hidePriceRequest(Map<String, String> query) {
        ShopData.Product product = data.product(query.get("productId"));
        if (product == null) {
            return error("This product does not exist.");
        }
        String email = query.getOrDefault("email", "").trim();
        if (query.getOrDefault("name", "").isBlank() || !EMAIL.matcher(email).matches()) {
            return error("Please enter your name and a valid email address.");
        }
        ShopData.PriceRequest request = new ShopData.PriceRequest();
        request.productId = product.id;
        request.name = query.get("name").trim();
        request.email = email;
        request.phone = query.getOrDefault("phone", "");
        request.comment = query.getOrDefault("comment", "");
        request.signUp = "1".equals(query.get("signUp"));
        request.customerToken = query.getOrDefault("customerToken", "");
        data.priceRequests.add(request);
        return Reply.ok(base(true, "Thank you. We will send you the price of " + product.name + "."));
    }

    // ---- checkout: the shipping step (address, shipping methods, custom fields) ----

    /**
     * The addresses checkout offers: a signed-in customer's address book (a guest has none); a token
     * whose customer no longer exists is refused.
     */
    private Reply checkoutAddressInfo(Map<String, String> query) {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if (customer == null && !trim(query.get("customerToken")).isEmpty()) {
            return customerGone();
        }
        ObjectNode reply = base(true, "");
        ArrayNode addresses = reply.putArray("addressData");
        if (customer != null) {
            for (ShopData.Address address : addressesOf(customer)) {
                addresses.addObject().put("id", address.id).put("value", addressHtml(address));
            }
        }
        return Reply.ok(reply);
    }

    /**
     * The address of shippingData: a customer's saved one ({"address_id": id}) or one entered at
     * checkout ({"address_id": "new", "newAddress": {…}}, which must be complete); null with the
     * reason in why[0].
     */
    private ShopData.Address shippingAddress(ShopData.Customer customer, com.fasterxml.jackson.databind.JsonNode shippingData, String[] why) {
        String addressId = shippingData.path("address_id").asText("");
        if (!addressId.equals("new")) {
            ShopData.Address saved = customer == null ? null : addressById(addressesOf(customer), addressId);
            if (saved == null) {
                why[0] = "Please choose a shipping address.";
            }
            return saved;
        }
        com.fasterxml.jackson.databind.JsonNode form = shippingData.path("newAddress");
        List<String> lines = new ArrayList<>();
        for (com.fasterxml.jackson.databind.JsonNode line : form.path("street")) {
            if (!line.asText().trim().isEmpty()) {
                lines.add(line.asText().trim());
            }
        }
        String[][] required = {{"firstname", "First Name"}, {"lastname", "Last Name"}, {"telephone", "Phone Number"},
                {"city", "City"}, {"postcode", "Zip/Postal Code"}, {"country_id", "Country"}};
        for (String[] field : required) {
            if (form.path(field[0]).asText().trim().isEmpty()) {
                why[0] = field[1] + " is a required field.";
                return null;
            }
        }
        if (lines.isEmpty()) {
            why[0] = "Street Address is a required field.";
            return null;
        }
        ShopData.Country country = null;
        for (ShopData.Country each : data.signUpForm.countries) {
            if (each.id.equals(form.path("country_id").asText())) {
                country = each;
            }
        }
        if (country == null) {
            why[0] = "Please choose a country.";
            return null;
        }
        ShopData.Address address = new ShopData.Address();
        address.id = "new";
        address.firstname = form.path("firstname").asText().trim();
        address.lastname = form.path("lastname").asText().trim();
        address.name = address.firstname + " " + address.lastname;
        address.company = form.path("company").asText().trim();
        address.telephone = form.path("telephone").asText().trim();
        address.streetLines = lines;
        address.street = String.join(", ", lines);
        address.city = form.path("city").asText().trim();
        address.postcode = form.path("postcode").asText().trim();
        address.countryId = country.id;
        address.country = country.name;
        address.region = form.path("region").asText("").trim();
        address.regionId = form.path("region_id").asText("");
        return address;
    }

    /**
     * Rates the cart's shipping to the address of shippingData with the shop's carriers. A method
     * that can't be used there (country, minimum subtotal) comes with its reason in error; the
     * usable ones are kept with the address for the payment step.
     */
    private Reply shippingMethods(Map<String, String> query) throws IOException {
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        String quoteId = quoteIdOf(query);
        List<ShopData.OrderLine> cart = quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);
        if (cart.isEmpty()) {
            return error("Your shopping cart is empty.");
        }
        String[] why = {""};
        ShopData.Address address = shippingAddress(customer, mapper.readTree(query.getOrDefault("shippingData", "{}").isEmpty() ? "{}" : query.get("shippingData")), why);
        if (address == null) {
            return error(why[0]);
        }
        ShopData.Checkout checkout = data.checkouts.computeIfAbsent(quoteId, id -> new ShopData.Checkout());
        checkout.shippingAddress = address;
        String email = mapper.readTree(query.getOrDefault("shippingData", "{}").isEmpty() ? "{}" : query.get("shippingData")).path("newAddress").path("email").asText("");
        checkout.email = customer != null ? customer.email : email;
        checkout.rates.clear();
        checkout.shippingMethod = "";
        // Addresses of the data file name their country only.
        String countryId = address.countryId;
        for (ShopData.Country each : data.signUpForm.countries) {
            if (countryId.isEmpty() && each.name.equals(address.country)) {
                countryId = each.id;
            }
        }
        double subtotal = subtotal(cart);
        int items = cartCount(cart);
        ObjectNode reply = base(true, "");
        ArrayNode carriers = reply.putArray("shippingMethods");
        for (ShopData.ShippingCarrier carrier : data.shippingCarriers) {
            ObjectNode carrierNode = carriers.addObject().put("title", carrier.title);
            ArrayNode methods = carrierNode.putArray("method");
            for (ShopData.ShippingMethodDef method : carrier.methods) {
                String code = carrier.code + "_" + method.code;
                double price = method.perItem ? method.price * items : method.price;
                String error = "";
                if (!method.countries.isEmpty() && !method.countries.contains(countryId)) {
                    error = carrier.title + " does not ship to " + address.country + ".";
                } else if (subtotal < method.minSubtotal) {
                    error = carrier.title + " is available for orders of " + format(convert(method.minSubtotal, currency), currency) + " or more.";
                }
                methods.addObject().put("code", code).put("label", method.label)
                        .put("price", format(convert(price, currency), currency)).put("error", error);
                if (error.isEmpty()) {
                    ShopData.ShippingRate rate = new ShopData.ShippingRate();
                    rate.title = carrier.title + " - " + method.label;
                    rate.price = price;
                    checkout.rates.put(code, rate);
                }
            }
        }
        double total = subtotal - discount(coupon(data.cartCoupons.getOrDefault(quoteId, "")), subtotal);
        reply.put("cartTotal", format(convert(total, currency), currency));
        return Reply.ok(reply);
    }

    /** The checkout's custom fields, as the data file gives them (option pictures as URLs). */
    private Reply checkoutAttributes(Map<String, String> query) {
        ObjectNode reply = base(true, "");
        com.fasterxml.jackson.databind.JsonNode areas = data.checkoutAttributes.deepCopy();
        for (com.fasterxml.jackson.databind.JsonNode area : areas) {
            for (com.fasterxml.jackson.databind.JsonNode attribute : area.path("attributes")) {
                for (com.fasterxml.jackson.databind.JsonNode option : attribute.path("options")) {
                    if (option.has("icon")) {
                        ((ObjectNode) option).put("icon", imageUrl(option.path("icon").asText()));
                    }
                }
            }
        }
        reply.set("attributesList", areas);
        return Reply.ok(reply);
    }

    /**
     * Keeps the custom field values (attributeInfo, JSON) of the form moduleName with the cart's
     * checkout; each required field of that form must have a value (a list: at least one), sent now
     * or kept from an earlier save.
     */
    private Reply checkoutSaveData(Map<String, String> query) throws IOException {
        String quoteId = quoteIdOf(query);
        if (quoteId.isEmpty() || data.carts.get(quoteId).isEmpty()) {
            return error("Your shopping cart is empty.");
        }
        String form = trim(query.get("moduleName"));
        com.fasterxml.jackson.databind.JsonNode values = mapper.readTree(query.getOrDefault("attributeInfo", "{}").isEmpty() ? "{}" : query.get("attributeInfo"));
        for (com.fasterxml.jackson.databind.JsonNode area : data.checkoutAttributes) {
            for (com.fasterxml.jackson.databind.JsonNode attribute : area.path("attributes")) {
                if (!form.equals(attribute.path("checkoutFormCode").asText()) || !attribute.path("isRequired").asBoolean()) {
                    continue;
                }
                com.fasterxml.jackson.databind.JsonNode value = values.path(attribute.path("attributeCode").asText());
                // A value the cart's checkout kept from an earlier save (the shipping step's, when the payment step saves) counts.
                String kept = data.checkouts.containsKey(quoteId) ? data.checkouts.get(quoteId).attributes.getOrDefault(attribute.path("attributeCode").asText(), "") : "";
                if ((value.isMissingNode() || value.isNull() || (value.isArray() ? value.size() == 0 : value.asText().trim().isEmpty()))
                        && (kept.trim().isEmpty() || kept.equals("[]"))) {
                    return error(attribute.path("frontendLabel").asText() + " is a required field.");
                }
            }
        }
        ShopData.Checkout checkout = data.checkouts.computeIfAbsent(quoteId, id -> new ShopData.Checkout());
        for (Map.Entry<String, com.fasterxml.jackson.databind.JsonNode> each : (Iterable<Map.Entry<String, com.fasterxml.jackson.databind.JsonNode>>) values::fields) {
            checkout.attributes.put(each.getKey(), each.getValue().isValueNode() ? each.getValue().asText() : each.getValue().toString());
        }
        return Reply.ok(base(true, ""));
    }

    // ---- checkout: review and payment, placing the order, the web payment page ----

    /** The shipping step's state of the asking cart (null before an address and method are chosen). */
    private ShopData.Checkout checkoutOf(String quoteId) {
        ShopData.Checkout checkout = quoteId.isEmpty() ? null : data.checkouts.get(quoteId);
        return checkout == null || checkout.shippingAddress == null || checkout.shippingMethod.isEmpty() ? null : checkout;
    }

    /** The cart's grand total (base currency): its subtotal less the coupon, plus shipping. */
    private double orderTotal(String quoteId, List<ShopData.OrderLine> cart, ShopData.Checkout checkout) {
        double subtotal = subtotal(cart);
        return subtotal - discount(coupon(data.cartCoupons.getOrDefault(quoteId, "")), subtotal) + checkout.shippingAmount;
    }

    /**
     * The payment step: keeps the shipping method picked (one of those offered for the address), and
     * gives the cart's items and totals with shipping, the shipping address and method, the coupon,
     * and the payment methods with their icons.
     */
    private Reply reviewAndPayments(Map<String, String> query) {
        ShopData.CurrencyRate currency = data.currency(query.get("currency"));
        String quoteId = quoteIdOf(query);
        List<ShopData.OrderLine> cart = quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);
        if (cart.isEmpty()) {
            return error("Your shopping cart is empty.");
        }
        ShopData.Checkout shipping = quoteId.isEmpty() ? null : data.checkouts.get(quoteId);
        ShopData.ShippingRate rate = shipping == null ? null : shipping.rates.get(trim(query.get("shippingMethod")));
        if (rate != null) {
            shipping.shippingMethod = trim(query.get("shippingMethod"));
            shipping.shippingMethodTitle = rate.title;
            shipping.shippingAmount = rate.price;
        }
        ShopData.Checkout checkout = checkoutOf(quoteId);
        if (checkout == null) {
            return error("Please choose a shipping address and a shipping method first.");
        }
        ObjectNode reply = base(true, "");
        ObjectNode review = reply.putObject("orderReviewData");
        ArrayNode items = review.putArray("items");
        for (ShopData.OrderLine line : cart) {
            ShopData.Product product = data.product(line.productId);
            ObjectNode item = items.addObject().put("productName", product.name).put("qty", String.valueOf(line.qty))
                    .put("price", format(convert(line.price, currency), currency))
                    .put("subTotal", format(convert(line.price, currency) * line.qty, currency))
                    .put("thumbNail", imageUrl(product.image)).put("dominantColor", product.color);
            ArrayNode options = item.putArray("options");
            for (String option : line.options) {
                int colon = option.indexOf(": ");
                options.addObject().put("label", option.substring(0, colon)).putArray("value").add(option.substring(colon + 2));
            }
        }
        String code = data.cartCoupons.getOrDefault(quoteId, "");
        double subtotal = subtotal(cart);
        double discount = discount(coupon(code), subtotal);
        ArrayNode totals = review.putArray("totals");
        totals.addObject().put("title", "Subtotal").put("value", format(convert(subtotal, currency), currency));
        if (discount > 0) {
            totals.addObject().put("title", "Discount (" + code + ")").put("value", "-" + format(convert(discount, currency), currency));
        }
        totals.addObject().put("title", "Shipping & Handling").put("value", format(convert(checkout.shippingAmount, currency), currency));
        String grandTotal = format(convert(orderTotal(quoteId, cart, checkout), currency), currency);
        totals.addObject().put("title", "Grand Total").put("value", grandTotal);
        reply.put("cartTotal", grandTotal);
        reply.put("couponCode", code);
        reply.put("shippingAddress", addressHtml(checkout.shippingAddress));
        reply.put("shippingMethod", checkout.shippingMethodTitle);
        // The checkout fields filled in so far, as label and value (an option's label, yes or no).
        ArrayNode additional = reply.putArray("addInfoAttributesList");
        for (com.fasterxml.jackson.databind.JsonNode area : data.checkoutAttributes) {
            for (com.fasterxml.jackson.databind.JsonNode attribute : area.path("attributes")) {
                String value = checkout.attributes.getOrDefault(attribute.path("attributeCode").asText(), "").trim();
                if (value.isEmpty() || value.equals("[]")) {
                    continue;
                }
                for (com.fasterxml.jackson.databind.JsonNode option : attribute.path("options")) {
                    if (option.path("value").asText().equals(value)) {
                        value = option.path("label").asText();
                    }
                }
                if ("boolean".equals(attribute.path("inputType").asText())) {
                    value = value.equals("1") ? "Yes" : "No";
                }
                additional.addObject().put("code", attribute.path("attributeCode").asText())
                        .put("label", attribute.path("frontendLabel").asText()).put("value", value);
            }
        }
        ArrayNode methods = reply.putArray("paymentMethods");
        for (ShopData.PaymentMethod method : data.paymentMethods) {
            methods.addObject().put("code", method.code).put("title", method.title).put("icon", imageUrl(method.icon));
        }
        return Reply.ok(reply);
    }

    /**
     * Turns the cart into an order: with the shipping step's address and method, the payment method
     * chosen and the billing address picked (a saved one or one entered, as for shipping; else the
     * shipping one). The stock goes down, the cart is
     * emptied. A web payment method's order waits for payment on the shop's payment page.
     */
    private Reply placeOrder(Map<String, String> query) throws IOException {
        ShopData.Customer customer = data.customerByToken(query.get("customerToken"));
        if ("customer".equals(query.get("checkoutMethod")) && customer == null) {
            return error("Please sign in again to place your order.");
        }
        String quoteId = quoteIdOf(query);
        List<ShopData.OrderLine> cart = quoteId.isEmpty() ? new ArrayList<>() : data.carts.get(quoteId);
        if (cart.isEmpty()) {
            return error("Your shopping cart is empty.");
        }
        ShopData.Checkout checkout = checkoutOf(quoteId);
        if (checkout == null) {
            return error("Please choose a shipping address and a shipping method first.");
        }
        ShopData.PaymentMethod payment = null;
        for (ShopData.PaymentMethod method : data.paymentMethods) {
            if (method.code.equals(query.get("paymentMethod"))) {
                payment = method;
            }
        }
        if (payment == null) {
            return error("Please choose a payment method.");
        }
        for (ShopData.OrderLine line : cart) {
            ShopData.Product product = data.product(line.productId);
            if (inCart(cart, product.id, null) > product.stock) {
                return error("The requested quantity of " + product.name + " is not available.");
            }
        }
        ShopData.Address billing = null;
        if (!trim(query.get("billingData")).isEmpty()) {
            String[] why = {""};
            billing = shippingAddress(customer, mapper.readTree(query.get("billingData")), why);
            if (billing == null) {
                return error(why[0].replace("shipping", "billing"));
            }
        }
        ShopData.Order order = new ShopData.Order();
        int last = 100;
        for (ShopData.Order each : data.orders) {
            last = Math.max(last, parseInt(each.incrementId, 0));
        }
        order.incrementId = String.format("%09d", last + 1);
        order.customerEmail = customer == null ? "" : customer.email;
        order.email = customer == null ? checkout.email : customer.email;
        order.shippingAddress = checkout.shippingAddress;
        order.billingAddress = billing == null ? checkout.shippingAddress : billing;
        order.lastName = order.billingAddress.lastname.isEmpty() ? order.billingAddress.name.replaceFirst("^\\S+\\s*", "") : order.billingAddress.lastname;
        order.date = java.time.LocalDate.now().toString();
        order.state = payment.web ? "pending_payment" : "pending";
        order.status = payment.web ? "Pending Payment" : "Pending";
        order.shippingMethod = checkout.shippingMethodTitle;
        order.shippingAmount = checkout.shippingAmount;
        order.paymentMethod = payment.title;
        for (ShopData.OrderLine line : cart) {
            ShopData.OrderLine item = new ShopData.OrderLine();
            item.productId = line.productId;
            item.qty = line.qty;
            item.price = line.price;
            item.options = new ArrayList<>(line.options);
            order.items.add(item);
            data.product(line.productId).stock -= line.qty;
        }
        data.orders.add(order);
        cart.clear();
        data.cartCoupons.remove(quoteId);
        data.checkouts.remove(quoteId);
        ObjectNode reply = base(true, "Your order has been placed.");
        reply.put("orderId", order.incrementId);
        reply.put("cartCount", 0);
        String[] name = order.billingAddress.name.split(" ", 2);
        reply.putObject("customerDetails")
                .put("prefix", customer == null ? "" : customer.prefix)
                .put("firstname", customer == null ? (order.billingAddress.firstname.isEmpty() ? name[0] : order.billingAddress.firstname) : customer.firstName)
                .put("lastname", customer == null ? order.lastName : customer.lastName)
                .put("suffix", customer == null ? "" : customer.suffix)
                .put("email", order.email);
        if (payment.web) {
            String page = "http://127.0.0.1:" + port() + "/webpayment/";
            reply.put("startPaymentUrl", page + "start?orderId=" + order.incrementId);
            reply.putArray("paymentSuccessUrl").add(page + "success");
            reply.putArray("paymentCancelUrl").add(page + "cancel");
            reply.putArray("paymentFailureUrl").add(page + "failure");
        }
        return Reply.ok(reply);
    }

    /**
     * The shop's payment page for an order waiting for payment: start shows the amount with pay and
     * cancel links; success marks the order paid (processing), cancel and failure cancel it and put
     * the stock back.
     */
    private void webPaymentPage(HttpExchange exchange) throws IOException {
        try {
            String step = exchange.getRequestURI().getPath().substring("/webpayment/".length());
            String orderId = trim(query(exchange).get("orderId"));
            ShopData.Order order = order(orderId);
            String html;
            if (order == null || !"pending_payment".equals(order.state)) {
                html = "<p>There is no payment waiting for this order.</p>";
            } else if (step.equals("start")) {
                String link = "/webpayment/%s?orderId=" + order.incrementId;
                html = "<h3>Order #" + order.incrementId + "</h3><p>Amount due: "
                        + format(grandTotal(order), data.currency(order.currency)) + "</p>"
                        + "<p><a href=\"" + String.format(link, "success") + "\">Pay now</a></p>"
                        + "<p><a href=\"" + String.format(link, "failure") + "\">Decline card</a></p>"
                        + "<p><a href=\"" + String.format(link, "cancel") + "\">Cancel payment</a></p>";
            } else if (step.equals("success")) {
                order.state = "processing";
                order.status = "Processing";
                html = "<p>Thank you, your payment was received.</p>";
            } else if (step.equals("cancel") || step.equals("failure")) {
                order.state = "canceled";
                order.status = "Canceled";
                for (ShopData.OrderLine line : order.items) {
                    data.product(line.productId).stock += line.qty;
                }
                html = step.equals("cancel") ? "<p>Your payment was canceled.</p>" : "<p>Your payment was declined.</p>";
            } else {
                send(exchange, 404, "text/plain", "No such page".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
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

    /** The query string's parameters, and a form-encoded POST body's fields with them. */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String encoded = exchange.getRequestURI().getRawQuery();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            encoded = encoded == null || encoded.isEmpty() ? body : encoded + "&" + body;
        }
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
