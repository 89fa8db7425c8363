package vchat.common.web.route;

/**
 * Keys of a web page's arguments (the page URL, its title until the page names one, the user
 * agent suffix and the cookies to set).
 */
public enum RouteKeys {
    URL,
    DEFAULT_TITLE,
    USERAGENT,
    COOKIES
}
