package unnamed;

import java.io.Serializable;

/**
 * The page an action was started from, handed on to the screen that it opens.
 */
public class InnerItem implements Serializable
{
}
