// A stand-in for the shop's server: the shop's state, held in memory and seeded from
// shop-data.json (the catalog, websites and stores, currencies, banners, carousels, on-boarding
// pages and CMS pages).
package stubs.server;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopData {

    public Store store = new Store();
    public List<Website> websites = new ArrayList<>();
    public List<CurrencyRate> currencies = new ArrayList<>();
    /** The category tree: top-level categories with their children. */
    public List<CategoryNode> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    /** Ids of the banners shown at the top of the home page. */
    public List<String> topBanners = new ArrayList<>();
    public List<CarouselDef> carousels = new ArrayList<>();
    public List<OnBoardPage> onBoarding = new ArrayList<>();
    public List<CmsPage> cmsPages = new ArrayList<>();
    /** Per product id: its page's texts, pictures, sections and linked products. */
    public java.util.Map<String, ProductPage> productPages = new java.util.HashMap<>();
    /** The store's notifications, newest first: what each opens is named by its type. */
    public List<Notification> notifications = new ArrayList<>();
    /** Messages sent with the contact form, oldest first. */
    public List<ContactMessage> contactMessages = new ArrayList<>();
    /** Push tokens of the devices that registered, each with the customer token it came with ("" for a guest). */
    public java.util.Map<String, String> deviceTokens = new java.util.LinkedHashMap<>();
    /** Per store id: the shop's texts in that store's language (English text → translation). */
    public java.util.Map<String, java.util.Map<String, String>> storeTexts = new java.util.HashMap<>();
    /** Per website id: the ids of the carousels its home page shows, in order (default: all). */
    public java.util.Map<String, List<String>> websiteCarousels = new java.util.HashMap<>();
    /** Products in one page of a catalog list. */
    public int catalogPageSize = 20;
    /** Search terms and how many times each was searched; each search adds to its term. */
    public java.util.Map<String, Integer> searchTerms = new java.util.LinkedHashMap<>();
    /** The day (yyyy-MM-dd) each product came into the shop, by product id; advanced search asks for a range. */
    public java.util.Map<String, String> productAddedDates = new java.util.HashMap<>();
    /** Stars per criterion of a review, by review id; a review without them shows its overall stars. */
    public java.util.Map<String, List<CriterionRating>> reviewRatings = new java.util.HashMap<>();
    /** Download links customers bought, with the downloads used so far. */
    public List<DownloadLink> downloads = new ArrayList<>();
    /** Past orders, newest last; orders placed through checkout are added here. */
    public List<Order> orders = new ArrayList<>();
    /** Delivery persons an order can be given to, with where each is now and the reviews customers gave them. */
    public List<DeliveryBoy> deliveryBoys = new ArrayList<>();
    /** The streets the directions call finds routes on: junctions and the streets between two of them. */
    public Roads roads = new Roads();
    /** Customer accounts; sign-up adds to them. */
    public List<Customer> customers = new ArrayList<>();
    /** Reviews customers have written (a customer's show on their dashboard). */
    public List<Review> reviews = new ArrayList<>();
    /** Which optional fields the customer account form shows and requires. */
    public CustomerForm customerForm = new CustomerForm();
    /** What the create-account form shows besides the customer fields (the address, custom attributes). */
    public SignUpForm signUpForm = new SignUpForm();
    /** Signed-in sessions: customer token to customer id. */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Map<String, String> sessions = new java.util.HashMap<>();
    /** Each customer's wish list, by the customer's email. */
    public java.util.Map<String, List<WishListEntry>> wishLists = new java.util.HashMap<>();
    /** Items in one page of a wish list. */
    public int wishListPageSize = 10;
    /** Wish lists customers have shared, oldest first. */
    public List<WishListShare> wishListShares = new ArrayList<>();
    /** Each compare list's product ids, by the customer's email; "" holds the guests' list. */
    public java.util.Map<String, List<String>> compareLists = new java.util.HashMap<>();
    /** The carts' lines, by quote id (a customer's quoteId). */
    public java.util.Map<String, List<OrderLine>> carts = new java.util.HashMap<>();
    /** The coupon codes the shop accepts in the cart. */
    public List<Coupon> coupons = new ArrayList<>();
    /** The coupon code applied to each cart, by quote id. */
    public java.util.Map<String, String> cartCoupons = new java.util.HashMap<>();
    /** The last guest quote id handed out; guest quotes are numbered from it. */
    public int lastGuestQuoteId = 1000;
    /** Price requests sent for products with hidden prices, oldest first. */
    public List<PriceRequest> priceRequests = new ArrayList<>();
    /** Price-drop alerts customers asked for on product pages, oldest first. */
    public List<ProductAlert> priceAlerts = new ArrayList<>();
    /** Back-in-stock alerts customers asked for on product pages, oldest first. */
    public List<ProductAlert> stockAlerts = new ArrayList<>();
    /** The criteria a review rates (1 to 5 stars each), in the order the review form shows them. */
    public List<String> ratingCriteria = new ArrayList<>();
    /** The payment methods checkout offers; a web one is paid on the shop's payment page after the order is placed. */
    public List<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Each cart's checkout so far, by quote id: the shipping step keeps the address and the methods
     * offered for it (and the custom attribute values saved), the payment step the method picked;
     * placing the order reads them.
     */
    public java.util.Map<String, Checkout> checkouts = new java.util.HashMap<>();

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentMethod {
        public String code;
        public String title;
        /** The name of its icon image ("" for none). */
        public String icon = "";
        public String color = "#607D8B";
        /** Paid on the shop's web payment page (start, success, cancel and failure URLs). */
        public boolean web;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Checkout {
        public Address shippingAddress;
        /** The buyer's email (a guest gives it with the shipping address). */
        public String email = "";
        /** The method's code ("flatrate_flatrate"), its title as the order shows it, and its price (base currency). */
        public String shippingMethod = "";
        public String shippingMethodTitle = "";
        public double shippingAmount;
        /** Custom attribute values saved at checkout, by attribute code. */
        public Map<String, String> attributes = new LinkedHashMap<>();
        /** The shipping methods offered for the address, by code, as the shipping step listed them; the payment step picks one. */
        public Map<String, ShippingRate> rates = new LinkedHashMap<>();
    }

    /** The carriers checkout rates shipping with, each with its methods. */
    public List<ShippingCarrier> shippingCarriers = new ArrayList<>();
    /**
     * The checkout's custom fields, by the place of checkout they show in (placeArea, attributes:
     * attributeCode, frontendLabel, inputType, isRequired, checkoutFormCode, options, …), served as
     * they are.
     */
    public com.fasterxml.jackson.databind.JsonNode checkoutAttributes = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.arrayNode();

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShippingCarrier {
        public String code;
        public String title;
        public List<ShippingMethodDef> methods = new ArrayList<>();
    }

    /** A shipping method: its price (base currency, per order or per item), and when it can't be used. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShippingMethodDef {
        public String code;
        public String label;
        public double price;
        public boolean perItem;
        /** Usable only from this subtotal on (base currency); 0: always. */
        public double minSubtotal;
        /** Usable only to these country ids; empty: everywhere. */
        public List<String> countries = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShippingRate {
        /** As the order shows it, e.g. "Flat Rate - Fixed". */
        public String title;
        /** Base currency. */
        public double price;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Store {
        public String name = "";
        public String baseCurrency = "USD";
        public String tabCategoryView = "0";
        /** Sent as it is: the app's HidePriceConfig. */
        public Object hidePriceConfig;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Website {
        public String id;
        public String name;
        /** The website's own category view ("1": the drawer offers the categories page); null: the shop's. */
        public String tabCategoryView;
        /** The website's own hide-price config (the app's HidePriceConfig); null: the shop's. */
        public Object hidePriceConfig;
        public List<StoreView> stores = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StoreView {
        public String id;
        public String code;
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CurrencyRate {
        public String code;
        public String label;
        public String symbol;
        /** Units of this currency for one unit of the base currency. */
        public double rate = 1.0;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CategoryNode {
        public String id;
        public String name;
        public String image;
        public String color;
        public List<CategoryNode> children = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        public String id;
        public String name;
        public List<String> categoryIds = new ArrayList<>();
        /** Prices are in the base currency; a special price of 0 means none. */
        public double price;
        public double specialPrice;
        public int stock;
        public boolean isNew;
        public String rating = "0";
        public boolean requiredOptions;
        public String image;
        public String color;
    }

    /** What the product page shows of a product besides its tile's data. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProductPage {
        /** "simple", "configurable", "bundle", "grouped", "downloadable" or "virtual". */
        public String typeId = "simple";
        public String description = "";
        public String shortDescription = "";
        /** More pictures (and videos) after the main image. */
        public List<GalleryItem> gallery = new ArrayList<>();
        /** Rows of the page's "more information". */
        public List<InfoRow> additionalInfo = new ArrayList<>();
        public List<TierPrice> tierPrices = new ArrayList<>();
        public List<String> related = new ArrayList<>();
        public List<String> upsell = new ArrayList<>();
        /** Of a bundle or grouped product: the products it is made of. */
        public List<String> children = new ArrayList<>();
        public List<AttachmentGroup> attachments = new ArrayList<>();
        /** Of a downloadable product: the samples anyone may download. */
        public Samples samples;
        public List<CustomOption> customOptions = new ArrayList<>();
        /** Of a configurable product: its attributes and child products. */
        public Configurable configurable;
        /** Of a bundle product: its parts, each a choice among products. */
        public List<BundleOption> bundleOptions = new ArrayList<>();
        /** Where the product's AR model is (the device's AR viewer opens it); empty: none. */
        public String arUrl = "";
        /** Sent as it is: the app's ProductHidePriceConfig. */
        public Map<String, Object> hidePriceConfig = Map.of("ignoreProduct", false, "displayPriceMode", "Default Config",
                "currentPriceModeUseByCustomerGroup", false);
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GalleryItem {
        public String image;
        public String color;
        /** Set for a video: the picture is its thumbnail's stand-in. */
        public String videoUrl = "";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InfoRow {
        public String label;
        public String value;
    }

    /** From qty pieces on, each costs price (base currency). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TierPrice {
        public int qty;
        public double price;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AttachmentGroup {
        public String title;
        public List<Attachment> items = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attachment {
        public String name;
        public String size;
        public String description = "";
        public String file;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Samples {
        public String title;
        public List<Sample> links = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sample {
        public String title;
        public String file;
        public String mimeType = "application/pdf";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomOption {
        public String id;
        public String title;
        /** "field", "area", "date", "time", "drop_down", "checkbox", "file" ... */
        public String type;
        public boolean required;
        /** The choices of a "drop_down", "radio", "checkbox" or "multiple" option. */
        public List<OptionValue> values = new ArrayList<>();
    }

    /** A choice of a custom option and what it adds to the price (base currency). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OptionValue {
        public String id;
        public String title;
        public double price;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Configurable {
        public List<ConfigAttribute> attributes = new ArrayList<>();
        public List<Variant> variants = new ArrayList<>();
    }

    /** An attribute of a configurable product; its swatches are text ("0"), a colour ("1") or a picture ("2"). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ConfigAttribute {
        public String id;
        public String label;
        public List<Swatch> swatches = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Swatch {
        public String id;
        public String type = "0";
        public String value;
        /** The value's name (for a colour or picture swatch). */
        public String label;
    }

    /** A child product of a configurable product: its swatch for each attribute id, prices, stock and picture. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Variant {
        public String productId;
        public Map<String, String> values = new LinkedHashMap<>();
        public double price;
        public double specialPrice;
        public int stock;
        public String image;
    }

    /** A part of a bundle: shown as "radio" buttons or a drop-down ("select"). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BundleOption {
        public String id;
        public String title;
        public String type = "select";
        public boolean required;
        public List<BundleValue> values = new ArrayList<>();
    }

    /** A choice of a bundle part: a product, the quantity it comes in, and whether the buyer may change it. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BundleValue {
        public String id;
        public String productId;
        public int defaultQty = 1;
        public boolean userDefinedQty;
    }

    /** A cart coupon: "percent" off the subtotal, or a "fixed" amount (base currency) off it. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Coupon {
        public String code;
        public String type = "percent";
        public double amount;
        /** The subtotal (base currency) the cart must reach for the coupon to apply. */
        public double minSubtotal;
    }

    /** A request for the price of a product whose price is hidden (amastyhideSignUp). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PriceRequest {
        public String productId;
        public String name;
        public String email;
        public String phone;
        public String comment;
        public boolean signUp;
        public String customerToken;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Banner {
        public String id;
        /** "category" or "product": what a tap opens. */
        public String type;
        public String targetId;
        public String image;
        public String color;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CarouselDef {
        public String id;
        /** "product", "category" or "image". */
        public String type;
        public String label;
        public String color;
        public String image;
        public List<String> products = new ArrayList<>();
        public List<String> categories = new ArrayList<>();
        public List<String> banners = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OnBoardPage {
        public String title;
        public String content;
        public String image;
        public String imageColor;
        public String color;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CmsPage {
        public String id;
        public String title;
        public String content;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Notification {
        public String id;
        public String title;
        public String content;
        /** "product" (productId), "category" (categoryId) or "other" (shown on its own page). */
        public String notificationType;
        public String productId;
        public String categoryId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContactMessage {
        public String storeId;
        public String name;
        public String email;
        public String telephone;
        public String comment;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order {
        public String incrementId;
        /** The customer's email, or "" for a guest's order. */
        public String customerEmail = "";
        /** The buyer as the guest lookup checks them: billing last name, email and zip. */
        public String lastName;
        public String email;
        public String date;
        /** "pending", "processing", "complete", "canceled", "closed". */
        public String state;
        public String status;
        public String currency = "USD";
        public String shippingMethod = "";
        public double shippingAmount;
        public String paymentMethod = "";
        public Address shippingAddress;
        public Address billingAddress;
        public List<OrderLine> items = new ArrayList<>();
        public List<Document> invoices = new ArrayList<>();
        public List<Document> shipments = new ArrayList<>();
        public List<Document> creditMemos = new ArrayList<>();
        /** Ids of the delivery persons the order is given to. */
        public List<String> deliveryBoys = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeliveryBoy {
        public String id;
        public String name;
        public String mobileNumber = "";
        public double latitude;
        public double longitude;
        public List<DeliveryBoyReview> reviews = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeliveryBoyReview {
        public String customerEmail;
        public String nickName;
        public String summary;
        public String comment;
        public int rating;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Roads {
        public List<Junction> junctions = new ArrayList<>();
        /** Each street joins two junctions by id: [from, to, name]. */
        public List<List<String>> streets = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Junction {
        public String id;
        public double latitude;
        public double longitude;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CriterionRating {
        public String label;
        public int value;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DownloadLink {
        /** The link's id in the app. */
        public String hash;
        public String customerEmail;
        public String incrementId;
        public String date;
        public String productId;
        public String title;
        public String fileName;
        public String mimeType;
        /** "available" or "pending" (not yet paid). */
        public String status = "available";
        /** Downloads bought; 0 is unlimited. */
        public int numberOfDownloads;
        public int downloadsUsed;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Address {
        public String name;
        public String street;
        public String city;
        public String region = "";
        public String postcode;
        public String country;
        public String telephone = "";
        // ---- address book (a customer's own addresses): its id and the fields of the address form ----
        public String id = "";
        public String firstname = "";
        public String lastname = "";
        public String company = "";
        /** The street lines as typed; street holds them joined. */
        public List<String> streetLines = new ArrayList<>();
        public String countryId = "";
        public String regionId = "";
        /** The address form's custom attribute values, by attribute name (a file by its name). */
        public Map<String, String> attributes = new LinkedHashMap<>();
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderLine {
        public String productId;
        public int qty;
        /** The unit price paid, in the base currency. */
        public double price;
        /** In a cart: the line's id, and the options chosen ("Title: value" each). */
        public String itemId;
        public List<String> options = new ArrayList<>();
    }

    /** An invoice, shipment or credit memo: the lines it covers and, for a shipment, its tracks. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Document {
        public String id;
        public String incrementId;
        public List<OrderLine> items = new ArrayList<>();
        public List<Track> tracks = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Track {
        public String title;
        public String number;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Customer {
        public String id;
        public String prefix = "";
        public String firstName;
        public String middleName = "";
        public String lastName;
        public String suffix = "";
        public String email;
        public String password;
        public String dob = "";
        public String taxvat = "";
        public String gender = "";
        public String mobile = "";
        /** The customer's cart; a guest cart is taken over at login when there is none. */
        public String quoteId = "";
        /** Password reset links sent. */
        public int passwordResets;
        /** URLs of the profile and dashboard banner images the customer uploaded; "" for none. */
        public String profileImage = "";
        public String bannerImage = "";
        /** Custom attribute values given at sign-up, by attribute name (a file's name for a file). */
        public Map<String, String> additionalDetails = new LinkedHashMap<>();
        /** The shop URL of a customer who signed up as a seller, else "". */
        public String shopUrl = "";
        public Address defaultBillingAddress;
        public Address defaultShippingAddress;
        /** The customer's other addresses (the defaults are kept above). */
        public List<Address> addresses = new ArrayList<>();

        public String name() {
            return firstName + " " + lastName;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Review {
        public String id;
        public String productId;
        public String customerEmail = "";
        public String nickname;
        public String title;
        public String detail;
        /** 1 to 5 stars. */
        public int rating;
        public String date = "";
    }

    /** The optional fields of the account form: each shown or not, required or not. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CustomerForm {
        public boolean prefixVisible;
        public boolean prefixRequired;
        /** Prefixes to choose from; empty means a free text field. */
        public List<String> prefixOptions = new ArrayList<>();
        public boolean middlenameVisible;
        public boolean suffixVisible;
        public boolean suffixRequired;
        public List<String> suffixOptions = new ArrayList<>();
        public boolean dobVisible;
        public boolean dobRequired;
        public boolean taxVisible;
        public boolean taxRequired;
        public boolean genderVisible;
        public boolean genderRequired;
        public boolean mobileVisible;
        public boolean mobileRequired;
        public String dateFormat = "MM/dd/yyyy";
    }

    /** The create-account form's address fields and custom attributes. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SignUpForm {
        public boolean showAddressFields;
        public boolean sellerRegistration;
        public String defaultCountry = "";
        public int streetLineCount = 1;
        public boolean companyVisible;
        public boolean companyRequired;
        public boolean telephoneVisible;
        public boolean telephoneRequired;
        public boolean postcodeVisible;
        public boolean postcodeRequired;
        public List<Country> countries = new ArrayList<>();
        public List<Attribute> attributes = new ArrayList<>();
        /** The custom attributes of the address form. */
        public List<Attribute> addressAttributes = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Country {
        public String id;
        public String name;
        public List<Region> states = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Region {
        public int id;
        public String name;
    }

    /** A custom attribute of the create-account form; inputType as the app builds it (text, select, file, ...). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attribute {
        public String name;
        public String label;
        public String inputType;
        public boolean required;
        /** For text and textarea: "" or a rule such as "validate-number"; "wysiwyg_enabled" for a rich text area. */
        public String validation = "";
        public String allowedFileTypes = "";
        public List<AttributeOption> options = new ArrayList<>();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AttributeOption {
        public String value;
        public String label;
        /** An image name for the image choices, else "". */
        public String icon = "";
    }

    /** An item of a wish list: the product, the quantity wished for and the customer's comment. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WishListEntry {
        public String id;
        public String productId;
        public int qty = 1;
        public String description = "";
    }

    /** A customer's wish to hear about a product (its price dropping, or it coming back in stock). */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProductAlert {
        public String customerEmail;
        public String productId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WishListShare {
        public String customerEmail;
        public List<String> emails = new ArrayList<>();
        public String message;
    }

    /** Reads the seed file: system property stubs.dir (default "stubs") + "/shop-data.json". */
    public static ShopData load(ObjectMapper mapper) throws IOException {
        File file = new File(System.getProperty("stubs.dir", "stubs"), "shop-data.json");
        return mapper.readValue(file, ShopData.class);
    }

    public Website website(String id) {
        for (Website website : websites) {
            if (website.id.equals(id)) {
                return website;
            }
        }
        return websites.get(0);
    }

    /** A store of the website; "0", an empty or an unknown id gives its first (default) store. */
    public StoreView storeView(Website website, String id) {
        for (StoreView storeView : website.stores) {
            if (storeView.id.equals(id)) {
                return storeView;
            }
        }
        return website.stores.get(0);
    }

    /** An empty or unknown code gives the base currency. */
    public CurrencyRate currency(String code) {
        CurrencyRate base = null;
        for (CurrencyRate currency : currencies) {
            if (currency.code.equals(code)) {
                return currency;
            }
            if (currency.code.equals(store.baseCurrency)) {
                base = currency;
            }
        }
        return base != null ? base : currencies.get(0);
    }

    /** Any category of the tree, or null. */
    public CategoryNode category(String id) {
        List<CategoryNode> open = new ArrayList<>(categories);
        while (!open.isEmpty()) {
            CategoryNode node = open.remove(0);
            if (node.id.equals(id)) {
                return node;
            }
            open.addAll(node.children);
        }
        return null;
    }

    public Product product(String id) {
        for (Product product : products) {
            if (product.id.equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** The customer with this email (any case), or null. */
    public Customer customerByEmail(String email) {
        for (Customer customer : customers) {
            if (customer.email.equalsIgnoreCase(email)) {
                return customer;
            }
        }
        return null;
    }

    /** The signed-in customer of a token, or null. */
    public Customer customerByToken(String token) {
        String id = token == null ? null : sessions.get(token);
        for (Customer customer : customers) {
            if (customer.id.equals(id)) {
                return customer;
            }
        }
        return null;
    }

    public Banner banner(String id) {
        for (Banner banner : banners) {
            if (banner.id.equals(id)) {
                return banner;
            }
        }
        return null;
    }
}
