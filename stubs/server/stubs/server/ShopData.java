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

    public Banner banner(String id) {
        for (Banner banner : banners) {
            if (banner.id.equals(id)) {
                return banner;
            }
        }
        return null;
    }
}
