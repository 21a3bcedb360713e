/*
 * Lists three app store choices, each carrying a lowercase name that getStoreName returns.
 */
package unnamed;

public enum  StoreVendor {
    /**
     * app store
     */
    GOOGLE("google"),
    /**
     * app gallery
     */
    HUAWEI("huawei"),
    OTHER("other");

    private String storeName;

    StoreVendor(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }
}
