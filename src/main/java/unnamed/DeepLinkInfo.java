package unnamed;

/**
 * The parts of an opened deep link: the page to open (login, add, buy, news, tv,
 * membersubbuyprice), the item on that page (a house id, a news URL, a TV programme) and a detail
 * below the item (a TV episode). Parts the link does not carry stay empty.
 */
public class DeepLinkInfo {
    private String pageName = "";
    private String pathName = "";
    private String detailName = "";

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
}
