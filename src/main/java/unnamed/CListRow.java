/*
 * Pairs an entry with its adapter, so the delete listener reaches both the entry and the list
 * through one object.
 */
package unnamed;

/**
 * An entry of the user's list with the adapter that shows it.
 */
final class CListRow
{
    final CListAdapter adapter;
    final ListEntry item;

    CListRow(CListAdapter adapter, ListEntry item)
    {
        this.adapter = adapter;
        this.item = item;
    }
}
