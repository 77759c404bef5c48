/*
 * Reads only the StatusInfo child into a StatusResult; the rest of the element is ignored.
 */
package unnamed;

/**
 * The answer to a change of password: only its status.
 */
public final class ChangePasswordResponse
{
    public StatusResult result;

    public ChangePasswordResponse(Element element)
    {
        result = new StatusResult(element.getChild("StatusInfo"));
    }
}
