/*
 * Reads the status from "StatusInfo" and the session text from "LoginString"; RegRequestTask
 * stores that text only when the status is a success.
 */
package unnamed;

/**
 * The answer to a login, a registration or a change of name: the status and the new session.
 */
public final class SessionResponse
{
    public StatusResult status;
    public String loginString;

    public SessionResponse(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        loginString = element.getString("LoginString");
    }
}
