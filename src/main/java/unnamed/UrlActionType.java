package unnamed;

/**
 * What a link in a page asks for.
 */
public enum UrlActionType
{
    /** A page to load in the web view itself. */
    URL,
    /** One of the page's actions, by its index. */
    ACTION,
    /** A group of actions to choose from, by its id. */
    ACTIONGROUP
}
