/*
 * Implementers write the input they hold into the given Bundle; nothing is returned.
 */
package unnamed;

import android.os.Bundle;

/**
 * Keeps a view's input in the screen's saved state.
 */
public interface BundleSaver
{
    void save(Bundle bundle);
}
