/*
 * Parses the login answer: the status block, then UserName and LoginString as strings, read even
 * when the status reports failure.
 */
package unnamed;

/**
 * The answer to a login by phone and code: the status, the user's name and the session.
 */
public final class LoginResult
{
    public StatusResult status;
    public String user;
    public String loginString;

    public LoginResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        user = element.getString("UserName");
        loginString = element.getString("LoginString");
    }
}
